/*
 * Checks AboutAppActivity's update check against the parent backend, whose newest android version
 * is 14. With the build's own version code the newer-version row shows; with the version code set
 * to 14 the up-to-date row shows. The update test taps the newer-version row, follows the download
 * to the installer intent, and opens the downloaded file as a zip.
 */
package com.bratevel.parent.activity;

import static com.bratevel.parent.ParentBackendRule.waitForRequests;
import static com.bratevel.parent.ParentBackendRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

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
        // The login comes first; main also gives access to Robolectric's package manager.
        MainActivity main = server.loginBySms("13800000002");
        AboutAppActivity installed13 = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        waitForRequests();
        assertEquals(View.VISIBLE, installed13.findViewById(R.id.new_version_found).getVisibility());
        assertEquals(View.GONE, installed13.findViewById(R.id.new_vesion_not_found).getVisibility());

        // Sets the installed version code to 14 in Robolectric's package info; a fresh activity is
        // built because the check runs when the page is set up.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 14;
        AboutAppActivity installed14 = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        waitForRequests();
        assertEquals(View.GONE, installed14.findViewById(R.id.new_version_found).getVisibility());
        assertEquals(View.VISIBLE, installed14.findViewById(R.id.new_vesion_not_found).getVisibility());
    }

    @Test
    public void updateButtonDownloadsTheNewApkAndOpensTheInstaller() throws Exception {
        server.loginBySms("13800000002");
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        waitForRequests();
        about.findViewById(R.id.new_version_found).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below can still take it.
        waitUntil("the installer", () -> shadowOf(about).peekNextStartedActivity() != null);

        Intent installer = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The URI's first path segment names the external-cache root and its last segment is the
        // file name, which is opened inside getExternalCacheDir().
        assertEquals("external_cache", installer.getData().getPathSegments().get(0));
        try (ZipFile apk = new ZipFile(new File(about.getExternalCacheDir(), installer.getData().getLastPathSegment()))) {
            // assets/version.txt inside the download reads 14, which shows the file is the newer
            // package the backend served.
            assertEquals("14", new String(apk.getInputStream(apk.getEntry("assets/version.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
