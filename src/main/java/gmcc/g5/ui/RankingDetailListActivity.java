/*
 * Shows a set of ranking lists as swipeable pages under a scrollable title strip. start packs the
 * elements, a channel id and a title into intent extras, and initContent reads them back before
 * building the views. createFragments makes one RankingDetailFragment per element, titled with the
 * name of the element's first data item, and records the page whose ChannelID matches the
 * requested channel. That page opens first, and the title strip and pager are bound so taps and
 * swipes stay in step.
 */
package gmcc.g5.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bellarel.basemodel.base.BaseBarActivity;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.video.sdk.PhmTitleAdapter;
import gmcc.video.sdk.R;
import gmcc.video.sdk.RankingDetailFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class RankingDetailListActivity extends BaseBarActivity {

    /**
     * Replaced by the list from the intent in initContent, so the initial empty list is only a
     * placeholder.
     */
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = new ArrayList<>();

    private String channelId;

    /**
     * Index of the first page shown; it stays 0 when no element matches channelId.
     */
    private int startIndex = 0;

    /**
     * Filled by createFragments and then used to build the title adapter.
     */
    private List<String> titles;

    public static void start(Context context, String channelId, ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String name) {
        Intent intent = new Intent(context, RankingDetailListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("elementsBeans", elements);
        bundle.putString("channelID", channelId);
        bundle.putString("name", name);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_rankingdetail_list;
    }

    @Override
    public void initContent() {
        Intent intent = getIntent();
        elements = intent.getParcelableArrayListExtra("elementsBeans");
        channelId = intent.getStringExtra("channelID");
        baseBar.setLeftTitle(intent.getStringExtra("name"));
        initContentView();
    }

    public void initContentView() {
        MagicIndicator magicIndicator = findViewById(R.id.activity_ranking_mi);
        ViewPager mViewPager = findViewById(R.id.activity_order_view_pager);
        // Must run before the title adapter is built, because it fills titles and sets startIndex.
        List<Fragment> fragments = createFragments(elements);
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        PhmTitleAdapter phmTitleAdapter = new PhmTitleAdapter(titles);
        phmTitleAdapter.setOnPagerTitleClickListener(new PhmTitleAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        mCommonNavigator.setAdapter(phmTitleAdapter);
        mViewPager.setAdapter(new RankingPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps one neighbouring page on each side alive while swiping.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(startIndex);
        // Tells the navigator the starting page so the highlighted title matches the page that
        // opens first.
        mCommonNavigator.onPageSelected(startIndex);
        magicIndicator.setNavigator(mCommonNavigator);

        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Transparent divider whose intrinsic width puts a 5 dp gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getApplicationContext(), 5);
            }
        });

        // Forwards pager scroll and selection events to the indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    /**
     * Serves the prebuilt fragment list in order, so page position equals element index.
     */
    public class RankingPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        RankingPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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


    /**
     * 创建Fragment并收集标题
     */
    private List<Fragment> createFragments(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        List<Fragment> fragmentList = new ArrayList<>();
        titles = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            //获取焦点frgament下标
            if (!TextUtils.isEmpty(channelId) && channelId.equals(elements.get(i).extraData.ChannelID)) {
                startIndex = i;
            }
            // Each element needs non-null extraData and at least one elementDatas entry, or
            // building the page list throws.
            titles.add(elements.get(i).elementDatas.get(0).getName());
            fragmentList.add(RankingDetailFragment.newInstance(elements.get(i).extraData.ChannelID));
        }
        return fragmentList;
    }
}
