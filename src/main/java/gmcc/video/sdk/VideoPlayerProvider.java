/*
 * Binds a group that pairs an inline video player with a horizontal row of recommended videos. The
 * element list, selected element, cached video info and player calls are inherited state. This
 * class wires the play and sound buttons, builds the row adapter once, and handles a row tap in a
 * fixed order. That order is: release the player, load the tapped video's details from the soft
 * timed cache, show its cover, redraw the row, and auto-play when the cached info is complete. The
 * play icon and cover are hidden when playback starts on a playable item. They reappear on release
 * or on a player error.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.List;

public class VideoPlayerProvider extends BaseVideoItemHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These views come from the most recently bound holder; each bind overwrites them, and the
     * play-state methods below read them.
     */
    private ImageView playIv;
    private ImageView videoBgIv;
    private ImageView soundIv;
    private FrameLayout playerContainer;
    /**
     * Created on the first bind only and reused after that, so it keeps the elements list it
     * received then; later binds only reattach it and replace its child-click listener.
     */
    private VideoRecommendAdapter adapter;
    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean item
            , PHMDataManager dataManager) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, item, dataManager}, this, changeQuickRedirect, false, 5868, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, item, dataManager);
        playerContainer = holder.getView(R.id.item_style49_player_container);
        videoBgIv = holder.getView(R.id.style49_video_bg);
        soundIv = holder.getView(R.id.iv_sound);
        playIv = holder.getView(R.id.home_item_style49_play_iv);
        // A tap on the play icon hands control to clickPlay, which decides how to start playback.
        playIv.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5878, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            clickPlay();
        });
        RecyclerView recyclerView = holder.getView(R.id.home_item_cloud_game_banner);
        if (adapter == null) {
            adapter = new VideoRecommendAdapter(fragment, elements);
        }
        recyclerView.setAdapter(adapter);
        soundIv.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5877, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Flips mute, then marks the icon selected while sound is on, that is, when the player
            // is not muted.
            setMute(!isMute());
            soundIv.setSelected(!isMute());
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter1, view, new Integer(position)}, this, changeQuickRedirect, false, 5876, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only taps on rl_item are handled, the child the row adapter registers. The order
            // matters: releasing first restores the cover and play icon. selectVideo then loads
            // the new element and its cached info, and the cover follows that element. The redraw
            // moves the highlight before any autoplay starts.
            if (view.getId() == R.id.rl_item) {
                releasePlayer();
                selectVideo(position);
                showSpecialCover(element);
                adapter1.notifyDataSetChanged();
                if (checkVideoInfoComplete()) {
                    autoPlay();
                }
            }
        });
    }

    /**
     * Takes the tapped element's content id and reads its main info, play URL and resume position
     * from SoftTimedCache, each under its own key prefix; sub info is keyed by getVideoId()
     * instead. A missing cache entry yields null, and a missing position means playback starts at
     * 0. For example, content id "A" is looked up as mainVideoKeyPrefix + "A".
     */
    private void selectVideo(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5869, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        element = elements.get(position);
        String contentId = ElementJumpManager.getInstance().getContentId(element.elementDatas.get(0));
        mainVideoInfo = (FiveGFeaturesEntity.VODsBean) SoftTimedCache.get(mainVideoKeyPrefix + contentId);
        subVideoInfo = (FiveGFeaturesEntity.VODsBean) SoftTimedCache.get(subVideoKeyPrefix + getVideoId());
        playUrl = (String) SoftTimedCache.get(playUrlKeyPrefix + contentId);
        Integer startPositionTmp = (Integer) SoftTimedCache.get(positionKeyPrefix + contentId);
        if (startPositionTmp != null) {
            startPosition = startPositionTmp;
        } else {
            startPosition = 0;
        }
    }

    /**
     * Tells the base class which container hosts the player view; returns null before the first
     * bind.
     */
    @Override
    public ViewGroup getItemView() {
        return playerContainer;
    }

    private void showSpecialCover(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        if (PatchProxy.proxy(new Object[]{elementsBean}, this, changeQuickRedirect, false, 5870, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cover is shown only when the first data entry has a special content URL; otherwise
        // the cover keeps its current visibility and image.
        if (elementsBean.elementDatas.size() > 0 && !TextUtils.isEmpty(elementsBean.elementDatas.get(0).specialContentURL)) {
            videoBgIv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(fragment.getContext(), elementsBean.elementDatas.get(0).specialContentURL, videoBgIv, R.mipmap.glide_loading);
        }
    }

    @Override
    public void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base class releases the player, the play icon and cover are shown again over
        // the container.
        super.releasePlayer();
        pauseIfNotPlayable();
    }

    @Override
    public void onErrorEvent(int event, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{new Integer(event), bundle}, this, changeQuickRedirect, false, 5872, new Class[]{int.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onErrorEvent(event, bundle);
        pauseIfNotPlayable();
    }

    @Override
    public void startPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.startPlay();
        // Controls are hidden only when the base class reports the item as playable; otherwise
        // they stay visible.
        if (isPlayable()) {
            buildPlayParams();
        }
    }

    private void buildPlayParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playIv.setVisibility(View.GONE);
        videoBgIv.setVisibility(View.GONE);
    }

    private void pauseIfNotPlayable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playIv.setVisibility(View.VISIBLE);
        videoBgIv.setVisibility(View.VISIBLE);
    }

    /**
     * Extra player and controller events get no handling here, and both methods return false.
     */
    @Override
    public boolean onExtraPlayerEvent(int event, Bundle bundle) {
        return false;
    }

    @Override
    public boolean onExtraControllerEvent(ItemAction action, int code, Bundle bundle) {
        return false;
    }

    @Override
    public boolean allowsPlayback() {
        return true;
    }

    /**
     * Declared as an inner class so bindItem can compare each row's item with the outer class's
     * selected element.
     */
    public class VideoRecommendAdapter extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private Fragment fragment;

        @Override
        public void convert(BaseViewHolder baseViewHolder, PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
            bindItem(baseViewHolder, elementsBean);

        }

        public VideoRecommendAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> items) {
            // The row layout is inflated for each item, and items becomes the adapter's data list.
            super(R.layout.home_item_style49_adapter_layout, items);
            context = fragment.getContext();
            this.fragment = fragment;
        }

        public void bindItem(BaseViewHolder holder, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
            if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 5879, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageView imageView = holder.getView(R.id.video_play_recommend_image);
            PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean contentBean = item.elementDatas.get(0);
            ImageLoader.loadCroppedImage(context, contentBean.contentURL, imageView, R.mipmap.glide_loading, 8);
            RelativeLayout RelativeLayout = holder.getView(R.id.rl_item);
            // The width leaves 37 dp and fits 3.25 items across the screen, and the height is the
            // width divided by 0.75. Example: on a 1080 px screen at density 3, 37 dp is 111 px,
            // so the width is (1080 - 111) / 3.25 = 298 px and the height is 397 px.
            int screenWidth = DeviceInfo.getScreenWidth(context);
            int itemsWidth = (int) ((screenWidth - ConvertUtils.dp2px(37)) / 3.25f);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = itemsWidth;
            params.height = (int) (itemsWidth / 0.75);
            imageView.setLayoutParams(params);
            // The corner mark is shown only when the jump manager returns a non-empty superscript
            // for this item, and the superscript sets its type.
            String superScript = ElementJumpManager.getInstance().getSuperScript(item);
            CornerMarkView cornerMarkView = holder.getView(R.id.video_play_recommend_flag);
            if (!TextUtils.isEmpty(superScript)) {
                cornerMarkView.setCornerType(superScript);
                cornerMarkView.setVisibility(View.VISIBLE);
            } else {
                cornerMarkView.setVisibility(View.GONE);
            }
            // Uses the first name entry of the first data entry, or "" when there are no names.
            holder.setText(R.id.item_hor_video_name, item.elementDatas.get(0).name.size() > 0 ? item.elementDatas.get(0).name.get(0).value : "");
            if (!TextUtils.isEmpty(item.extraData.elementTitle)) {
                holder.setText(R.id.item_hor_video_instructions, item.extraData.elementTitle);
                holder.setVisible(R.id.item_hor_video_instructions, true);
            } else {
                holder.setVisible(R.id.item_hor_video_instructions, false);
            }
            // An identity check picks the selected element: it gets the highlight background and
            // accent name colour, while other rows clear the background and use black. The outer
            // click handler redraws the rows after a selection changes.
            if (item == element) {
                RelativeLayout.setBackgroundResource(R.drawable.bg_item49_banner);
                holder.setTextColor(R.id.item_hor_video_name, Color.parseColor("#FF1B82EB"));
            } else {
                RelativeLayout.setBackground(null);
                holder.setTextColor(R.id.item_hor_video_name, Color.parseColor("#FF000000"));

            }

            holder.setVisible(R.id.item_video_name, false);
            // Registers rl_item for child clicks and tags it with the item; the outer listener
            // filters on this id.
            holder.addOnClickListener(R.id.rl_item);
            holder.setTag(R.id.rl_item, item);
        }
    }

}
