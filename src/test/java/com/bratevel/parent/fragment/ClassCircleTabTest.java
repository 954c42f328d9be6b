/*
 * Checks that a file picked for the web page in the second bottom tab travels back to that page's
 * file-chooser callback. The test signs in through ParentBackendRule, grants storage permissions,
 * selects tab 1 and waits for the backend requests. It then drives the WebView's chrome client
 * directly with hand-built chooser parameters. The activity started in response is answered with
 * an OK result carrying a document URI, and that same URI must arrive in the callback.
 */
package com.bratevel.parent.fragment;

import static com.bratevel.parent.ParentBackendRule.waitForRequests;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.R;
import com.bratevel.parent.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 班级圈 tab (WebPageFragment in MainActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClassCircleTabTest {

    @Rule
    public ParentBackendRule server = new ParentBackendRule();

    @Test
    public void documentChosenInTheClassCircleTabReachesThePagesCallback() {
        MainActivity main = server.loginBySms("13800000002");
        // The storage permissions are granted on the application shadow before the chooser is
        // asked, so the test never has to answer a permission request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((TabLayout) main.findViewById(R.id.bottom_nav_container)).getTabAt(1).select();
        waitForRequests();
        WebPageFragment page = (WebPageFragment) main.getSupportFragmentManager().findFragmentByTag("MAIN_TAB_1");

        // A one-slot holder that the lambda below can write to. It starts as Uri.EMPTY, so the
        // final assertion fails if the callback never runs.
        Uri[][] received = {{Uri.EMPTY}};
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, uris -> received[0] = uris,
                new WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[]{"application/pdf"}; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    @Override public Intent createIntent() { return null; }
                });
        // The chooser's answer goes to whatever activity the handler started.
        // getNextStartedActivity takes that intent, so receiveResult can route the OK result back
        // to the code that asked for it.
        Intent picker = shadowOf(main).getNextStartedActivity();
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/7");
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        assertArrayEquals(new Uri[]{document}, received[0]);
    }
}
