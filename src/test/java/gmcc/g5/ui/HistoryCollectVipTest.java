/*
 * Robolectric tests of the play history, collect list and VIP pages reached through
 * LoginEntryActivity. Records are first posted straight to the API service and blocked on, then
 * each page is launched via G5SchemeHelper; throughRelay checks that the relay ends without
 * starting anything and hands back its OPEN_INTENT extra, from which the page is built directly.
 * The history and collect tests then select all, delete, confirm the dialog and wait for the list
 * to empty; the VIP test checks a purchase click never requests the pay verify-code path.
 */
package gmcc.g5.ui;

import static gmcc.video.sdk.VideoPlatformRule.clickText;
import static gmcc.video.sdk.VideoPlatformRule.findText;
import static gmcc.video.sdk.VideoPlatformRule.latestToast;
import static gmcc.video.sdk.VideoPlatformRule.layout;
import static gmcc.video.sdk.VideoPlatformRule.openHome;
import static gmcc.video.sdk.VideoPlatformRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.activity.MainActivity;

import gmcc.g5.sdk.helper.G5SchemeHelper;
import gmcc.video.sdk.RequestParams;
import gmcc.video.sdk.ServiceLocatorExtra;
import gmcc.video.sdk.VideoPlatformRule;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Play history, collects and the VIP page against the stand-in. The SDK user stays a guest here
 * (the stand-in cannot sign 5G login tokens), so the login relay keeps these pages closed; the
 * pages themselves are then opened with the relay's target intent, as after a user login.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryCollectVipTest {

    public ParentBackendRule server = new ParentBackendRule();
    public VideoPlatformRule video = new VideoPlatformRule();
    @Rule
    public RuleChain rules = RuleChain.outerRule(server).around(video);

    /**
     * Builds the request body fields for a play record or collect; id and name are the only
     * varying values, with name reused as the introduce text, an empty poster and a playtime
     * string of 30.
     */
    private static Map<String, Object> record(String id, String name) {
        Map<String, Object> m = new HashMap<>();
        m.put("playid", id);
        m.put("playname", name);
        m.put("introduce", name);
        m.put("pictureposters", "");
        m.put("isVip", 0);
        m.put("playtime", "30");
        return m;
    }

    /** Starts the page the way the app does, lets the relay run and returns its target intent. */
    private Intent throughRelay(MainActivity main, Runnable start) {
        // start must make main start an activity, since the next started activity is read right
        // after it.
        start.run();
        Intent relayIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginEntryActivity.class.getName(), relayIntent.getComponent().getClassName());
        // The relay is built from the captured intent because Robolectric records started
        // activities without launching them.
        Activity relay = Robolectric.buildActivity(LoginEntryActivity.class, relayIntent).setup().get();
        waitUntil("the relay to end", relay::isFinishing);
        // Nothing started by the relay means the guest was not let through to the page.
        assertNull("the relay let a guest in", shadowOf(relay).getNextStartedActivity());
        // The target is the intent the relay would have opened, returned so the test can open the
        // page as if logged in.
        return relayIntent.getParcelableExtra("OPEN_INTENT");
    }

    private static void confirmDialog() {
        // Takes the most recently shown dialog, so this must run right after the click that opens
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), "确定");
    }

    @Test
    public void playHistoryIsKeptFromGuestsAndListsWhatWasPlayedAndClears() {
        MainActivity main = openHome(server);
        video.waitForGuestSession();
        // blockingFirst waits for each report, so both records exist before the page loads.
        ServiceLocatorExtra.getApiService().reportPlayRecord(RequestParams.toRequestBody(record("v1001", "小熊学刷牙"))).blockingFirst();
        ServiceLocatorExtra.getApiService().reportPlayRecord(RequestParams.toRequestBody(record("v1003", "恐龙去哪儿了"))).blockingFirst();
        Intent target = throughRelay(main, () -> G5SchemeHelper.launchPlayHistoryActivity(main));
        // Read right after the relay ended, the latest toast is its refusal message.
        assertEquals("操作失败，请稍后重试", latestToast());

        Activity page = Robolectric.buildActivity(PlayHistoryActivity.class, target).setup().get();
        View window = page.getWindow().getDecorView();
        waitUntil("the history", () -> {
            layout(window);
            return findText(window, "小熊学刷牙") != null && findText(window, "恐龙去哪儿了") != null;
        });
        // the list's next page, asked when its end shows, is answered before the edit
        video.waitForQuiet();
        // a row rebound a hundred times as the list scrolls, and every row still shows its box in edit mode
        RecyclerView list = window.findViewById(gmcc.video.sdk.R.id.play_history_list);
        RecyclerView.ViewHolder rebound = list.findContainingViewHolder(findText(list, "小熊学刷牙"));
        for (int i = 0; i < 100; i++) {
            list.getAdapter().bindViewHolder(rebound, rebound.getAdapterPosition());
        }
        clickText(window, "编辑");
        for (String name : new String[]{"小熊学刷牙", "恐龙去哪儿了"}) {
            // Each row is looked up through its own holder, so the checkbox found belongs to that
            // row.
            View row = list.findContainingViewHolder(findText(list, name)).itemView;
            assertEquals(name, View.VISIBLE, row.findViewById(gmcc.video.sdk.R.id.cb_delete_select).getVisibility());
        }
        clickText(window, "全选");
        // Delete is clicked by id, then confirmed; the clear path must be requested before the
        // wait for the empty list.
        window.findViewById(gmcc.video.sdk.R.id.tv_delete).performClick();
        confirmDialog();
        video.waitForRequest("/client/personal/history/clear");
        waitUntil("the emptied history", () -> {
            layout(window);
            return findText(window, "小熊学刷牙") == null;
        });
    }

    @Test
    public void collectListShowsWhatWasCollectedAndClears() {
        MainActivity main = openHome(server);
        video.waitForGuestSession();
        ServiceLocatorExtra.getApiService().addCollect(RequestParams.toRequestBody(record("v1002", "数字儿歌"))).blockingFirst();
        Intent target = throughRelay(main, () -> G5SchemeHelper.launchCollectActivity(main));

        Activity page = Robolectric.buildActivity(OrderAndCollectListActivity.class, target).setup().get();
        View window = page.getWindow().getDecorView();
        waitUntil("the collects", () -> {
            layout(window);
            return findText(window, "数字儿歌") != null;
        });
        // As in the history test, pending requests are answered before the edit starts.
        video.waitForQuiet();
        clickText(window, "编辑");
        clickText(window, "全选");
        window.findViewById(gmcc.video.sdk.R.id.delete_tv).performClick();
        confirmDialog();
        waitUntil("the emptied collects", () -> {
            layout(window);
            return findText(window, "数字儿歌") == null;
        });
        // Deleting every collect may be sent as a clear or a delete, so either path passes.
        assertTrue(video.platform.requestedPaths().stream().anyMatch(p -> p.endsWith("/client/personal/collect/clear")
                || p.endsWith("/client/personal/collect/delete")));
    }

    @Test
    public void vipPageListsProductsAndRefusesAGuestPurchase() {
        MainActivity main = openHome(server);
        Intent target = throughRelay(main, () -> G5SchemeHelper.launchSubscribeVip(main));

        Activity page = Robolectric.buildActivity(VipsActivity2.class, target).setup().get();
        View window = page.getWindow().getDecorView();
        waitUntil("the VIP products", () -> {
            layout(window);
            return findText(window, "黄金会员·月卡") != null && findText(window, "黄金会员·季卡") != null;
        });
        // The click must be refused at once: the toast is read right after it, and no path
        // containing the verify-code prefix may have been requested.
        window.findViewById(gmcc.video.sdk.R.id.vip_pay_button).performClick();
        assertEquals("用户未登录", latestToast());
        assertTrue(video.platform.requestedPaths().stream().noneMatch(p -> p.contains("/client/pay/verifycode/")));
    }
}
