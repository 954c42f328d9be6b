/*
 * Robolectric test that opens the filter page from the Found tab's toolbar, then checks the video
 * list it fills, its padding, the narrowing after a filter is clicked, and that a manual refresh
 * with an empty result stops the spinner.
 */
package gmcc.g5.search;

import static gmcc.video.sdk.VideoPlatformRule.clickText;
import static gmcc.video.sdk.VideoPlatformRule.findText;
import static gmcc.video.sdk.VideoPlatformRule.layout;
import static gmcc.video.sdk.VideoPlatformRule.openHome;
import static gmcc.video.sdk.VideoPlatformRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import gmcc.video.sdk.DensityUtils;
import gmcc.video.sdk.VideoPlatformRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Found toolbar's 筛选 icon opens the filter page (its filter rows from the desktop the icon
 * names); a chosen filter lists the subject's videos that match it.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieFilterFromFoundTest {

    public ParentBackendRule server = new ParentBackendRule();
    public VideoPlatformRule video = new VideoPlatformRule();
    @Rule
    public RuleChain rules = RuleChain.outerRule(server).around(video);

    /**
     * Unlike the tab test's helper, this lays out only root, so callers pass a decor view to cover
     * the whole window.
     */
    private static boolean shows(View root, String text) {
        layout(root);
        return findText(root, text) != null;
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aChosenFilterListsTheMatchingVideos() {
        MainActivity main = openHome(server);
        ((TabLayout) main.findViewById(com.bratevel.parent.R.id.bottom_nav_container)).getTabAt(2).select();
        // Searching the decor view covers the toolbar as well as the page content.
        View found = main.getWindow().getDecorView();
        waitUntil("the Found toolbar", () -> shows(found, "小熊"));
        // the toolbar's first icon is 筛选
        main.findViewById(gmcc.video.sdk.R.id.home_toolbar_adv_iv).performClick();
        // started gives the MovieFilterActivity launched by the click above.
        MovieFilterActivity page = ParentBackendRule.started(main, MovieFilterActivity.class);
        View window = page.getWindow().getDecorView();
        waitUntil("the subject's videos", () -> shows(window, "港台") && shows(window, "小熊学刷牙") && shows(window, "数字儿歌"));

        // the list's side padding is 5 dp at this screen's density
        View list = window.findViewById(gmcc.video.sdk.R.id.base_recycler_view);
        assertEquals(DensityUtils.dpToPx(page, 5), list.getPaddingLeft());

        clickText(window, "港台");
        // Both conditions must hold in the same poll: the matching title present and the other one
        // gone.
        waitUntil("the filtered videos", () -> shows(window, "数字儿歌") && !shows(window, "小熊学刷牙"));
        assertNull(findText(window, "月亮的故事"));

        // a pull-to-refresh that finds nothing stops its spinner
        clickText(window, "动画");
        waitUntil("the empty result", () -> {
            // Each poll moves the main looper's clock by 100 ms, so delayed posts for the new
            // filter get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !shows(window, "数字儿歌");
        });
        // Waits for outstanding requests to settle so the refresh below does not overlap the
        // filter's request.
        video.waitForQuiet();
        SwipeRefreshLayout pull = window.findViewById(gmcc.video.sdk.R.id.base_swipe_refresh_view);
        // The spinner is switched on by hand and onRefresh called directly on the page's fragment,
        // which must implement OnRefreshListener or the cast throws.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) page.getSupportFragmentManager().findFragmentById(gmcc.video.sdk.R.id.fragment)).onRefresh();
        waitUntil("the spinner to stop", () -> !pull.isRefreshing());
    }
}
