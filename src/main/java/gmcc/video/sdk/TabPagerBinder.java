/*
 * Binds a group as a tabbed pager. Elements without data are skipped, and each remaining one
 * produces a tab title and a page fragment. A MagicIndicator navigator is wired to a
 * NoScrollViewPager so that tapping a title or changing page keeps both in step. The pager is
 * created on the first bind, appended as the second child of the holder's RelativeLayout, and
 * reused on later binds. createFragments fills the titles field, so it has to run before the
 * navigator adapter is built. Pager ids come from a fixed list of ten shared by all instances.
 */
package gmcc.video.sdk;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.uimodel.widget.NoScrollViewPager;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * tab 大分组
 *
 */
public class TabPagerBinder extends SubscribeCallback implements MoreChangeView.DataCallback {
    private List<String> titles;
    /**
     * Starts at 0 and nothing here changes it, so every bind opens on the first page.
     */
    private int currentPosition = 0;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager manager) {
        super.onBindGroupWithData(fragment, holder, group, manager);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> h = manager.getElements(group.id);
        if (h == null || h.size() == 0 || h.get(0).elementDatas == null || h.get(0).elementDatas.size() == 0) {
            //隐藏分组
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);

        setupTabs(fragment, holder, h);

    }

    private void setupTabs(Fragment fragment, BaseViewHolder holder, List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        MagicIndicator magicIndicator = holder.getView(R.id.ranking_item_indicator);
        NoScrollViewPager viewPager = getOrCreatePager((RelativeLayout) holder.itemView);

        // Must come before the navigator adapter below, which reads the titles list this call
        // rebuilds.
        List<Fragment> fragments = createFragments(data);

        CommonNavigator commonNavigator = new CommonNavigator(fragment.getContext());
        TitleNavigatorAdapter navigationAdapter = new TitleNavigatorAdapter(titles);
        // Title taps move the pager; page changes update the indicator through
        // ViewPagerHelper.bind at the end.
        navigationAdapter.setOnPagerTitleClickListener((index) -> viewPager.setCurrentItem(index));

        commonNavigator.setAdapter(navigationAdapter);
        // The host fragment's child manager is used so the pages live in the host fragment's manager,
        // not the activity's.
        TabPagerAdapter adapter = new TabPagerAdapter(fragment.getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);

        // The navigator is told the selected page directly, so the initial title highlight matches
        // before any scroll event arrives.
        commonNavigator.onPageSelected(currentPosition);

        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go between titles only, each drawn as a transparent ColorDrawable whose 5dp
        // width comes from the overridden getIntrinsicWidth.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(fragment.getContext(), 5);
            }
        });
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private NoScrollViewPager getOrCreatePager(RelativeLayout ranking_layout) {
        NoScrollViewPager noScrollViewPager;
        // Child 0 is taken to be the indicator, so any second child is treated as the pager made
        // on an earlier bind and cast back.
        if (ranking_layout.getChildCount() > 1) {
            noScrollViewPager = (NoScrollViewPager) ranking_layout.getChildAt(1);
        } else {
            noScrollViewPager = new NoScrollViewPager(ranking_layout.getContext());
            // Full width, 196dp high, placed below the indicator.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(196));
            layoutParams.addRule(RelativeLayout.BELOW, R.id.ranking_item_indicator);
            noScrollViewPager.setLayoutParams(layoutParams);
            // FragmentPagerAdapter needs its container to have a view id. The static counter wraps
            // after the tenth id, so for example the eleventh pager created gets phm_style47_0
            // again.
            if (nextIdIndex > 9) {
                nextIdIndex = 0;
            }
            noScrollViewPager.setId(itemIds[nextIdIndex]);
            ++nextIdIndex;
            ranking_layout.addView(noScrollViewPager);

        }
        return noScrollViewPager;
    }

    /**
     * Ten ids handed out in turn to newly created pagers, shared across every instance of this
     * binder.
     */
    private static int[] itemIds = {
            R.id.phm_style47_0,
            R.id.phm_style47_1,
            R.id.phm_style47_2,
            R.id.phm_style47_3,
            R.id.phm_style47_4,
            R.id.phm_style47_5,
            R.id.phm_style47_6,
            R.id.phm_style47_7,
            R.id.phm_style47_8,
            R.id.phm_style47_9,
    };
    private static int nextIdIndex = 0;

    /**
     * 创建Fragment
     */
    private List<Fragment> createFragments(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        List<Fragment> fragments = new ArrayList<>();
        // Rebuilt on each call with one entry per kept element, in the same order as the
        // fragments.
        titles = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            // Skipping elements without data keeps titles and fragments equal in length; with
            // three elements where the second is empty, two tabs and two pages are made, at
            // indexes 0 and 1.
            if (data.get(i).elementDatas == null || data.get(i).elementDatas.isEmpty()) {
                continue;
            }
            titles.add(data.get(i).elementDatas.get(0).getName());
            // Every page is given the whole element list plus the ChannelID of its own element.
            Fragment fragment = FragmentFactory2.newInstance(data, data.get(i).extraData.ChannelID);
            fragments.add(fragment);
        }

        return fragments;
    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> newData) {
    }

    /**
     * Serves the prepared fragments by position; the page count is the size of that list.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        TabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
