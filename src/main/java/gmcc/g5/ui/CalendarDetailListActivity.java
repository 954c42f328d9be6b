/*
 * Shows a list of schedule elements as swipeable pages, with one fragment per element and a tab
 * strip whose tabs match the pages. start packs the elements, a title and an event id into the
 * intent. initContent unpacks them, sets the bar title and builds the view. buildFragments must
 * run before the title adapter is created, because it fills titles and sets selectedIndex. Tab
 * clicks report an event and move the pager, and ViewPagerHelper keeps the indicator and pager in
 * step while swiping.
 */
package gmcc.g5.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bellarel.basemodel.base.BaseBarActivity;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.video.sdk.R;
import gmcc.video.sdk.DateUtils2;
import gmcc.video.sdk.EventReporter;
import gmcc.video.sdk.PhmTitleAdapter;
import gmcc.video.sdk.FragmentFactory;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CalendarDetailListActivity extends BaseBarActivity {

    /**
     * Each element supplies one tab: the name of its first elementData is the label, and its
     * extraData.ChannelID selects the fragment content. An element with an empty elementDatas list
     * would throw here.
     */
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elementsBeans = new ArrayList<>();
    private List<String> titles;
    /**
     * Stays 0 unless buildFragments finds an element named for today's weekday; if several match,
     * the last one wins.
     */
    private int selectedIndex = 0;
    private String lastEventId;
    private String showMore = "";

    /**
     * The list must be non-null, since buildFragments iterates it without a check.
     */
    public static void start(Context context, ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elementsBean, String title, String lastEventId) {
        Intent intent = new Intent(context, CalendarDetailListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("elementsBeans", elementsBean);
        bundle.putString("name", title);
        bundle.putString("lastEventId", lastEventId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {

        return R.layout.activity_calendardetail_list;
    }

    @Override
    public void initContent() {
        Intent intent = getIntent();
        // Replaces the field's initial empty list with the one stored under the same key in start.
        elementsBeans = intent.getParcelableArrayListExtra("elementsBeans");
        showMore = intent.getStringExtra("showMore");
        String name = intent.getStringExtra("name");
        baseBar.setLeftTitle(name);
        lastEventId = intent.getStringExtra("lastEventId");
        initContentView();
    }

    public void initContentView()
    {
        MagicIndicator magicIndicator = findViewById(R.id.activity_calendar_mi);
        final ViewPager viewPager = findViewById(R.id.activity_order_view_pager);

        // Runs first because it sets titles and selectedIndex, which the adapter and the initial
        // selection below read.
        List<Fragment> fragments = buildFragments(elementsBeans);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the indicator width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setEnablePivotScroll(true);

        PhmTitleAdapter adapter = new PhmTitleAdapter(titles);
        adapter.setOnPagerTitleClickListener(new PhmTitleAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(int index) {
                // Passes lastEventId and the first name value of the clicked element as format
                // arguments. The index therefore has to line up with elementsBeans, which
                // buildFragments keeps by adding titles in list order.
                EventReporter.reportClickSimple(String.format("\u4e00\u7ea7\u680f\u76ee\u9875\u9762_\u4e8c\u7ea7\u680f\u76ee\u9875\u9762_\u697c\u5c42\u540d\u79f0_\u67e5\u770b\u66f4\u591a_\u661f\u671f", lastEventId, elementsBeans.get(index).elementDatas.get(0).name.get(0).value));
                viewPager.setCurrentItem(index);
            }
        });
        commonNavigator.setAdapter(adapter);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // The pager and the navigator are both set to selectedIndex so the matching tab opens
        // highlighted. The navigator is told directly because ViewPagerHelper.bind only attaches
        // the pager listener afterwards.
        viewPager.setCurrentItem(selectedIndex);
        commonNavigator.onPageSelected(selectedIndex);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Serves a prebuilt fragment list, so each position maps one-to-one to titles and
     * elementsBeans.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    // 构建Fragment列表及标题.
    private List<Fragment> buildFragments(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        List<Fragment> list = new ArrayList<>();

        titles = new ArrayList<>();
        // Example: for seven elements named Monday to Sunday, if DateUtils2 gives the third name
        // for today, index 2 gets the fixed label and becomes selectedIndex, while the other tabs
        // keep their names.
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).elementDatas.get(0).getName().equals(DateUtils2.getWeekdayChinese(DateUtils2.getToday()))) {
                selectedIndex = i;
                titles.add("今");
            } else {
                titles.add(elements.get(i).elementDatas.get(0).getName());
            }
            // Each fragment gets the channel id and a tag made of lastEventId and the element name
            // joined by an underscore, for example "evt_Monday".
            list.add(FragmentFactory.newInstance(elements.get(i).extraData.ChannelID, lastEventId + "_" +
                    elements.get(i).elementDatas.get(0).getName()));

        }

        return list;
    }
}
