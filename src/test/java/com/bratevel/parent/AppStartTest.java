/*
 * Drives a whole first start through the UI: the launcher intent builds StartupActivity, and
 * accepting the agreement dialog creates the consent marker. The SMS page then hands a code
 * request to ParentBackendRule, and the typed code opens MainActivity. ParentBackendRule provides
 * the running servers and the waits that let background requests, and the UI work they post,
 * finish before each screen is printed. The ScreenPrinter dumps are output only; the assertions
 * check the marker, the dialog, the login fragment and the tab count.
 */
package com.bratevel.parent;

import static com.bratevel.parent.ParentBackendRule.enterCode;
import static com.bratevel.parent.ParentBackendRule.started;
import static com.bratevel.parent.ParentBackendRule.waitForRequests;
import static com.bratevel.parent.ParentBackendRule.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bratevel.parent.activity.CheckLoginCodeActivity;
import com.bratevel.parent.activity.MainActivity;
import com.bratevel.parent.activity.StartupActivity;
import com.bratevel.parent.fragment.OtherPhoneLoginFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a launcher tap does (MApplication, then the manifest's launcher activity) against
 * the server stand-ins, and goes from the first start to the Home and Found tabs. Run alone it is the
 * app's start command (see README); it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public ParentBackendRule server = new ParentBackendRule();

    @Test
    public void firstStartAgreementThenSmsLoginThenHomeAndFound() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.bratevel.parent", StartupActivity.class.getName());
        // setup() takes the activity through create, start and resume, so whatever StartupActivity
        // shows first, here the agreement dialog, already exists when it returns.
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, launcher).setup().get();
        // The "fuse" directory in the external cache is the consent marker, and its absence means
        // a first start; ParentBackendRule.startApp and SmsLoginPageTest create it to skip the
        // agreement.
        File marker = new File(startup.getExternalCacheDir(), "fuse");
        assertFalse(marker.exists());

        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        System.out.println("== first start: agreement dialog ==\n" + ScreenPrinter.print(agreement.getWindow().getDecorView()));
        agreement.findViewById(R.id.yes_button).performClick();
        // The click's follow-up work is posted to the main looper; idling runs it so that the
        // marker and the login fragment exist before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(marker.isDirectory());

        // The one-key login stand-in answers "not available", so the SMS login page shows.
        Fragment sms = startup.getSupportFragmentManager().findFragmentByTag(OtherPhoneLoginFragment.class.getName());
        assertTrue(sms.isVisible());
        System.out.println("== login page ==\n" + ScreenPrinter.print(startup.getWindow().getDecorView()));

        CheckLoginCodeActivity codePage = server.requestCode(startup, "13800000001");
        System.out.println("== code page ==\n" + ScreenPrinter.print(codePage.getWindow().getDecorView()));
        // lastCodeSentTo reads the code the server really sent, so the test types a valid code
        // without knowing it in advance.
        enterCode(codePage, server.backend.lastCodeSentTo("13800000001"));
        waitUntil("the main page", codePage::isFinishing);
        MainActivity main = started(codePage, MainActivity.class);
        // Waits for the Home tab's requests and the UI updates they post, so the dump shows loaded
        // data.
        waitForRequests();
        System.out.println("== Home tab ==\n" + ScreenPrinter.print(main.getWindow().getDecorView()));

        TabLayout tabs = main.findViewById(R.id.bottom_nav_container);
        assertEquals(4, tabs.getTabCount());
        // Index 2 of the four tabs is the one printed as the Found tab; selecting it starts its
        // own requests, which is why a second wait follows.
        tabs.getTabAt(2).select();
        waitForRequests();
        System.out.println("== Found tab ==\n" + ScreenPrinter.print(main.getWindow().getDecorView()));
    }
}
