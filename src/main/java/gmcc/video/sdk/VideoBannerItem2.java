/*
 * Binds a group as a video banner drawn on a background plate. A cover image with a play button
 * sits over a player area, and the group's background image is drawn with a transformation built
 * from the cover's size and the group's adjusted height. Binding caches the views in fields, and
 * the playback callbacks then hide the cover, play button and corner mark once play starts and
 * show them again on release or error. setVideoCovers must run before playback starts or ends,
 * because only it creates the end cover that those callbacks show and hide. Playback that reaches
 * three minutes is turned into a pause plus a completion.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.concurrent.TimeUnit;

/*
 * 有背板，视频+介绍卡片
 */
public class VideoBannerItem2 extends BaseVideoItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Player area returned by getItemView; it stays null until the first successful bind.
     */
    private ViewGroup playerContainer;
    private ViewGroup coverParent;

    private ImageView coverVideo;
    private ImageView playButton;

    private ImageView soundView;

    private CornerMarkView cornerMark;
    /**
     * Whether the corner mark was shown at bind time. pauseIfNotPlayable checks it so that
     * restoring the cover never reveals a mark that has no superscript.
     */
    private boolean cornerVisible;

    /**
     * End-of-play cover, created in setVideoCovers and registered under "KEY_PHM_PLAY_END"; the
     * play start and completion callbacks toggle it.
     */
    private PlayEndCover2 playEndView;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean groupsBean, PHMDataManager phmDataManager) {
        // Robust patch hook: when an installed patch reports the call as supported, the original
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{fragment, holder, groupsBean, phmDataManager}, this, changeQuickRedirect, false, 5646, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, groupsBean, phmDataManager);
        // element is set by the base bind. Without it the group is collapsed and the method
        // returns before any view field is cached.
        if (element == null) {
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        playerContainer = holder.getView(R.id.item_style20_video_player);
        coverParent = holder.getView(R.id.home_item_banner_back_cover_rl);

        // Both a tap on the jump area and controller event -2035 in onExtraControllerEvent lead to
        // openEntry.
        holder.getView(R.id.item_style20_video_click_jump).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5663, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            openEntry();
        });
        ImageView imageBack = holder.getView(R.id.home_item_banner_back_cover_iv);
        coverVideo = holder.getView(R.id.home_item_banner_back_cover_video);
        playButton = holder.getView(R.id.home_item_banner_play_iv);
        playButton.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5662, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            clickPlay();
        });
        TextView titleText = holder.getView(R.id.home_item_banner_back_cover_title_tv);

        // Only the first data entry supplies the cover image, so elementDatas must contain at
        // least one entry.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean item = element.elementDatas.get(0);
        bindItemTitle(element, titleText);
        ImageLoader.loadCroppedImage(fragment, item.contentURL,
                coverVideo, R.mipmap.glide_loading, 4);

        soundView = holder.getView(R.id.item_style20_video_player_sound);
        // Selected means sound on, so the icon state is the inverse of the mute flag; setMute
        // keeps it in step afterwards.
        soundView.setSelected(!isMute());
        soundView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5661, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            setMute(!isMute());
        });

        cornerMark = holder.getView(R.id.corner_mark_type_view);//角标

        String superScript = ElementManager.getInstance().getSuperScript(element);
        if (!TextUtils.isEmpty(superScript)) {
            cornerMark.setCornerType(superScript);
            cornerMark.setVisibility(View.VISIBLE);
            cornerVisible = true;
        } else {
            cornerMark.setVisibility(View.GONE);
            cornerVisible = false;
        }
        // Order matters here. The cover parent is sized first, adjustCoverHeight then reads the
        // cover's layout height, and that total height together with the cover size builds the
        // background crop.
        ViewSize viewSize = ViewSizeManager.getInstance().applySize(coverParent, 1013);
        View groupItemView = holder.getView(R.id.home_item_root_group);
        int fitHeight = adjustCoverHeight(groupItemView, coverParent);
        ImageLoader.loadTransformedImage(fragment, groupsBean.background, imageBack, 0,
                buildCoverCrop (fitHeight, viewSize));
    }

    @Override
    public boolean onExtraControllerEvent(ItemAction action, int whatEvent, Bundle extra) {
        // For methods that return a value, a supported patch result is returned in place of the
        // original body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action, new Integer(whatEvent), extra}, this, changeQuickRedirect, false, 5647, new Class[]{ItemAction.class, Integer.TYPE, Bundle.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only this event code opens the entry. Without a patch the method returns false in every
        // case, including this one.
        if (whatEvent == -2035) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5648, new Class[0], Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5649, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.releasePlayer();
        // Both releasePlayer and onErrorEvent end by restoring the cover and play button, and the
        // corner mark if it was shown at bind time.
        pauseIfNotPlayable();
    }

    @Override
    public void onErrorEvent(int i, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, 5650, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[]{new Byte(isMute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5651, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setMute(isMute);
        // soundView is assigned only during binding, so a mute change before the first bind
        // updates the base state alone.
        if (soundView != null) {
            soundView.setSelected(!isMute);
        }
    }

    @Override
    public void setVideoCovers(EventDispatcher eventDispatcher) {
        if (PatchProxy.proxy(new Object[]{eventDispatcher}, this, changeQuickRedirect, false, 5652, new Class[]{EventDispatcher.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setVideoCovers(eventDispatcher);
        // fragment is the base class field. Each call creates a fresh end cover, starts it hidden
        // and registers it with the dispatcher under the play-end key.
        playEndView = new PlayEndCover2(fragment.getContext());
        playEndView.setCoverVisibility(View.GONE);
        eventDispatcher.addReceiver("KEY_PHM_PLAY_END", playEndView);


    }

    @Override
    public void onPlayComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPlayComplete();
        // Resetting the saved start position to 0 makes the next play begin from the start; the
        // end cover is then shown over the player.
        saveStartPosition(0);
        playEndView.setCoverVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayStarted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPlayStarted();
        // Hides the end cover whenever playback starts again after a completion.
        playEndView.setCoverVisibility(View.GONE);

    }

    @Override
    public void onPlayerResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5655, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPlayerResume();
    }

    @Override
    public void saveProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.saveProgress();
        // TimeUnit gives 180000 ms here. At a position of 180000 ms or more while playing, the
        // player is paused and the completion path runs, which resets the start position and shows
        // the end cover.
        if (getCurrentPosition() >= TimeUnit.MINUTES.toMillis(3L) && isPlaying()) {
            onPlayerPause();
            onPlayComplete();
        }
    }


    private void buildPlayParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides every layer drawn over the player; pauseIfNotPlayable reverses this.
        coverVideo.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        cornerMark.setVisibility(View.GONE);
    }


    private void pauseIfNotPlayable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5658, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        coverVideo.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        if (cornerVisible) {
            cornerMark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 调整封面和外层高度
     */
    private int adjustCoverHeight(View groupItemView, View coverView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupItemView, coverView}, this, changeQuickRedirect, false, 5659, new Class[]{View.class, View.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        //计算view底部高度
        int bottomGap = SizeUtils.dp2px(164.5f);
        // SizeUtils turns 164.5 dp into 494 px at density 3. A 600 px cover then yields a group
        // height of 1094 px, which is written back to the root view and returned for the
        // background crop.
        int newHeight = bottomGap + coverView.getLayoutParams().height;
        ViewGroup.LayoutParams lp = groupItemView.getLayoutParams();
        lp.height = newHeight;
        groupItemView.setLayoutParams(lp);
        return newHeight;
    }

    /**
     * 计算封面在背景图中的矩形区域
     */
    private CornerHoleTransformation buildCoverCrop(int realHeight, ViewSize videoSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(realHeight), videoSize}, this, changeQuickRedirect, false, 5660, new Class[]{Integer.TYPE, ViewSize.class}, CornerHoleTransformation.class);
        if (result.isSupported) {
            return (CornerHoleTransformation) result.result;
        }
        // Worked example: realHeight 1094 and a cover height of 600 give a top of 494, so top /
        // bottom is about 0.45.
        float top = (realHeight - videoSize.getHeight()) * 1.0f;
        float bottom = realHeight;
        int screenWidth = ScreenUtils.getScreenWidth();
        // The leftover width is divided by the screen width and used as a horizontal fraction
        // split across both sides.
        float gapWidth = (screenWidth - videoSize.getWidth()) * 1f / screenWidth;
        // On a 1080 px screen with a 1000 px wide cover, gapWidth is 80/1080 ≈ 0.074. The values
        // passed are then about 0.037, 0.963, top / bottom ≈ 0.45, 1 and 5.
        CornerHoleTransformation transformation = new CornerHoleTransformation(gapWidth /2, 1- gapWidth/2, top / bottom, 1, 5);
        return transformation;
    }
}
