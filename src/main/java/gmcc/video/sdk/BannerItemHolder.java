/*
 * Binds a banner group on the home page. It looks up the group's elements through the data manager
 * and hides the banner when there are none. Otherwise it sets up an auto-playing, looping carousel
 * over them. A click on a page is reported through buildItemData, and the element is then handed
 * to ElementManager to navigate. The bound banner and the element list stay in fields, so the
 * StateListener callbacks onStart and onStop can later resume or pause auto-play, and the click
 * listener can index into the list.
 */
package gmcc.video.sdk;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;

import gmcc.g5.retrofit.entity.PHMEntity.GroupsBean;
import gmcc.g5.retrofit.entity.PHMEntity.NavsBean.PageListBean.ElementsBean;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

public class BannerItemHolder extends SubscribeCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Assigned on every bind and null until the first one, which is why onStart and onStop check it
   * before use.
   */
  private Banner banner;
  private ArrayList<ElementsBean> elements;

  @Override
  public void onBindGroupWithData(Fragment fragment,BaseViewHolder baseViewHolder, GroupsBean group,
      PHMDataManager dataManager) {
    if (PatchProxy.proxy(new Object[]{fragment,baseViewHolder, group, dataManager}, this, changeQuickRedirect, false, 5546, new Class[]{Fragment.class,BaseViewHolder.class, GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onBindGroupWithData(fragment,baseViewHolder, group, dataManager);
    elements = dataManager.getElements(group.id);
    banner = baseViewHolder.getView(R.id.item_convenient_banner);
    // A null or empty list hides the banner and skips all setup. The banner and elements fields
    // are still overwritten by this bind.
    if (elements == null || elements.size() == 0) {
      banner.setVisibility(View.GONE);
      return;
    }
    banner.setVisibility(View.VISIBLE);
    HomeBannerViewHolder bannerViewHolder;
    boolean isTopBanner=false;
    // Only the exact string "1" marks a top banner, which gets no side margin; any other value
    // gets 10 dp on each side. group.extraData must be non-null here.
    if ("1".equals(group.extraData.isTopBanner)){
      isTopBanner=true;
      bannerViewHolder = new HomeBannerViewHolder(true);
      setBannerMargin(0);
    }else {
      bannerViewHolder = new HomeBannerViewHolder(false);
      setBannerMargin(10);
    }

    // Pages come from the element list and start at index 0, advancing every 5000 ms and looping
    // back after the last one.
    banner.setAutoPlay(true)
            .setBannerStyle(6)
            .setIndicatorGravity(7)
            .setBannerAnimation(Transformer.Default)
            .setDelayTime(5000)
            .setLoop(true)
            .setCurrentPage(0)
            .setPages(elements, bannerViewHolder)
            .start();

    // The listener reads the elements field at click time, not a copy, so position indexes
    // whatever list the latest bind stored.
    banner.setOnBannerClickListener((v, position) -> {
      if (PatchProxy.proxy(new Object[]{fragment,v, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5550, new Class[]{Fragment.class,List.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
      }
      // The whole list goes to ElementManager before the jump, and the report id returned by
      // buildItemData travels with the clicked element.
      ElementManager.getInstance().setElementList(elements);
      String dius = buildItemData(position, elements.get(position));
      ElementManager.getInstance().jumpByElement(fragment, elements.get(position),dius,ClickSource.BANNER);
    });

    applyGroupColor(baseViewHolder, group);
      // Size rule 1001 is applied last, with the top-banner flag choosing its variant.
      if (isTopBanner) {
        ViewSizeManager.getInstance().applySize(banner, 1001,true);
      }else {
        ViewSizeManager.getInstance().applySize(banner, 1001,false);
      }
  }

  private void setBannerMargin(int marginVal) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(marginVal)}, this, changeQuickRedirect, false, 5547, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // Left and right margins take marginVal dp and the bottom is fixed at 20 dp; for example,
    // setBannerMargin(0) leaves only the 20 dp bottom gap.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(banner.getLayoutParams());
    params.setMargins(ConvertUtils.dp2px(marginVal), 0, ConvertUtils.dp2px(marginVal), ConvertUtils.dp2px(20));
    banner.setLayoutParams(params);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5548, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    // Resumes only a banner that is prepared and not already playing, so repeated onStart calls
    // don't restart it.
    if (banner != null && banner.isPrepare() && !banner.isStart()) {
      banner.startAutoPlay();
    }
  }

  @Override
  public void onStop() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5549, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    // Pauses only a prepared banner that is currently playing; a null or unprepared banner is left
    // alone.
    if (banner != null && banner.isPrepare() && banner.isStart()) {
      banner.stopAutoPlay();
    }
  }

}
