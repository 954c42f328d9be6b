/*
 * Robolectric tests of the video SDK's Home and Found tabs inside MainActivity, each starting from
 * an SMS login through the parent backend rule. Each test polls with waitUntil, laying out before
 * each text lookup, then checks the texts shown, the paths the video rule saw requested, or the
 * Found fragment's presenter read by reflection and its EventBus registration before and after
 * destroy.
 */
package com.bratevel.parent.fragment;

import static gmcc.video.sdk.VideoPlatformRule.clickText;
import static gmcc.video.sdk.VideoPlatformRule.findText;
import static gmcc.video.sdk.VideoPlatformRule.layout;
import static gmcc.video.sdk.VideoPlatformRule.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.R;
import com.bratevel.parent.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import gmcc.video.sdk.HomeFragment2;
import gmcc.video.sdk.VideoPlatformRule;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The video SDK inside the parent app, against both stand-ins: the Home tab's recommended videos
 * (G5SDK.yuexLogin sets the SDK up, then the recommend desktop) and the Found tab's feed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTabsTest {

    public ParentBackendRule server = new ParentBackendRule();
    public VideoPlatformRule video = new VideoPlatformRule();
    /**
     * The backend rule is the outer one: it is set up before the video rule and torn down after
     * it.
     */
    @Rule
    public RuleChain rules = RuleChain.outerRule(server).around(video);

    /**
     * Lays out the whole window, not just root, so freshly added views are measured and placed
     * before findText searches root's subtree.
     */
    private static boolean shows(View root, String text) {
        layout(root.getRootView());
        return findText(root, text) != null;
    }

    @Test
    public void homeTabShowsTheRecommendedVideos() {
        MainActivity main = server.loginBySms("13800000001");
        View home = main.findViewById(R.id.yue5g_container);
        // Only the first title is polled for; the three others are then asserted at once, each
        // passing its title as the failure message.
        waitUntil("the recommended videos", () -> shows(home, "小熊学刷牙"));
        for (String title : new String[]{"数字儿歌", "恐龙去哪儿了", "彩虹画画课"}) {
            assertNotNull(title, findText(home, title));
        }
        // the SDK was set up (its config asked for) and the recommend desktop's launcher looked up
        video.waitForRequest("/api/client/config/query");
        video.waitForRequest("/video/phs/QueryPHMLauncherList");
    }

    /**
     * Depth-first: a fragment that is not a HomeFragment2 has its child fragments searched before
     * its later siblings, so with fragments A and B and the match nested in A, A's match is
     * returned without B being looked at; null when none is found.
     */
    private static Fragment foundIn(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof HomeFragment2 ? fragment : foundIn(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void closingTheMainPageStopsItsFoundTabsPresenter() throws Exception {
        MainActivity first = server.loginBySms("13800000001");
        // The login's activity is rebuilt from its intent under a controller so the test can later
        // drive pause, stop and destroy.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        ((TabLayout) main.get().findViewById(R.id.bottom_nav_container)).getTabAt(2).select();
        waitUntil("the found tab", () -> foundIn(main.get().getSupportFragmentManager()) != null);
        // continuePresenter is private, so it is read by reflection; renaming the field makes this
        // throw NoSuchFieldException.
        Field field = HomeFragment2.class.getDeclaredField("continuePresenter");
        field.setAccessible(true);
        Object presenter = field.get(foundIn(main.get().getSupportFragmentManager()));
        assertTrue(EventBus.getDefault().isRegistered(presenter));
        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(presenter));
    }

    @Test
    public void foundTabShowsTheFeedWithItsTabsAndSwitchesTab() {
        MainActivity main = server.loginBySms("13800000001");
        waitUntil("the recommended videos", () -> shows(main.findViewById(R.id.yue5g_container), "小熊学刷牙"));
        ((TabLayout) main.findViewById(R.id.bottom_nav_container)).getTabAt(2).select();
        // found_container is checked for null first since the Found view may not exist right after
        // the tab switch.
        waitUntil("the found feed", () -> main.findViewById(R.id.found_container) != null
                && shows(main.findViewById(R.id.found_container), "精选") && shows(main.findViewById(R.id.found_container), "恐龙去哪儿了"));
        View found = main.findViewById(R.id.found_container);
        assertNotNull(findText(found, "动画"));
        assertNotNull(findText(found, "月亮的故事"));
        // The second tab's title is absent before the click, so its appearance afterwards shows
        // the switch loaded a new feed.
        assertNull(findText(found, "小熊过马路"));

        clickText(found, "动画");
        waitUntil("the second tab's feed", () -> shows(found, "小熊过马路"));
    }
}
