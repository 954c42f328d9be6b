/*
 * Checks that the video SDK's pages inside MainActivity fill from the video platform. After login,
 * the recommended titles appear in the Home container, and the Found tab shows its feed with its
 * own tabs. The two rules run as a chain, with the parent backend outside the video platform. Each
 * test signs in, then polls for the SDK's content, laying out the window before every text lookup.
 */
package com.bratevel.parent.fragment;

import static gmcc.video.sdk.VideoPlatformRule.clickText;
import static gmcc.video.sdk.VideoPlatformRule.findText;
import static gmcc.video.sdk.VideoPlatformRule.layout;
import static gmcc.video.sdk.VideoPlatformRule.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.R;
import com.bratevel.parent.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import gmcc.video.sdk.VideoPlatformRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The video SDK inside the parent app, against both stand-ins: the Home tab's recommended videos
 * (G5SDK.yuexLogin sets the SDK up, then the recommend desktop) and the Found tab's feed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTabsTest {

    public ParentBackendRule server = new ParentBackendRule();
    public VideoPlatformRule video = new VideoPlatformRule();
    @Rule
    public RuleChain rules = RuleChain.outerRule(server).around(video);

    /**
     * Lays out the whole window first, so views added since the last layout pass are in place
     * before the text search.
     */
    private static boolean shows(View root, String text) {
        layout(root.getRootView());
        return findText(root, text) != null;
    }

    @Test
    public void homeTabShowsTheRecommendedVideos() {
        MainActivity main = server.loginBySms("13800000001");
        View home = main.findViewById(R.id.yue5g_container);
        waitUntil("the recommended videos", () -> shows(home, "小熊学刷牙"));
        for (String title : new String[]{"数字儿歌", "恐龙去哪儿了", "彩虹画画课"}) {
            assertNotNull(title, findText(home, title));
        }
        // the SDK was set up (its config asked for) and the recommend desktop's launcher looked up
        video.waitForRequest("/api/client/config/query");
        video.waitForRequest("/video/phs/QueryPHMLauncherList");
    }

    @Test
    public void foundTabShowsTheFeedWithItsTabsAndSwitchesTab() {
        MainActivity main = server.loginBySms("13800000001");
        waitUntil("the recommended videos", () -> shows(main.findViewById(R.id.yue5g_container), "小熊学刷牙"));
        ((TabLayout) main.findViewById(R.id.bottom_nav_container)).getTabAt(2).select();
        // The found container may not exist until the tab's fragment attaches, hence the null
        // check before searching it.
        waitUntil("the found feed", () -> main.findViewById(R.id.found_container) != null
                && shows(main.findViewById(R.id.found_container), "精选") && shows(main.findViewById(R.id.found_container), "恐龙去哪儿了"));
        View found = main.findViewById(R.id.found_container);
        assertNotNull(findText(found, "动画"));
        assertNotNull(findText(found, "月亮的故事"));
        // This title belongs only to the second feed tab, so it must be absent until the switch
        // below.
        assertNull(findText(found, "小熊过马路"));

        clickText(found, "动画");
        waitUntil("the second tab's feed", () -> shows(found, "小熊过马路"));
    }
}
