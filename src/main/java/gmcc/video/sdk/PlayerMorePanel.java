/*
 * Wires the player's "more" panel: collect and like rows, two play-mode toggles, a projection
 * entry, and volume and brightness sliders with min and max buttons. Clicks either send numbered
 * events to the PlayerController or change the video view and stored preferences directly. Slider
 * changes are written straight through to the system volume and window brightness. refreshPanel
 * pulls the current system values back into the sliders, and restorePlayMode reapplies the saved
 * aspect-ratio choice. The first toggle's state is kept in a private SharedPreferences file, the
 * second one's in the app preferences from ServiceLocator.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class PlayerMorePanel implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private final LinearLayout moreLayout;
    private final TextView collectText;
    private LinearLayout likeLayout;
    private final LinearLayout collectLayout;
    private LinearLayout playModeLayout;
    private LinearLayout playModeLayout2;
    private final ImageView collectIcon;

    private CheckedTextView playModeIcon;

    private CheckedTextView playModeIcon2;
    private BaseVideoView videoView;
    private PlayerController controller;
    private ImageView likeIcon;
    private TextView likeText;
    /**
     * Used only in landscape, where the first play-mode button flips just its icon and this flag.
     * True means the next click selects the icon.
     */
    private boolean playModeOn = true;
    private SeekBar volumeSeekBar, brightnessSeekBar;
    private LinearLayout projectionLayout;
    private View moreFunctionList;
    private AppCompatImageView subVoiceIcon, addVoiceIcon,subBrightIcon,addBrightIcon;

    public PlayerMorePanel(BaseVideoView videoView, PlayerController _controller) {
        controller = _controller;
        this.videoView = videoView;
        moreLayout = _controller.getView().findViewById(R.id.ll_more);
        collectLayout = moreLayout.findViewById(R.id.ll_collect);
        collectText = moreLayout.findViewById(R.id.tv_collect);
        collectIcon = moreLayout.findViewById(R.id.iv_collect);
        likeLayout = moreLayout.findViewById(R.id.ll_like);
        likeIcon = moreLayout.findViewById(R.id.iv_like);
        likeText = moreLayout.findViewById(R.id.tv_like);

        playModeLayout = moreLayout.findViewById(R.id.bt_play_mode);
        playModeIcon = moreLayout.findViewById(R.id.ico_play_mode);
        playModeIcon2 = moreLayout.findViewById(R.id.ico_play_mode2);
        playModeLayout2 = moreLayout.findViewById(R.id.bt_play_mode2);
        projectionLayout = moreLayout.findViewById(R.id.ll_near_projection);

        moreFunctionList = moreLayout.findViewById(R.id.more_function_list);

        //音量
        subVoiceIcon = moreLayout.findViewById(R.id.ic_play_sub_voice);
        addVoiceIcon = moreLayout.findViewById(R.id.ic_play_add_voice);
        //亮度
        subBrightIcon = moreLayout.findViewById(R.id.ic_play_sub_bright);
        addBrightIcon = moreLayout.findViewById(R.id.ic_play_add_bright);

        volumeSeekBar = moreLayout.findViewById(R.id.sb_paly_volume_progress);
        brightnessSeekBar = moreLayout.findViewById(R.id.sb_paly_brightness_progress);
        // The volume range equals the system maximum, so slider progress maps one-to-one to volume
        // steps. The brightness slider keeps the SeekBar default maximum of 100, which the percent
        // conversion below relies on.
        volumeSeekBar.setMax(SystemControlUtils.getMaxVolume(moreLayout.getContext()));

        if(PlayerUtils.isFunctionListHidden())
        {
            moreFunctionList.setVisibility(View.GONE);
        }

        // The second play-mode icon starts from the stored value, which onClick later inverts.
        playModeIcon2.setSelected(ServiceLocator.getAppPrefs().isPlayMode2Selected());

        bindClickListeners();
    }


    /**
     * When the value differs, setProgress fires onProgressChanged, which writes the same value
     * back through setVolume.
     */
    public void syncVolumeProgress() {
        int progress = SystemControlUtils.getVolume(moreLayout.getContext());
        volumeSeekBar.setProgress(progress);
    }


    /**
     * The volume is given in system volume steps, from 0 to the maximum set on the slider.
     */
    public void setVolume(int volume)
    {
        SystemControlUtils.setVolume(volumeSeekBar.getContext(),volume);
    }


    /**
     * Converts the 0..1 window brightness to a 0..100 slider value. Zero or below shows 50, a
     * positive value under 0.01 shows 1, and otherwise 0.37 becomes 37. Since setProgress triggers
     * onProgressChanged, showing 50 also sets the brightness to 0.5. Nothing happens without an
     * activity.
     */
    private void syncBrightnessProgress() {
        if(controller.getActivity() ==  null){
            return;
        }
        float brightness = SystemControlUtils.getBrightness(controller.getActivity());
        int progress = 0;
        if (brightness <= 0.00f) {
            progress = (int) (0.5f * 100f);
        } else if (brightness < 0.01f) {
            progress = (int) (0.01f * 100f);
        } else {
            progress = (int) (brightness * 100f);
        }
        brightnessSeekBar.setProgress(progress);
    }

    private void setBrightness(int brightness) {
        if(controller.getActivity() ==  null){
            return;
        }
        // Maps the slider's 0..100 range back to 0..1; for example, 40 becomes 0.4.
        float val = (float) brightness * 1f/ 100f;
        SystemControlUtils.setBrightness(controller.getActivity(), val);
    }

    private void bindClickListeners() {
        // The panel root is registered as well, but onClick has no branch for its id, so a tap on
        // its background has no effect.
        moreLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        playModeLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        playModeLayout2.setOnClickListener(this);
        projectionLayout.setOnClickListener(this);

        volumeSeekBar.setOnSeekBarChangeListener(this);
        brightnessSeekBar.setOnSeekBarChangeListener(this);

        subVoiceIcon.setOnClickListener(this);
        addVoiceIcon.setOnClickListener(this);

        // The brightness buttons get listeners only when addBrightIcon was found in the layout.
        if(addBrightIcon != null){
            subBrightIcon.setOnClickListener(this);
        }
        if(addBrightIcon != null){
            addBrightIcon.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Collect and like only forward an event. Their icons change only through
        // setCollectSelected and setLikeSelected.
        if (R.id.ll_collect == v.getId()) {
            controller.sendEvent(-142, null);
        } else if (R.id.ll_like == v.getId()) {
            controller.sendEvent(-210, null);
        }

        // In portrait the button toggles between the fit and fill aspect ratios and stores whether
        // fill is active under play_mode, which restorePlayMode reads back.
        if (v.getId() == R.id.bt_play_mode) {
            //竖屏不显示全屏按钮
            if (controller.getScreenState().isPortrait()) {
                //全屏按钮
                if (videoView.getAspectRatio() == AspectRatioType.AspectRatio_FIT_PARENT) {
                    playModeIcon.setSelected(true);
                    videoView.setAspectRatio(AspectRatioType.AspectRatio_FILL_PARENT);
                } else {
                    playModeIcon.setSelected(false);
                    videoView.setAspectRatio(AspectRatioType.AspectRatio_FIT_PARENT);
                }
                if (controller.getView().getContext() != null) {
                    SharedPreferences sp = controller.getView().getContext().getSharedPreferences("ComplexControllerCover", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("play_mode", videoView.getAspectRatio() == AspectRatioType.AspectRatio_FILL_PARENT);
                    editor.apply();
                }
            } else {
                // In landscape only the icon and playModeOn flip; the aspect ratio and the stored
                // preference are left unchanged.
                if (playModeOn) {
                    playModeIcon.setSelected(true);
                    playModeOn = false;
                } else {
                    playModeIcon.setSelected(false);
                    playModeOn = true;
                }
            }
        }

        if (v.getId() == R.id.bt_play_mode2) {
            // The new state is the inverse of the stored value rather than of the icon. It is then
            // sent with the event and saved, so the preference and the icon end up equal.
            playModeIcon2.setSelected(!ServiceLocator.getAppPrefs().isPlayMode2Selected());
            Bundle bundle = new Bundle();
            bundle.putBoolean("play_mode2", playModeIcon2.isSelected());
            controller.sendEvent(-2018, bundle);
            ServiceLocator.getAppPrefs().setPlayMode2Selected(playModeIcon2.isSelected());
        }
        if(v.getId() == R.id.ll_near_projection){
            controller.sendEvent(-2025,null);
            // The panel hides itself after asking for projection.
            moreLayout.setVisibility(View.GONE);
        }

        if (v.getId() == R.id.ic_play_sub_voice) {
            // The min and max buttons only move the slider; the resulting onProgressChanged call
            // applies the volume or brightness.
            volumeSeekBar.setProgress(0);
        }
        if (v.getId() == R.id.ic_play_add_voice) {
            volumeSeekBar.setProgress(SystemControlUtils.getMaxVolume(moreLayout.getContext()));
        }

        if (v.getId() == R.id.ic_play_sub_bright) {
            brightnessSeekBar.setProgress(0);
        }
        if (v.getId() == R.id.ic_play_add_bright) {
            // 100 is the slider's maximum, which setBrightness turns into full brightness, 1.0.
            brightnessSeekBar.setProgress(100);
        }
    }

    /**
     * Portrait uses the stored play_mode flag, with fit as the default, while landscape always
     * fills. A tablet then overrides either case to fit with the icon cleared.
     */
    public void restorePlayMode() {
        SharedPreferences sp = controller.getView().getContext().getSharedPreferences("ComplexControllerCover", Context.MODE_PRIVATE);
        //全屏竖屏都有这两个状态，默认在竖屏播视频
        if (controller.getScreenState().isPortrait()) {
            //竖屏
            if (sp.getBoolean("play_mode", false)) {
                playModeIcon.setSelected(true);
                videoView.setAspectRatio(AspectRatioType.AspectRatio_FILL_PARENT);
            } else {
                playModeIcon.setSelected(false);
                videoView.setAspectRatio(AspectRatioType.AspectRatio_FIT_PARENT);
            }
        } else {
            playModeIcon.setSelected(false);
            videoView.setAspectRatio(AspectRatioType.AspectRatio_FILL_PARENT);
        }

        //平板模式单独竖屏处理
        if (controller.getScreenState().isTablet()) {
            playModeIcon.setSelected(false);
            videoView.setAspectRatio(AspectRatioType.AspectRatio_FIT_PARENT);
        }
    }

    public void setCollectSelected(boolean isCollect) {
        collectIcon.setSelected(isCollect);
        // A selected item shows its text in the accent color #33C2FF; otherwise the text is white.
        // setLikeSelected below follows the same rule.
        collectText.setTextColor( ColorUtils.parseColor(isCollect ? "#33C2FF" : "#FFFFFF"));
    }

    public void setLikeSelected(boolean isLike) {
        likeIcon.setSelected(isLike);
        likeText.setTextColor(ColorUtils.parseColor(isLike ? "#33C2FF" : "#FFFFFF"));
    }

    /**
     * The brightness and volume sliders are synced from the system first, then the projection
     * entry is hidden whatever the state.
     */
    public void refreshPanel(PlayerViewState state) {
        syncBrightnessProgress();
        syncVolumeProgress();
        hideProjection(state);
    }

    /**
     * Hides the function list and both play-mode buttons, whereas the constructor hides only the
     * function list, and only when PlayerUtils says so.
     */
    public void hideFunctionList() {
        moreLayout.findViewById(R.id.more_function_list).setVisibility(View.GONE);
        playModeLayout.setVisibility(View.GONE);
        playModeLayout2.setVisibility(View.GONE);
    }

    private void hideProjection(PlayerViewState state) {
        projectionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for programmatic setProgress alike, because fromUser is not
        // checked.
        if (seekBar == brightnessSeekBar) {
            setBrightness(progress);
        } else if(seekBar == volumeSeekBar) {
            setVolume(progress);
        }
    }

    /**
     * The tracking callbacks are required by the listener interface; all the work happens in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
