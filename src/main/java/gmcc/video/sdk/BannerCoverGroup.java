/*
 * Shows one home-page group as a looping, auto-playing carousel of its elements, laid over a
 * background image taken from the group's background field. onBindGroupWithData looks up the
 * elements by group id and hides the whole item when there are none. Otherwise it loads the
 * background, starts the carousel and then sizes the back cover. The banner and elements fields
 * are reassigned on every bind, and the click listener reads them when a page is tapped.
 */
package gmcc.video.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

public class BannerCoverGroup extends SubscribeCallback {

    private Banner banner;
    /**
     * Holds the list from the latest bind, which the click listener hands to ElementManager as the
     * whole group before jumping.
     */
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean channel, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, holder, channel, dataManager);
        elements = dataManager.getElements(channel.id);
        RelativeLayout bannerRoot = holder.getView(R.id.item_back_cover_group);
        ImageView backCover = holder.getView(R.id.home_item_banner_back_cover_iv);
        banner = holder.getView(R.id.item_back_cover_banner);

        // Null and empty lists are treated alike: the root is hidden and the background, carousel
        // and sizing steps are all skipped.
        if (elements == null || elements.size() == 0) {
            bannerRoot.setVisibility(View.GONE);
            return;
        }

        loadBackground(fragment,channel,backCover);
        bindBanner(fragment, elements);
        bindBackCover(bannerRoot);
    }

    private void bindBackCover(View root) {
        View view = root.findViewById(R.id.home_item_banner_back_cover_iv);
        ViewSizeManager.getInstance().applySize(view, 1024, false, "");
    }

    private void bindBanner(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        HomeBannerViewHolder viewHolder = new HomeBannerViewHolder(false);
        // Style, gravity and delay constants go to the Banner library unchanged; setPages takes
        // the elements with a holder that renders each page.
        banner.setAutoPlay(true)
                .setBannerStyle(6)
                .setIndicatorGravity(7)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(5000)
                .setLoop(true)
                .setPages(elements, viewHolder)
                .start();
        ViewSizeManager.getInstance().applySize(banner, 1024);
        // The tapped element is looked up by position in this bind's list, so positions match the
        // order given to setPages.
        banner.setOnBannerClickListener((view, position) -> {
            String bannerInfo = buildItemData(position,elements.get(position));
            ElementManager.getInstance().setElementList(this.elements);
            ElementManager.getInstance().jumpByElement(fragment,elements.get(position),bannerInfo, ClickSource.CLICK_FROM_B);
        });
    }

    private void loadBackground(Fragment fragment, PHMEntity.GroupsBean channel, ImageView backCover) {
        ImageLoader.loadImage(fragment, channel.background, backCover);
    }

}
