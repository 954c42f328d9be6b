/*
 * Binds a group as a single video card whose root is sized from the screen width, filling in
 * title, cover image, corner mark, video-state badge and group colours from the first element. The
 * root height from fitVideoHeight and the cover size from ViewSizeManager together build the
 * transformation applied to the group's background image. Binding caches the cover, play button
 * and corner mark in fields. The playback callbacks hide these when play starts and restore them
 * on release or error. setVideoCovers must run before any start or completion callback, because
 * only it creates the end cover. Playback that reaches three minutes is ended as a completion.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.concurrent.TimeUnit;

/**
 * 单个视频卡片，根布局高度按屏幕宽度适配
 */
public class VideoStyle20Item extends BaseVideoItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Player area returned by getItemView; it stays null until the first bind.
     */
    private ViewGroup playerContainer;
    private ViewGroup coverParent;
    private ImageView coverImage;
    private ImageView playButton;
    private CornerMarkView cornerMark;
    private ImageView soundView;
    /**
     * Corner mark visibility right after bindCornerMark. It is kept so that pauseIfNotPlayable
     * restores the mark only if binding had shown it.
     */
    private boolean cornerVisible;
    /**
     * End-of-play cover, created in setVideoCovers and shown or hidden by the completion and start
     * callbacks.
     */
    private PlayEndCover2 playEndView;


    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean groupsBean, PHMDataManager phmDataManager) {
        // Robust patch hook: when an installed patch reports the call as supported, the original
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{fragment, holder, groupsBean, phmDataManager}, this, changeQuickRedirect, false, 5628, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, groupsBean, phmDataManager);
        // Stores the group's elements in the base class field. element itself comes from the base
        // bind, and this card relies on it and its first data entry being present.
        this.elements = phmDataManager.getElements(groupsBean.id);
        playerContainer = holder.getView(R.id.home_item_style20_1_video_player_container);
        coverParent = holder.getView(R.id.item_style20_1_video_cover_parent);
        ConstraintLayout style20RootView = holder.getView(R.id.home_item_style20_1_root_view);
        coverImage = holder.getView(R.id.home_item_style20_1_cover_image);
        cornerMark = holder.getView(R.id.corner_mark_type_view);
        VideoStateView videoStateView = holder.getView(R.id.corner_state_type_view);//底部vip展示
        playButton = holder.getView(R.id.home_item_style20_1_play_iv);
        playButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5645, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            clickPlay();
        });
        TextView titleText = holder.getView(R.id.home_item_style20_1_title_tv);
        ImageView backgroupImg = holder.getView(R.id.item_style20_1_video_backgroup);
        soundView = holder.getView(R.id.item_style20_1_video_player_sound);
        soundView.setSelected(!isMute());
        soundView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5644, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            setMute(!isMute());
        });
        //适配屏幕
        int fitHeight = fitVideoHeight(style20RootView);
        // The root height computed just above and the cover size returned here both feed
        // buildCoverCrop at the end of the bind.
        ViewSize viewSize = ViewSizeManager.getInstance().applySize(coverParent, 1044);

        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean item = element.elementDatas.get(0);
        bindItemTitleWithKey(element, titleText, "#ffffff");
        loadImage(fragment, coverImage, item.contentURL);
        bindCornerMark(cornerMark, element);
        // The visibility is read back from the view rather than recomputed, because bindCornerMark
        // decides it.
        cornerVisible = cornerMark.getVisibility() == View.VISIBLE;
        bindVideoState(videoStateView, element);
        applyGroupColor(holder, groupsBean);

        // A tap on the jump area opens the entry, as does controller event -2035 in
        // onExtraControllerEvent.
        holder.getView(R.id.item_style20_1_video_click_jump).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5643, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            openEntry();
        });
        // The background uses placeholder 0 and the transformation built from the root height and
        // cover size.
        ImageLoader.loadTransformedImage(fragment, groupsBean.background, backgroupImg, 0,
                buildCoverCrop (fitHeight, viewSize));

    }

    @Override
    public boolean onExtraControllerEvent(ItemAction action, int whatCode, Bundle bundle) {
        // For methods that return a value, a supported patch result is returned in place of the
        // original body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action, new Integer(whatCode), bundle}, this, changeQuickRedirect, false, 5629, new Class[]{ItemAction.class, Integer.TYPE, Bundle.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only this event code opens the entry. Without a patch the method returns false in every
        // case.
        if (whatCode == -2035) {
            openEntry();
        }
        return false;
    }

    @Override
    public ViewGroup getItemView() {
        return playerContainer;
    }


    @Override
    public boolean allowsPlayback() {
        return false;
    }

    @Override
    public void startPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5630, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.startPlay();
        // The overlay layers are hidden only when the base class reports the item playable after
        // its own startPlay.
        if (isPlayable()) {
            buildPlayParams();
        }
    }

    @Override
    public void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.releasePlayer();
        // Both releasePlayer and onErrorEvent end by restoring the cover layers through
        // pauseIfNotPlayable.
        pauseIfNotPlayable();
    }

    @Override
    public void onErrorEvent(int i, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, 5632, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onErrorEvent(i, bundle);
        pauseIfNotPlayable();
    }

    @Override
    public boolean onExtraPlayerEvent(int i, Bundle bundle) {
        return false;
    }

    @Override
    public void setMute(boolean isMute) {
        if (PatchProxy.proxy(new Object[]{new Byte(isMute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5633, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setMute(isMute);
        // soundView is assigned only during binding, so a mute change before then updates the base
        // state alone.
        if (soundView != null) {
            soundView.setSelected(!isMute);
        }
    }

    @Override
    public void setVideoCovers(EventDispatcher eventDispatcher) {
        if (PatchProxy.proxy(new Object[]{eventDispatcher}, this, changeQuickRedirect, false, 5634, new Class[]{EventDispatcher.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setVideoCovers(eventDispatcher);
        // Each call creates a fresh end cover from the fragment's context, starts it hidden and
        // registers it under the play-end key.
        playEndView = new PlayEndCover2(fragment.getContext());
        playEndView.setCoverVisibility(View.GONE);
        eventDispatcher.addReceiver("KEY_PHM_PLAY_END", playEndView);
    }

    @Override
    public void onPlayComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPlayComplete();
        // Resetting the saved start position to 0 makes the next play start from the beginning
        // before the end cover is shown.
        saveStartPosition(0);
        playEndView.setCoverVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayStarted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5636, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPlayStarted();
        playEndView.setCoverVisibility(View.GONE);
    }


    @Override
    public void onPlayerResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPlayerResume();
    }

    @Override
    public void saveProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.saveProgress();
        // TimeUnit gives 180000 ms. A position of 180000 ms or more while playing pauses the
        // player and runs the completion path, which resets the start position and shows the end
        // cover.
        if (getCurrentPosition() >= TimeUnit.MINUTES.toMillis(3L) && isPlaying()) {
            onPlayerPause();
            onPlayComplete();
        }
    }

    /**
     * 播放开始后隐藏封面、播放按钮和角标
     */
    private void buildPlayParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        coverImage.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        cornerMark.setVisibility(View.GONE);
    }

    /**
     * 重新显示封面、播放按钮，角标原本可见时也显示
     */
    private void pauseIfNotPlayable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        coverImage.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        // The corner mark is shown again only if binding had made it visible.
        if (cornerVisible) cornerMark.setVisibility(View.VISIBLE);
    }

    /**
     * 宽度为屏幕宽度，高度为屏幕宽度 / 0.8971
     */
    private int fitVideoHeight(View itemRootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemRootView}, this, changeQuickRedirect, false, 5641, new Class[]{View.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ViewGroup.LayoutParams lp = itemRootView.getLayoutParams();
        // The width and height are written into the root view's existing layout params object, and
        // the height is returned.
        lp.width = ScreenUtils.getScreenWidth();
        // On a 1080 px screen, 1080 / 0.8971 ≈ 1203.9, and the int cast truncates this to 1203 px.
        lp.height = (int) (ScreenUtils.getScreenWidth() / 0.8971);
        return lp.height;
    }

    /**
     * 封面矩形区域
     */
    private CornerHoleTransformation buildCoverCrop(int realHeight, ViewSize videoSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(realHeight), videoSize}, this, changeQuickRedirect, false, 5642, new Class[]{Integer.TYPE, ViewSize.class}, CornerHoleTransformation.class);
        if (result.isSupported) {
            return (CornerHoleTransformation) result.result;
        }
        //计算view底部高度
        float bottomGap = SizeUtils.dp2px(42.0f);
        // At density 3, dp2px(42) gives 126 px. With realHeight 1203 and a cover height of 900,
        // top is 177, so top / bottom ≈ 0.147 and the bottom value 1 - 126/1203 ≈ 0.895.
        float top = (realHeight - videoSize.getHeight() - bottomGap) * 1.0f;
        float bottom = realHeight;
        int screenWidth = ScreenUtils.getScreenWidth();
        // The horizontal margin is a fixed 36 dp rather than the screen width minus the cover
        // width. At density 3 that is 108 px, and 108/1080 gives 0.1, so the left and right values
        // are 0.05 and 0.95.
        float gapWidth = SizeUtils.dp2px(36.0f) * 1.0f / screenWidth;
        CornerHoleTransformation transformation = new CornerHoleTransformation(gapWidth / 2, 1 - gapWidth / 2, top / bottom, 1 - bottomGap * 1.0f / bottom, 8);
        return transformation;
    }
}
