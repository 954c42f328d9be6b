/*
 * Turns a group's elements into an auto-playing, looping carousel and sizes it from the group's
 * optional extra data. A tap on a page goes through the shared element manager to navigation. The
 * banner view is kept in a field so that onStart and onStop can resume or pause auto-play with the
 * host's lifecycle. After setup, refreshBanner uses the banner's tag to skip the adapter refresh
 * when the same group object is bound again.
 */
package gmcc.video.sdk;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Banner
 * 样式码：1035
 */
public class BannerGroupHolder extends BaseItemHolder {
    private Banner banner;
    /**
     * Holds the size flag from the last bind that had extra data. A bind with null extraData
     * leaves it unchanged, and it is passed to the page holder built during that bind.
     */
    private String bannerSizeFlag = "";

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean group, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment,helper,group,dataManager);
        ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(group.id);
        // 获取Banner组件
        banner = helper.getView(R.id.style1_1_item_convenient_banner);

        applyItemMargins(1035, group.isTopGroup(), banner);
        // 设置Banner尺寸
        if (group.extraData == null) {
            // With no extra data, the default size for style 1035 is used. Otherwise the group's
            // flag selects the size and is also kept for the page holder.
            bindViewSize(banner, 1035);
        } else {
            bannerSizeFlag = group.extraData.BannerSizeFlag;
            bindViewSizeWithTags(banner, 1035, group.extraData.BannerSizeFlag);
        }


        // 初始化Banner

       banner

                .setAutoPlay(true)
                .setBannerStyle(6)
                .setIndicatorGravity(7)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(5000)
                .setLoop(true)
                .setPages(elements, new Style1BannerHolder(bannerSizeFlag))
                .start();

        // 设置点击事件
        banner.setOnBannerClickListener((list, position) -> {
            // A position past the list, for example position 3 with three elements, returns
            // without registering or navigating.
            if(position>=elements.size()){
                return ;
            }
            // The full element list is registered before the jump, so the manager sees every page
            // the banner showed.
            ElementManager.getInstance().setElementList(elements);

            String itemDataList = buildItemData(position, elements.get(position));
            ElementManager.getInstance().jumpByElement(fragment, elements.get(position),itemDataList,cardInfo.id);
        });

        refreshBanner(group);
        applyGroupColor(helper,group);
    }

    private void  refreshBanner(PHMEntity.GroupsBean group ){

        // The check compares by identity. Binding the same group object again returns here, while
        // a different group is stored as the tag and triggers the adapter notification below.
        if(banner!=null&&banner.getTag()==group) return;
        banner.setTag(group);

        // Reads Banner's private viewPager field by reflection. Any failure, such as the field not
        // being found or the pager being null, is caught and printed, and the banner is left as it
        // is.
        try {
            // 1. 获取ViewPager字段对象
            Field field = Banner.class.getDeclaredField("viewPager");
            // 2. 设置字段可访问（反射默认不允许）
            field.setAccessible(true);
            // 3. 获取实例中的viewPager对象
            ViewPager viewPager = (ViewPager) field.get(banner);
            if (viewPager.getAdapter() != null) {
                // 局部刷新关键：仅通知数据变化
                viewPager.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        // Auto-play starts only when the banner is prepared and not already running, so repeated
        // onStart calls do not restart it.
        if (banner != null && banner.isPrepare() && !banner.isStart()) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        // Auto-play stops only when the banner is prepared and running, which mirrors the check in
        // onStart.
        if (banner != null && banner.isPrepare() && banner.isStart()) {
            banner.stopAutoPlay();
        }
    }
}
