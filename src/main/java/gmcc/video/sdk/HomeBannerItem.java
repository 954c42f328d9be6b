/*
 * Renders a home-page floor as a titled, horizontally sliding banner of video elements, then adds
 * to each slide an episode label fetched from the VOD details service. onBindGroupWithData shows
 * or hides the title bar and builds the banner through setupBanner. It then sends one details
 * request per element; each response writes a label into the matching element's extraData and
 * refreshes the adapter. The banner adapter and the detail callbacks share the same element list
 * and the adapter field, so labels written later appear on the next redraw. Content ids are pulled
 * out of each element's action URL by getActionParam, and a click on a slide hands the whole list
 * to ElementJumpManager for navigation.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.FiveGVodDetailsEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.banner.DiscreteScrollView;
import gmcc.home.phm.manager.PHMDataManager;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class HomeBannerItem extends BaseItemHolder {
    /**
     * Robust hot-patch hook checked at the top of each method: when a patch is loaded and the
     * PatchProxy result is supported, the method returns early or returns the patched result
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced on every bind, so the detail callbacks refresh whichever adapter is current, not
     * necessarily the one that existed when the request was sent.
     */
    private BannerAdapter adapter;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager phmDataManager) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, group, phmDataManager}, this, changeQuickRedirect, false, 5828, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, group, phmDataManager);
        // Elements come from the data manager keyed by the group id. This same list object is
        // handed to the banner adapter and scanned by every detail callback, which is why label
        // writes show up after a refresh.
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = phmDataManager.getElements(group.id);
        // The first entry of the group's name list is the title; an empty value hides the title
        // bar instead of binding it.
        String title = group.name.size() > 0 ? group.name.get(0).value : "";
        RelativeLayout rl_title = holder.getView(R.id.rl_title);
        if (TextUtils.isEmpty(title)) {
            rl_title.setVisibility(View.GONE);
        } else {
            rl_title.setVisibility(View.VISIBLE);
            bindTitleBar(fragment, holder, group, title);
        }
        // The banner is built before any detail request is sent, so the adapter field is already
        // set when responses call notifyDataSetChanged.
        setupBanner(fragment, holder, elements);
        for (int i = 0; i < elements.size(); i++) {
            // Sends one request per element, keyed by the ContentID parameter of the action URL of
            // the element's first elementData; with N elements this sends N independent requests.
            VodApi2.fetchVodDetails(getContentId(elements.get(i).elementDatas.get(0)), new ResultCallback2<FiveGVodDetailsEntity>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FiveGVodDetailsEntity success) {
                    if (PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 5833, new Class[]{FiveGVodDetailsEntity.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Every element whose content id equals the returned VOD id gets the label, so
                    // one response updates all copies of the same content in the floor.
                    for (PHMEntity.NavsBean.PageListBean.ElementsBean item : elements) {
                        if (getContentId(item.elementDatas.get(0)).equals(success.VODDetail.ID)) {
                            // A count of zero or less gives the full-series label; otherwise, for
                            // episodeCount 12, the label becomes 更新至12集.
                            if (success.VODDetail.episodeCount <= 0) {
                                item.extraData.setItem_42_bottomLabel("全集");
                            } else {
                                item.extraData.setItem_42_bottomLabel("更新至" + success.VODDetail.episodeCount + "集");
                            }
                        }
                    }
                    // Redraws all slides so bindItem reads the new bottom label.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(String msg, int code) {

                }
            });
        }
        applyGroupColor(holder, group);
    }

    /**
     * Sets the title text and loads the group's background image into the title icon, with
     * glide_loading as the placeholder.
     */
    private void bindTitleBar(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, String title) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, group, title}, this, changeQuickRedirect, false, 5829, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText(R.id.home_item_subscribe_bar_title, title);
        ImageView imageView = holder.getView(R.id.home_item_subscribe_bar_icon);
        ImageLoader.loadImage(fragment, group.background, imageView, R.mipmap.glide_loading);
    }

    private void setupBanner(Fragment fragment, BaseViewHolder holder, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementsBeans) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, elementsBeans}, this, changeQuickRedirect, false, 5830, new Class[]{Fragment.class, BaseViewHolder.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        DiscreteScrollView rvBanner = holder.getView(R.id.home_item_cloud_game_banner);
        // The banner view is sized by ScreenSizer with the same 1049 value that
        // createBaseViewHolder applies to each slide.
        ScreenSizer.getInstance().applySize(rvBanner, 1049, false, "");
        // These title and message views sit outside the banner and are rewritten whenever the
        // centered slide changes.
        TextView item42Title = holder.getView(R.id.home_item_42_item_title);
        TextView item42Msg = holder.getView(R.id.home_item_42_item_msg);
        rvBanner.setSlideOnFling(false);
        // The transformer scales slides between 0.89 and 1.0 as they move.
        rvBanner.setItemTransformer(
                new ItemTransformer.TransformerBuilder()
                        .setMinScale(0.89f)
                        .setMaxScale(1.0f)
                        .build()
        );
        rvBanner.setOverScrollEnabled(true);
        rvBanner.setSlideOnFlingThreshold(1000);
        // A new adapter over the element list is created on every bind and wrapped by
        // ScrollAdapterWrapper before it is attached.
        this.adapter = new BannerAdapter(fragment, elementsBeans);
        rvBanner.setAdapter(ScrollAdapterWrapper.wrap(this.adapter));
        rvBanner.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder currentItemHolder, int currentPosition) {
                if (PatchProxy.proxy(new Object[]{currentItemHolder, Integer.valueOf(currentPosition)}, this, changeQuickRedirect, false, 5834, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A null holder leaves the title and message with their previous text. Otherwise
                // the element read from the item view's tag supplies its first name value (or
                // empty) and extraData.elementTitle.
                if (currentItemHolder != null) {
                    PHMEntity.NavsBean.PageListBean.ElementsBean item = (PHMEntity.NavsBean.PageListBean.ElementsBean) currentItemHolder.itemView.getTag();
                    item42Title.setText(item.elementDatas.get(0).name.size() > 0 ? item.elementDatas.get(0).name.get(0).value : "");
                    item42Msg.setText(item.extraData.elementTitle);
                }
            }
        });
    }

    /**
     * Shorthand for the ContentID parameter of the action URL; it returns the empty string when
     * the URL or the parameter is absent.
     */
    public String getContentId(PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean bind_contentId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bind_contentId}, this, changeQuickRedirect, false, 5831, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getActionParam(bind_contentId, "ContentID");
    }

    // Returns the decoded value of the matching parameter in the element's action URL, or "" if absent
    public String getActionParam(PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean, String actionParamName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{elementDatasBean, actionParamName}, this, changeQuickRedirect, false, 5832, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null inputs, a missing action or an empty URL all give the empty string rather than
        // null.
        if (elementDatasBean == null || actionParamName == null) {
            return "";
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.ElementActionBean elementAction = elementDatasBean.elementAction;
        if (elementAction == null) {
            return "";
        }
        String actionURL = elementAction.actionURL;
        if (TextUtils.isEmpty(actionURL)) {
            return "";
        }
        // Worked case: for a=1&ContentID=abc%20d, the piece ContentID=abc%20d contains the name,
        // splits into exactly two parts and decodes to abc d. A piece matches when the name
        // appears anywhere in it, and the loop does not stop, so the last matching piece wins.
        // Pieces that do not split into exactly two parts around = are skipped.
        String[] split = actionURL.split("&");
        String targetValue = "";
        for (String s : split) {
            if (!TextUtils.isEmpty(s) && s.contains(actionParamName)) {
                String[] split2 = s.split("=");
                if (split2.length == 2) {
                    targetValue = URLDecoder.decode(split2[1]);
                }
            }
        }
        return targetValue;
    }

    /**
     * Binds each element to a slide of the style-42 layout, keeping the fragment for navigation
     * and its context for image loading.
     */
    public class BannerAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private Fragment fragment;

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (PHMEntity.NavsBean.PageListBean.ElementsBean) item);
        }

        public BannerAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
            super(R.layout.home_item_style42_adapter_layout, list);
            // The context is captured once at construction and used for every later image load.
            this.context = fragment.getContext();
            this.fragment = fragment;
        }

        @Override
        public BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(layoutResId)}, this, changeQuickRedirect, false, 5835, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
            if (result.isSupported) {
                return (BaseViewHolder) result.result;
            }
            // Each slide's item view is sized after the base holder is created, so sizing happens
            // once per holder rather than on every bind.
            BaseViewHolder holder = super.createBaseViewHolder(parent, layoutResId);
            holder.itemView.getLayoutParams();
            ScreenSizer.getInstance().applySize(holder.itemView, 1049);
            return holder;
        }

        public void bindItem(BaseViewHolder holder, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
            if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 5836, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageView videoPlayRecommendImage = holder.getView(R.id.video_play_recommend_image);
            RelativeLayout itemRoot = holder.getView(R.id.rl_item);
            // Only the first elementData supplies the image, which is loaded cropped with the
            // loading placeholder.
            PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean data = item.elementDatas.get(0);
            ImageLoader.loadCroppedImage(
                    this.context, data.contentURL, videoPlayRecommendImage,
                    R.mipmap.glide_loading, 8);
            // An empty superscript from ElementJumpManager hides the corner mark; any other value
            // sets the mark type and shows it.
            String corMark = ElementJumpManager.getInstance().getSuperScript(item);
            CornerMarkView beMemberView = holder.getView(R.id.video_play_recommend_flag);
            if (!TextUtils.isEmpty(corMark)) {
                beMemberView.setCornerType(corMark);
                beMemberView.setVisibility(View.VISIBLE);
            } else {
                beMemberView.setVisibility(View.GONE);
            }
            // Until a detail response sets item_42_bottomLabel, the slide shows the full-series
            // label as a default.
            if (!TextUtils.isEmpty(item.extraData.item_42_bottomLabel)) {
                holder.setText(R.id.item_video_name, item.extraData.item_42_bottomLabel);
            } else {
                holder.setText(R.id.item_video_name, "全集");
            }
            holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5837, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The position is read from the holder at click time. The adapter's full data
                    // list is registered with ElementJumpManager before the jump, which also
                    // receives the card id from the base holder.
                    String data = buildItemData(holder.getPosition(), item);
                    ElementJumpManager.getInstance().setElementList((ArrayList) getData());
                    ElementJumpManager.getInstance().jumpByElement(fragment, item, data, cardInfo.id);
                }
            });
            // Stores the element as the tag of the rl_item view; the banner's item-changed
            // listener reads an element back from the item view's tag.
            holder.setTag(R.id.rl_item, item);
        }
    }
}
