/*
 * Covers SearchActivity, both when opened from the Found tab's search bar and when launched
 * directly. A keyword is typed into the box and submitted with the IME search action, and the
 * results are polled for after a layout. The bar's word becomes the page's hint. An empty or blank
 * keyword therefore searches the hint and writes it into the box. A launch with no hint instead
 * rejects an empty keyword with a toast and leaves the result fragment hidden.
 */
package gmcc.g5.search;

import static gmcc.video.sdk.VideoPlatformRule.findText;
import static gmcc.video.sdk.VideoPlatformRule.layout;
import static gmcc.video.sdk.VideoPlatformRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import gmcc.video.sdk.R;
import gmcc.video.sdk.VideoPlatformRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static gmcc.video.sdk.VideoPlatformRule.latestToast;

/**
 * Search from the Found tab's search bar (SearchActivity with the bar's word as hint) against the
 * stand-in: a keyword lists the matching videos; an empty keyword searches the hint word, and with
 * no hint it is refused with a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFromFoundTest {

    public ParentBackendRule server = new ParentBackendRule();
    public VideoPlatformRule video = new VideoPlatformRule();
    @Rule
    public RuleChain rules = RuleChain.outerRule(server).around(video);

    private static boolean shows(View root, String text) {
        layout(root);
        return findText(root, text) != null;
    }

    /**
     * Submits the way the keyboard's search key does. setText fills the box, then onEditorAction
     * with IME_ACTION_SEARCH reaches the box's editor-action listener.
     */
    private static void search(SearchActivity page, String keyword) {
        EditText box = page.findViewById(R.id.search_et_content);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchByKeywordListsResultsAndAnEmptyKeywordSearchesTheHint() {
        MainActivity main = server.loginBySms("13800000001");
        // Waiting for the Home videos first lets the login's video setup finish before the Found
        // tab is selected.
        waitUntil("the recommended videos", () -> shows(main.getWindow().getDecorView(), "小熊学刷牙"));
        ((TabLayout) main.findViewById(com.bratevel.parent.R.id.bottom_nav_container)).getTabAt(2).select();
        waitUntil("the search bar", () -> shows(main.getWindow().getDecorView(), "小熊"));
        main.findViewById(R.id.home_toolbar_search_group_ll).performClick();
        SearchActivity page = ParentBackendRule.started(main, SearchActivity.class);
        View window = page.getWindow().getDecorView();
        // Before any search, the box's hint must be the search bar's word.
        assertEquals("小熊", ((EditText) page.findViewById(R.id.search_et_content)).getHint().toString());

        search(page, "恐龙");
        waitUntil("the results", () -> shows(window, "恐龙去哪儿了"));
        assertNull(findText(window, "小熊学刷牙"));

        // Two spaces count as empty: the page searches the hint word and also puts it into the
        // box, as the next lines check.
        search(page, "  ");
        waitUntil("the hint word's results", () -> shows(window, "小熊学刷牙") && shows(window, "小熊过马路"));
        assertEquals("小熊", ((EditText) page.findViewById(R.id.search_et_content)).getText().toString());
    }

    @Test
    public void anEmptyKeywordWithoutHintIsRefused() {
        MainActivity main = server.loginBySms("13800000001");
        // Opened directly rather than from the Found bar, so the page has no hint word to fall
        // back on.
        SearchActivity.launch(main, "SMART_searchCPID_1");
        SearchActivity page = ParentBackendRule.started(main, SearchActivity.class);
        search(page, "");
        assertEquals("请输入搜索内容", latestToast());
        // The result fragment staying GONE shows that no search ran.
        assertEquals(View.GONE, page.findViewById(R.id.fragment).getVisibility());
    }
}
