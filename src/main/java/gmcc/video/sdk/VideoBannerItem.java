/*
 * Binds a video banner group whose views double as the cover for an inline player.
 * onBindGroupWithData caches the views in fields, loads the bound element's cover and sets the
 * title, corner mark, mute toggle and a rounded-corner mask. The playback callbacks use those
 * fields to hide the cover while playing and to bring it back on release or error. saveProgress
 * stops playback at three minutes and routes it through the same completion path that shows the
 * end overlay. A bind must come before startPlay, releasePlayer or onErrorEvent, since they read
 * the cached views.
 */
package gmcc.video.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class VideoBannerItem extends BaseVideoItemHolder {
    private ViewGroup playerContainer;
    private ImageView soundImage;
    private ImageView cornerCoverImage;
    private ImageView backCoverImage;
    private ViewGroup titleGroup;
    private TextView titleView;
    private CornerMarkView cornerMarkView;
    private ImageView playImage;

    private PlayEndCover2 playEndOverlay;// 播放结束时显示的遮罩

    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;

    /**
     * Set when a bind finds a corner type; pauseIfNotPlayable reads it to decide whether to show
     * the mark again.
     */
    private boolean hasCornerType;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager callback) {
        super.onBindGroupWithData(fragment, holder, group, callback);

        elements = callback.getElements(group.id);
        playerContainer = holder.getView(R.id.item_style1_2_player);
        soundImage = holder.getView(R.id.item_style1_2_player_sound);
        cornerCoverImage = holder.getView(R.id.item_style1_2_corner_cover);
        backCoverImage = holder.getView(R.id.home_item_banner_back_cover_video);
        cornerMarkView = holder.getView(R.id.corner_mark_type_view);
        titleView = holder.getView(R.id.style1_1_banner_title);
        playImage = holder.getView(R.id.home_item_banner_play_iv);
        titleGroup = holder.getView(R.id.style1_1_item_title_group);

        // 根据 mute 状态设置 静音按钮的选择状态
        soundImage.setSelected(!isMute());
        soundImage.setOnClickListener(v -> setMute(!isMute()));

        // 设置顶部和底部边距
        applyItemMargins(1035,
                group.isTopGroup(),
                holder.itemView);

        // 固定的容器视图应用样式尺寸
        ViewSize viewSize = bindViewSize(holder.itemView, 1035);

        ImageLoader.loadCroppedImage(fragment,
                element.elementDatas.get(0).contentURL,
                backCoverImage,
                R.mipmap.glide_loading,
                8);

        // 绑定标题文案
        BaseItemHolder.bindItemTitle(element, titleView);

        // 处理 corner 类型,为空时不显示
        String cornerType = ElementManager.getInstance().getSuperScript(element);
        if (!TextUtils.isEmpty(cornerType)) {
            cornerMarkView.setCornerType(cornerType);
            cornerMarkView.setVisibility(View.VISIBLE);
            hasCornerType = true;
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }

        playImage.setOnClickListener(v -> {
            clickPlay();
        });

        // 绘制 corner 遮罩
        Bitmap mask = createCornerMask(viewSize);
        cornerCoverImage.setImageBitmap(mask);

        applyGroupColor(holder, group);
    }

    /**
     * 处理外部控制事件
     *
     * @return 是否消费掉这个事件
     */
    @Override
    public boolean onExtraControllerEvent(ItemAction actionFrom, int key, Bundle extra) {
        // Only key -2035 triggers openEntry. The method returns false in every case, so no event
        // is reported as consumed.
        if (key == -2035) {
            openEntry();
        }
        return false;
    }

    @Override
    public boolean onExtraPlayerEvent(int key, Bundle ex) {
        return false;
    }

    @Override
    public boolean allowsPlayback() {
        return false;
    }

    @Override
    public ViewGroup getItemView() {
        return playerContainer;
    }

    @Override
    public void startPlay() {
        super.startPlay();
        // Cover, play button, corner mark and title are hidden only when isPlayable is true after
        // super.startPlay.
        if (isPlayable()) {
            buildPlayParams();
        }
    }

    @Override
    public void releasePlayer() {
        super.releasePlayer();
        // Restores the cover views after the base class releases the player; onErrorEvent does the
        // same.
        pauseIfNotPlayable();
    }

    /*****************************************播放服务回调***************************************/

    @Override
    public void onErrorEvent(int key, Bundle ex) {
        super.onErrorEvent(key, ex);
        pauseIfNotPlayable();
    }

    @Override
    public void setMute(boolean mute) {
        super.setMute(mute);
        // The null check lets setMute run before the first bind, when only the base state changes.
        if (soundImage != null) {
            soundImage.setSelected(!mute);
        }
    }

    @Override
    public void setVideoCovers(EventDispatcher dispatcher) {
        super.setVideoCovers(dispatcher);
        // Created here and registered under KEY_PHM_PLAY_END, the overlay starts hidden.
        // onPlayComplete and onPlayStarted dereference it, so setVideoCovers must run before
        // either.
        playEndOverlay = new PlayEndCover2(fragment.getContext());
        playEndOverlay.setVisibility(View.GONE);
        dispatcher.register("KEY_PHM_PLAY_END", playEndOverlay);
    }

    @Override
    public void onPlayComplete() {
        super.onPlayComplete();
        // 重置位置
        saveStartPosition(0);
        playEndOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayStarted() {
        super.onPlayStarted();
        playEndOverlay.setVisibility(View.GONE);

    }

    @Override
    public void onPlayerResume() {
        super.onPlayerResume();
    }

    @Override
    public void saveProgress() {
        super.saveProgress();

        // 播放超过 3 分钟后停止并按播放结束处理
        long position = TimeUnit.MINUTES.toMillis(3);
        if (getCurrentPosition() >= position &&
                isPlaying()) {
            onPlayerPause();
            onPlayComplete();
        }
    }

    /*****************************************播放服务回调***end*****************************************************/

    /**
     * 构建播放样式
     */
    private void buildPlayParams() {
        backCoverImage.setVisibility(View.GONE);
        playImage.setVisibility(View.GONE);
        cornerMarkView.setVisibility(View.GONE);
        titleGroup.setVisibility(View.GONE);
    }

    private void pauseIfNotPlayable() {
        backCoverImage.setVisibility(View.VISIBLE);
        playImage.setVisibility(View.VISIBLE);
        titleGroup.setVisibility(View.VISIBLE);
        // The corner mark comes back only if a bind found a corner type, since buildPlayParams hid
        // it unconditionally.
        if (hasCornerType) {
            cornerMarkView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建圆角遮罩
     */
    private Bitmap createCornerMask(ViewSize viewSize) {
        // 创建一个离屏位图
        Bitmap mask = Bitmap.createBitmap(viewSize.getWidth() / 2, viewSize.getHeight() / 2, Bitmap.Config.ARGB_8888);
        Paint maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);

        Canvas maskCanvas = new Canvas(mask);
        // rect满填充上mask的每个象素
        Rect maskRect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
        maskCanvas.drawRect(maskRect, maskPaint);

        int radius = SizeUtils.dp2px(4f);
        // With XOR, where the rounded rect overlaps the opaque white fill, both become
        // transparent. Only the four corners outside the 4 dp radius stay white, with anti-aliased
        // edges.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        maskCanvas.drawRoundRect(0, 0, mask.getWidth(), mask.getHeight(), radius, radius, maskPaint);

        return mask;
    }
}
