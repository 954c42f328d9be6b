package com.bratevel.parent.activity;

import static com.bratevel.parent.ParentBackendRule.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The version check on the About page against the backend stand-in, whose newest android version is 14. */
@RunWith(RobolectricTestRunner.class)
public class AboutAppVersionTest {

    @Rule
    public ParentBackendRule server = new ParentBackendRule();

    @Test
    public void versionCheckTellsANewerVersionFromTheCurrentOne() {
        MainActivity main = server.loginBySms("13800000002");
        AboutAppActivity installed13 = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        waitForRequests();
        assertEquals(View.VISIBLE, installed13.findViewById(R.id.new_version_found).getVisibility());
        assertEquals(View.GONE, installed13.findViewById(R.id.new_vesion_not_found).getVisibility());

        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 14;
        AboutAppActivity installed14 = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        waitForRequests();
        assertEquals(View.GONE, installed14.findViewById(R.id.new_version_found).getVisibility());
        assertEquals(View.VISIBLE, installed14.findViewById(R.id.new_vesion_not_found).getVisibility());
    }
}
