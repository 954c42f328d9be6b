/*
 * Base holder for a home-page group. It keeps page, card, group and channel context set through
 * setters, and offers shared helpers that subclasses call while binding items. Its binding hooks
 * and StateListener callbacks are empty here, so subclasses override the ones they need. Click
 * reporting builds a ReportInfo from pageName, cardInfo and groupInfo, so bindGroup and the
 * setters should run before buildItemData or formatItemKey for those values to be filled. Most
 * helpers first offer the call to PatchProxy and return early when it reports the call as
 * supported.
 */
package gmcc.video.sdk;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity.GroupsBean;
import gmcc.g5.retrofit.entity.PHMEntity.NavsBean.PageListBean.ElementsBean;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.HashMap;

public class SubscribeCallback implements StateListener {
  /**
   * Redirect handle passed to every PatchProxy.proxy call in this class, including the calls in
   * its static methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  protected String groupId;
  protected BaseAttr cardInfo;
  /**
   * Built by bindGroup and null until then; it is passed into every ReportInfo this class creates.
   */
  protected BaseAttr groupInfo;
  protected String channelTag;
  protected GroupsBean group;
  protected PHMDataManager dataManager;
  protected String pageName;
  protected String pageTitle;

  public void setChannelTag(String channelTag) {
    this.channelTag = channelTag;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setCardInfo(BaseAttr cardInfo) {
    this.cardInfo = cardInfo;
  }

  public BaseAttr getCardInfo() {
    return cardInfo;
  }

  public void setPageName(String pageName) {
    this.pageName = pageName;
  }

  public void setPageTitle(String pageTitle) {
    this.pageTitle = pageTitle;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onSelected(int position) {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onReset() {
  }

  @Override
  public void onScrolled(int scrollTop) {
  }

  @Override
  public void onRangeChanged(int start, int count) {
  }

  @Override
  public void onIndexChanged(int index) {
  }

  /**
   * Both bind hooks are empty here; BannerItemHolder overrides onBindGroupWithData to do its
   * setup.
   */
  public void onBindGroup(Fragment fragment,BaseViewHolder baseViewHolder, GroupsBean group) {

  }

  public void onBindGroupWithData(Fragment fragment, BaseViewHolder baseViewHolder,
      GroupsBean group, final PHMDataManager dataManager) {

  }

  public void setDataManager(PHMDataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * The group code prefers a non-empty extraData.ChannelID and falls back to group.id; for
   * example, ChannelID "" with id "g1" gives "g1". storeyPos is stored in its string form.
   */
  public void bindGroup(GroupsBean group) {
    if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 5523,
        new Class[]{GroupsBean.class}, Void.TYPE).isSupported) {
      return;
    }
    String groupCode;
    if (group.extraData != null && !TextUtils.isEmpty(group.extraData.ChannelID)) {
      groupCode = group.extraData.ChannelID;
    } else {
      groupCode = group.id;
    }
    groupInfo = new BaseAttr(groupCode, group.storeyName, String.valueOf(group.storeyPos));
  }

  public void setGroup(GroupsBean group) {
    this.group = group;
  }

  /**
   * Reports the click with a route built from the index and element, then passes the returned id
   * to reportItemClick. The same id is returned so the caller can forward it, as BannerItemHolder
   * does when it jumps.
   */
  public String buildItemData(int elementIndex, ElementsBean elementsBean) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(elementIndex), elementsBean}, this, changeQuickRedirect, false, 5524, new Class[]{Integer.TYPE, ElementsBean.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    String reportId = EventReporter.reportClickWithSource(new ReportInfo(pageName, cardInfo, groupInfo,ElementManager.getInstance().buildRouteInfo(elementIndex, elementsBean)),pageTitle);
    reportItemClick(reportId, elementsBean);
    return reportId;
  }

  /**
   * Uses the same report context as buildItemData but takes ready-made content and doesn't call
   * reportItemClick afterwards.
   */
  public String formatItemKey(BaseContentAttr content) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5525, new Class[]{BaseContentAttr.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    return EventReporter.reportClickInfo(new ReportInfo(pageName, cardInfo, groupInfo,content));
  }

  /**
   * Builds the ReportInfo from the current context without sending a report.
   */
  public ReportInfo createItemInfo(BaseContentAttr content) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5526, new Class[]{BaseContentAttr.class}, ReportInfo.class);
    if (result.isSupported) {
      return (ReportInfo) result.result;
    }
    return new ReportInfo(pageName, cardInfo, groupInfo, content);
  }

  /**
   * This default only logs a message; a subclass override can do the actual reporting.
   */
  public void reportItemClick(String reportId, ElementsBean elementsBean) {
    if (PatchProxy.proxy(new Object[]{reportId, elementsBean}, this, changeQuickRedirect, false, 5527, new Class[]{String.class, ElementsBean.class}, Void.TYPE).isSupported) {
      return;
    }
    Logger3.log(new Object[] {"not support BaseItemHolder#hwClickItemReport"});
  }

  public void addItemDecorations(RecyclerView recyclerView, HashMap<String,Integer> margins, String dslTarget) {

    if (PatchProxy.proxy(new Object[]{recyclerView, margins, dslTarget}, this, changeQuickRedirect, false, 5528, new Class[]{RecyclerView.class, HashMap.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    // A null or empty dslTarget counts as "0" and gets the default spacing; any other value adds a
    // DecorationItem. Both paths add a decoration only when the list has none yet, so rebinding
    // does not stack them.
    String isHasTarget = "0";
    if (TextUtils.isEmpty(dslTarget)){
      isHasTarget="0";
    }else {
      isHasTarget=dslTarget;
    }
    if (isHasTarget.equals("0")){
      addDefaultDecoration(recyclerView, margins);
    }else {
      if (recyclerView.getItemDecorationCount() == 0) {
        recyclerView.addItemDecoration(new DecorationItem(margins));
      }
    }
  }

  public void addDefaultDecoration(RecyclerView recyclerView, HashMap<String,Integer> margins) {
    if (PatchProxy.proxy(new Object[]{recyclerView, margins}, this, changeQuickRedirect, false, 5529, new Class[]{RecyclerView.class, HashMap.class}, Void.TYPE).isSupported) {
      return;
    }
    // Adds spacing only to a list that has no decoration yet.
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(new SpacingItemDecoration(margins));
    }
  }

  /**
   * Here a true isFirstChild goes to applyFirstItemMargin, and false applies the full table below;
   * view types not listed keep their margins.
   */
  public void applyItemMargins(int viewType, boolean isFirstChild, View itemView) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(viewType), new Byte(isFirstChild ? (byte) 1 : (byte) 0), itemView}, this, changeQuickRedirect, false, 5530, new Class[]{Integer.TYPE, Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
      return;
    }
    if(isFirstChild){
      applyFirstItemMargin(viewType, itemView);
      return;
    }

    // Margins are changed on the item's existing params, so itemView must belong to a RecyclerView
    // for the cast to hold. For example, 1042 gets 18 dp sides, 12 dp top and 16 dp bottom.
    RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    switch(viewType) {
      case 1035:
        itemParams.setMargins(ConvertUtils.dp2px(18), ConvertUtils.dp2px(12), ConvertUtils.dp2px(18), ConvertUtils.dp2px(9));
        break;
      case 1036:
      case 1037:
      case 1038:
      case 1039:
      case 1041:
      case 1043:
      case 1044:
      case 1046:
      case 1047:
        itemParams.setMargins(0, ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(16));
        break;
      case 1042:
      case 1045:
      case 1051:
        itemParams.setMargins(ConvertUtils.dp2px(18), ConvertUtils.dp2px(12), ConvertUtils.dp2px(18), ConvertUtils.dp2px(16));
        break;
      default:
        break;
    }
  }

  /**
   * First items change only for type 1035, whose top margin becomes 0 while its sides and bottom
   * match the non-first table.
   */
  public void applyFirstItemMargin(int viewType, View itemView) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(viewType), itemView}, this, changeQuickRedirect, false, 5531, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
      return;
    }
    RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

    switch(viewType) {
      case 1035:
        itemParams.setMargins(ConvertUtils.dp2px(18), 0, ConvertUtils.dp2px(18), ConvertUtils.dp2px(9));
        break;
      default:
        break;
    }
  }

  public void loadImage(Fragment fragment, ImageView imageView, String url) {
    if (PatchProxy.proxy(new Object[]{fragment, imageView, url}, this, changeQuickRedirect, false, 5532, new Class[]{Fragment.class, ImageView.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    ImageLoader.loadCroppedImage(fragment, url, imageView, R.mipmap.glide_loading, 8);
  }

  public void bindCornerMark(CornerMarkView markView, ElementsBean elementsBean) {
    if (PatchProxy.proxy(new Object[]{markView, elementsBean}, this, changeQuickRedirect, false, 5533, new Class[]{CornerMarkView.class, ElementsBean.class}, Void.TYPE).isSupported) {
      return;
    }
    // A null or empty corner type hides the mark instead of showing a blank one.
    String cornerType = ElementManager.getInstance().getSuperScript(elementsBean);
    if (!TextUtils.isEmpty(cornerType)) {
      markView.setCornerType(cornerType);
      markView.setVisibility(View.VISIBLE);
    } else {
      markView.setVisibility(View.GONE);
    }
  }

  public void bindVideoState(VideoStateView stateView, ElementsBean elementsBean) {
    if (PatchProxy.proxy(new Object[]{stateView, elementsBean}, this, changeQuickRedirect, false, 5534, new Class[]{VideoStateView.class, ElementsBean.class}, Void.TYPE).isSupported) {
      return;
    }
    // A null element or extraData returns without touching visibility, so the view keeps whatever
    // state it had.
    if (elementsBean == null) {
      return;
    }
    if (elementsBean.extraData == null) {
      return;
    }
    // Priority is episode, then score, then duration, each shown with state code 1, 2 or 3. Only
    // the first non-empty value is shown; if all are empty the view is hidden.
    if (!EmptyUtils.isStringEmpty(elementsBean.extraData.VideoEpisode)) {
      stateView.showState(elementsBean.extraData.VideoEpisode, 1);
      stateView.setVisibility(View.VISIBLE);
    } else if (!EmptyUtils.isStringEmpty(elementsBean.extraData.VideoScore)) {
      stateView.showState(elementsBean.extraData.VideoScore, 2);
      stateView.setVisibility(View.VISIBLE);
    } else if (!EmptyUtils.isStringEmpty(elementsBean.extraData.VideoDuration)) {
      stateView.showState(elementsBean.extraData.VideoDuration, 3);
      stateView.setVisibility(View.VISIBLE);
    } else {
      stateView.setVisibility(View.GONE);
    }
  }

  public ViewSize bindViewSizeWithTags(final View itemView, int showType, String... otherTags) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{itemView, Integer.valueOf(showType), otherTags}, this, changeQuickRedirect, false, 5535, new Class[]{View.class, Integer.TYPE, String[].class}, ViewSize.class);
    if (result.isSupported) {
      return (ViewSize) result.result;
    }
    // Writes the computed width and height into the view's existing params and also returns the
    // size to the caller.
    ViewSize size = ViewSizeManager.getInstance().computeSpec(showType, false, otherTags);
    ViewGroup.LayoutParams params = itemView.getLayoutParams();
    params.width = size.getWidth();
    params.height = size.getHeight();
    return size;
  }

  public ViewSize bindViewSize(final View itemView, int showType) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{itemView, Integer.valueOf(showType)}, this, changeQuickRedirect, false, 5536, new Class[]{View.class, Integer.TYPE}, ViewSize.class);
    if (result.isSupported) {
      return (ViewSize) result.result;
    }
    // Passes a null tag array, not an empty one, through to computeSpec.
    return bindViewSizeWithTags(itemView, showType, (String[]) null);
  }

  public static void bindItemText(ElementsBean elementsBean, TextView textBox) {
    if (PatchProxy.proxy(new Object[]{elementsBean, textBox}, null, changeQuickRedirect, true, 5537, new Class[]{ElementsBean.class, TextView.class}, Void.TYPE).isSupported) {
      return;
    }
    // Delegates with a null contentKey.
    bindItemTextWithKey(elementsBean, textBox, null);
  }

  public static void bindItemTextWithKey(ElementsBean elementsBean, TextView descriptionView, String contentKey) {
    if (PatchProxy.proxy(new Object[]{elementsBean, descriptionView, contentKey}, null, changeQuickRedirect, true, 5538, new Class[]{ElementsBean.class, TextView.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    // Sets the element's title text. The colour is applied only when the lookup returns something
    // other than -1, so -1 keeps the view's current colour.
    descriptionView.setText(ElementManager.getInstance().getTitle(elementsBean));
    int color = PHMDataManager.getPbsDescriptionColor(elementsBean, contentKey);
    if (color != -1) {
      descriptionView.setTextColor(color);
    }
  }

  public static void bindItemTitle(ElementsBean elementsBean, TextView titleView) {
    if (PatchProxy.proxy(new Object[]{elementsBean, titleView}, null, changeQuickRedirect, true, 5539, new Class[]{ElementsBean.class, TextView.class}, Void.TYPE).isSupported) {
      return;
    }
    // Delegates with a null contentKey.
    bindItemTitleWithKey(elementsBean, titleView, null);
  }

  public static void bindItemTitleWithKey(ElementsBean elementsBean, TextView titleView, String contentKey) {
    if (PatchProxy.proxy(new Object[]{elementsBean, titleView, contentKey}, null, changeQuickRedirect, true, 5540, new Class[]{ElementsBean.class, TextView.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    // The name comes from the first entry of elementDatas, so that list must be non-null and
    // non-empty. The colour rule is the same as in bindItemTextWithKey.
    titleView.setText(ElementManager.getInstance().getElementName(elementsBean.elementDatas.get(0)));
    int color = PHMDataManager.getMaintitleTextColor(elementsBean, contentKey);
    if (color != -1) {
      titleView.setTextColor(color);
    }
  }

  public void loadGroupBackground(Fragment fragment, final View forView, GroupsBean group) {
    if (PatchProxy.proxy(new Object[]{fragment, forView, group}, this, changeQuickRedirect, false, 5541, new Class[]{Fragment.class, View.class, GroupsBean.class}, Void.TYPE).isSupported) {
      return;
    }
    // The target sets the loaded drawable as forView's background and puts the loading mipmap back
    // when the load is cleared.
    ImageLoader.loadImageIntoTarget(fragment, group.background, new CustomTarget() {

      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onResourceReady(Object resource, Transition transition) {
        // Casts and forwards to applyDrawable, which runs its own PatchProxy check.
        applyDrawable((Drawable) resource, transition);
      }

      public void applyDrawable(Drawable resource, Transition<? super Drawable> transition) {
        if (PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false, 5544, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported) {
          return;
        }
        forView.setBackground(resource);
      }

      @Override
      public void onLoadCleared(Drawable placeholder) {
        if (PatchProxy.proxy(new Object[]{placeholder}, this, changeQuickRedirect, false, 5545, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
          return;
        }
        forView.setBackgroundResource(R.mipmap.glide_loading);
      }
    });
  }

  public void applyGroupColor(BaseViewHolder baseViewHolder, GroupsBean group) {
    if (PatchProxy.proxy(new Object[]{baseViewHolder, group}, this, changeQuickRedirect, false, 5542, new Class[]{BaseViewHolder.class, GroupsBean.class}, Void.TYPE).isSupported) {
      return;
    }
    // A null group, extraData or ResourceGroupColor leaves the background unchanged.
    if (group != null) {
      if (group.extraData != null) {
        if (group.extraData.ResourceGroupColor != null) {
          Integer colorValue = null;
          try {
            // Color.parseColor throws on text it cannot parse; the caught exception leaves
            // colorValue null, so the method returns without change. A value such as "#FF0000"
            // sets an opaque red background.
            colorValue = Color.parseColor(group.extraData.ResourceGroupColor);
          } catch (Exception e) {
          }
          if (colorValue == null) {
            return;
          }
          baseViewHolder.itemView.setBackgroundColor(colorValue.intValue());
        }
      }
    }
  }

  public void applyMoreMargin(MoreChangeView moreChangeView) {
    if (PatchProxy.proxy(new Object[]{moreChangeView}, this, changeQuickRedirect, false, 5543, new Class[]{MoreChangeView.class}, Void.TYPE).isSupported) {
      return;
    }
    // The bottom margin is 16 dp when any button is visible and 0 otherwise; the sides are 18 dp
    // either way.
    if (moreChangeView.isAnyButtonVisible()) {
      moreChangeView.setMoreMargins(ConvertUtils.dp2px(18), 0, ConvertUtils.dp2px(18), ConvertUtils.dp2px(16));
    } else {
      moreChangeView.setMoreMargins(ConvertUtils.dp2px(18), 0, ConvertUtils.dp2px(18), ConvertUtils.dp2px(0));
    }
  }
}
