/*
 * Builds a tabbed floor in which each valid element becomes a tab title and a channel fragment
 * page; the tab for today's weekday is shown as 今 and selected first. onBindGroupWithData hides
 * the floor when there is no usable first element and filters out elements without elementDatas.
 * setupIndicatorAndPager then wires a MagicIndicator title bar to a NoScrollViewPager.
 * buildFragmentList must run before the title adapter is created, because it fills the tabTitles
 * and selectedIndex fields that the navigator and pager then read. Pagers are created once per
 * root view and reused, and each new one takes an id from a static pool shared by all instances.
 */
package gmcc.video.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.uimodel.widget.NoScrollViewPager;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeIndicatorItem extends BaseItemHolder implements MoreChangeView.DataCallback {
    /**
     * Robust hot-patch hook checked at the top of each method; a supported patch result replaces
     * the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ten fixed view ids shared by every instance. FragmentPagerAdapter tags its fragments with
     * the pager's view id, so pagers on screen at the same time need distinct ids.
     */
    private static int[] pageIndicatorIds = new int[]{R.id.phm_style41_0, R.id.phm_style41_1, R.id.phm_style41_2, R.id.phm_style41_3, R.id.phm_style41_4, R.id.phm_style41_5, R.id.phm_style41_6, R.id.phm_style41_7, R.id.phm_style41_8, R.id.phm_style41_9};
    /**
     * Static cursor into pageIndicatorIds, advanced for each created pager and reset to 0 after
     * the tenth, so the eleventh pager reuses the first id.
     */
    private static int nextPageIdIndex = 0;
    /**
     * Filled by buildFragmentList with one title per valid element, in the same order as the
     * fragments.
     */
    private List<String> tabTitles;
    /**
     * Index of today's tab. It is set only when a name matches today, so otherwise it keeps the
     * value from an earlier bind, starting at 0.
     */
    private int selectedIndex = 0;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager phmDataManager) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, group, phmDataManager}, this, changeQuickRedirect, false, 5821, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, group, phmDataManager);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> datas = phmDataManager.getElements(group.id);
        // Only the first element's elementDatas is checked here. Later elements without
        // elementDatas are skipped below, since buildFragmentList and the title click read get(0)
        // of every element.
        if (datas == null || datas.size() == 0 || datas.get(0).elementDatas == null || datas.get(0).elementDatas.size() == 0) {
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);

        // Tab titles, fragments and the title click handler all index into this filtered list, so
        // positions in the indicator and the pager line up with it.
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> validDatas = new ArrayList<>();
        for (PHMEntity.NavsBean.PageListBean.ElementsBean bean : datas) {
            if (bean.elementDatas != null && bean.elementDatas.size() > 0) {
                validDatas.add(bean);
            }
        }
        setupIndicatorAndPager(fragment, holder, validDatas, group);
    }

    private void setupIndicatorAndPager(Fragment fragment, BaseViewHolder holder, List<PHMEntity.NavsBean.PageListBean.ElementsBean> datas, PHMEntity.GroupsBean group) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, datas, group}, this, changeQuickRedirect, false, 5822, new Class[]{Fragment.class, BaseViewHolder.class, List.class, PHMEntity.GroupsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MagicIndicator indicator = holder.getView(R.id.calendar_item_indicator);
        // buildFragmentList runs before the title adapter is created, so tabTitles and
        // selectedIndex already hold this bind's values when they are read.
        NoScrollViewPager viewPager = getOrCreatePager((RelativeLayout) holder.itemView);
        List<Fragment> fragments = buildFragmentList(datas, fragment, group);
        CommonNavigator navigator = new CommonNavigator(fragment.getContext());
        // Adjust mode spreads the tabs across the indicator width.
        navigator.setAdjustMode(true);
        navigator.setEnablePivotScroll(false);
        TitleNavigatorAdapter titleAdapter = new TitleNavigatorAdapter(tabTitles);
        titleAdapter.setOnPagerTitleClickListener(new TitleNavigatorAdapter.OnTitleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTitleClick(int position) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5825, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The click is reported with the page flag from the fragment arguments, the storey
                // name and the tab element's first name value; the pager then moves to that tab.
                EventReporter.reportClickSimple(String.format("一级栏目页面_二级栏目页面_楼层名称_星期", fragment.getArguments().getString("fragment_name_flag"), group.storeyName, datas.get(position).elementDatas.get(0).name.get(0).value));
                viewPager.setCurrentItem(position);
            }
        });
        navigator.setAdapter(titleAdapter);
        // The pager's adapter uses the floor fragment's child fragment manager, so the channel
        // pages belong to that fragment.
        viewPager.setAdapter(new PageAdapter(fragment.getChildFragmentManager(), fragments));
        // Pager and navigator both start on selectedIndex, so today's tab is shown and
        // highlighted; ViewPagerHelper then keeps the indicator in step with later page changes.
        viewPager.setCurrentItem(selectedIndex);
        navigator.onPageSelected(selectedIndex);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private NoScrollViewPager getOrCreatePager(RelativeLayout rootGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootGroup}, this, changeQuickRedirect, false, 5823, new Class[]{RelativeLayout.class}, NoScrollViewPager.class);
        if (result.isSupported) {
            return (NoScrollViewPager) result.result;
        }
        // A root with more than one child already holds, at index 1, a pager added by an earlier
        // bind; that pager is reused instead of adding another.
        if (rootGroup.getChildCount() > 1) {
            android.view.View viewPager = rootGroup.getChildAt(1);
            return (NoScrollViewPager) viewPager;
        }
        NoScrollViewPager viewPager = new NoScrollViewPager(rootGroup.getContext());
        // A new pager fills the width, is 196dp high and sits below the indicator.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(196));
        params.addRule(RelativeLayout.BELOW, R.id.calendar_item_indicator);
        viewPager.setLayoutParams(params);
        // Cycle through the fixed pager ids so each new pager gets its own id
        if (nextPageIdIndex > pageIndicatorIds.length - 1) {
            nextPageIdIndex = 0;
        }
        viewPager.setId(pageIndicatorIds[nextPageIdIndex]);
        nextPageIdIndex++;
        rootGroup.addView(viewPager);
        return viewPager;
    }

    private List<Fragment> buildFragmentList(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementsBeans, Fragment fragment, PHMEntity.GroupsBean group) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{elementsBeans, fragment, group}, this, changeQuickRedirect, false, 5824, new Class[]{List.class, Fragment.class, PHMEntity.GroupsBean.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        Logger3.log("CalendarFragment getFragmentList ");
        List<Fragment> fragments = new ArrayList<>();
        this.tabTitles = new ArrayList();
        for (int i = 0; i < elementsBeans.size(); ++i) {
            // When the element name equals today's weekday in Chinese, that tab is titled 今 and
            // its index becomes selectedIndex; every other tab keeps its element name.
            String name = elementsBeans.get(i).elementDatas.get(0).getName();
            if (name.equals(DateUtils2.getWeekdayChinese(DateUtils2.getToday()))) {
                this.selectedIndex = i;
                this.tabTitles.add("今");
            } else {
                this.tabTitles.add(name);
            }
            // Each page name is fragment_name_flag, storey name and element name joined by
            // underscores, and it is passed with the element's ChannelID to
            // ChannelFragmentFactory.
            StringBuffer buffer = new StringBuffer();
            buffer.append(fragment.getArguments().getString("fragment_name_flag"))
                    .append("_").append(group.storeyName).append("_").append(name);
            fragments.add(ChannelFragmentFactory.newInstance(elementsBeans.get(i).extraData.ChannelID,
                    buffer.toString()));
        }
        return fragments;
    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> newData) {
    }

    /**
     * Serves the prebuilt fragment list by position; its count is the list size, which matches the
     * number of tab titles.
     */
    public class PageAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<Fragment> fragments;

        PageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5826, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5827, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return this.fragments.size();
        }
    }
}
