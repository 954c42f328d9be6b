package com.bratevel.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bratevel.parent.activity.StartupActivity;
import com.bratevel.parent.fragment.OtherPhoneLoginFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher tap does: MApplication, then the manifest's launcher activity.
 * Run alone it is the app's start command (see README); it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsAgreementThenAgreeingWritesMarkerAndOpensSmsLogin() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.bratevel.parent", StartupActivity.class.getName());
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class, launcher).setup();
        StartupActivity activity = controller.get();
        File marker = new File(activity.getExternalCacheDir(), "fuse");
        assertFalse(marker.exists());

        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        assertTrue(agreement.isShowing());
        System.out.println("== first start: agreement dialog ==\n" + ScreenPrinter.print(agreement.getWindow().getDecorView()));

        agreement.findViewById(R.id.yes_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(marker.isDirectory());
        assertFalse(agreement.isShowing());

        // The one-key login stand-in answers "not available", so the SMS login page shows.
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(OtherPhoneLoginFragment.class.getName());
        assertNotNull(shown);
        assertTrue(shown.isVisible());
        System.out.println("== login page ==\n" + ScreenPrinter.print(activity.getWindow().getDecorView()));
        assertEquals(activity.getString(R.string.app_name), activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString());
    }
}
