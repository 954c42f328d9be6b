/*
 * Drives a reservation from end to end. It opens Home, switches to the page with the subscribe
 * cards, and sets a user id once the SDK's guest login has settled. Then it clicks a card's 预约
 * button and waits for the button to read 已预约. Next it rebinds that card and fetches the order
 * list through SubscribeApi.getOrderList to check the title and start time. Last, it refreshes the
 * page and checks the reminder row. Every step polls through waitUntil and lays the window out so
 * that lists bind their rows.
 */
package gmcc.video.sdk;

import static gmcc.video.sdk.VideoPlatformRule.findText;
import static gmcc.video.sdk.VideoPlatformRule.layout;
import static gmcc.video.sdk.VideoPlatformRule.openHome;
import static gmcc.video.sdk.VideoPlatformRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import gmcc.g5.retrofit.entity.cloudmovie.CloudMovieOrderEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A reservation from the Found feed's subscribe cards (SubscribeScrollStyle → SubscribeCoverAdapter
 * → CloudMovieOrderApi.createOrder) shows in the user's order list (getOrderList) with the VOD's start
 * time, and in the page's reminder row once the page is pulled down.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeReservationTest {

    public ParentBackendRule server = new ParentBackendRule();
    public VideoPlatformRule video = new VideoPlatformRule();
    @Rule
    public RuleChain rules = RuleChain.outerRule(server).around(video);

    @Test
    public void aReservationFromTheSubscribeStyleShowsInTheOrderList() {
        MainActivity main = openHome(server);
        ((TabLayout) main.findViewById(com.bratevel.parent.R.id.bottom_nav_container)).getTabAt(2).select();
        View found = main.getWindow().getDecorView();
        waitUntil("the subscribe cards", () -> {
            layout(found);
            // Both the heading and at least one 预约 button must be shown.
            return findText(found, "大片预约") != null && findText(found, "预约") != null;
        });
        // The card's launch label for the start time 2027-03-01 20:00:00 checked below: month and
        // day as 03月01日, then 上线.
        assertNotNull(findText(found, "03月01日上线"));
        // Guests may not reserve, and the stand-in cannot sign 5G login tokens: the user id is set
        // as the SDK's user login sets it, once the SDK's own login has settled.
        video.waitForGuestSession();
        UserInfo.setUserId("u13800000001");
        // Laid out again so the button is looked up in the current rows.
        layout(found);
        // findText returns the first shown match, so this is the first card's button.
        TextView button = findText(found, "预约");
        View cardView = button;
        // Climbs from the button to the direct child of a RecyclerView, which is the card's item
        // view. This needs the button to sit inside a RecyclerView.
        while (!(cardView.getParent() instanceof RecyclerView)) {
            cardView = (View) cardView.getParent();
        }
        RecyclerView strip = (RecyclerView) cardView.getParent();
        RecyclerView.Adapter cards = strip.getAdapter();
        RecyclerView.ViewHolder card = strip.getChildViewHolder(cardView);
        // The position is taken before the click so that the same holder can be bound again at the
        // same place below.
        int position = card.getAdapterPosition();
        button.performClick();
        // contentEquals compares whatever CharSequence the button holds with the plain string.
        waitUntil("the reservation", () -> "已预约".contentEquals(button.getText()));

        // the card keeps the reservation when the strip binds it again (scrolled away and back)
        cards.bindViewHolder(card, position);
        assertEquals("已预约", button.getText().toString());

        List<CloudMovieOrderEntity.RetObjBean> orders = new ArrayList<>();
        // The callback fills the list. The wait below idles the looper until the callback has run.
        SubscribeApi.getOrderList(new ApiCallback<CloudMovieOrderEntity>() {
            @Override
            public void onSuccess(CloudMovieOrderEntity result) {
                orders.addAll(result.retObj);
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                throw new AssertionError(errorMessage);
            }
        });
        waitUntil("the order list", () -> !orders.isEmpty());
        assertEquals("恐龙去哪儿了", orders.get(0).medianame);
        // The start time comes back as year-month-day hour:minute:second, the same date the card
        // showed as 03月01日.
        assertEquals("2027-03-01 20:00:00", orders.get(0).startime);

        // pulling the page down binds its rows again: the reminder row now tells of the reservation
        layout(found);
        pullDownThePageOfTheSubscribeCards(main.getSupportFragmentManager().getFragments());
        waitUntil("the reminder row", () -> {
            layout(found);
            ViewGroup notices = found.findViewById(R.id.home_item_notice_view);
            return notices != null && notices.getChildCount() > 0;
        });
        ViewGroup notices = found.findViewById(R.id.home_item_notice_view);
        // Only the start of the notice is fixed. The remaining time after it depends on the clock.
        assertTrue(((TextView) notices.getChildAt(0)).getText().toString().startsWith("距您预约的《恐龙去哪儿了》开播还有"));
    }

    /**
     * Walks every fragment and then its child fragments, depth first. A fragment without a view
     * gets null from findText and is passed over. Every PhmChannelFragment that shows the heading
     * is refreshed.
     */
    private static void pullDownThePageOfTheSubscribeCards(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof PhmChannelFragment && findText(f.getView(), "大片预约") != null) {
                ((PhmChannelFragment) f).onRefresh();
            }
            pullDownThePageOfTheSubscribeCards(f.getChildFragmentManager().getFragments());
        }
    }
}
