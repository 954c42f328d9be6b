/*
 * Turns touch gestures on a video player into seeking, volume changes, window brightness changes
 * and temporary double-speed playback, and shows overlay boxes while a gesture runs. onDown resets
 * per-gesture state and reads the starting volume. The first onScroll call locks the direction and
 * the screen half, then routes to seekByScroll, adjustVolume or adjustBrightness. onEndGesture
 * hides the boxes, commits a pending seek through a debounced 300 ms runnable and restores the
 * speed saved by onLongPress. The group values "complete_show" and "isLandscape" switch gestures
 * off or on and trigger a re-measure, and "timer_update_enable" is cleared while a seek is being
 * dragged.
 */
package gmcc.g5.sdk;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import gmcc.video.sdk.AppFlags;
import gmcc.video.sdk.SdkSettings;
import gmcc.video.sdk.TimeFormatter;

public class GestureCover extends PlayerCover implements GestureListener {
    View volumeBox;
    View brightnessBox;
    ImageView volumeIcon;
    TextView volumeText;
    TextView brightnessText;
    View fastForwardBox;
    TextView fastForwardStepText;
    TextView fastForwardProgressText;
    private View twoFastForwardView;
    private int startVolume;
    private boolean firstScroll;
    private BaseVideoView videoView;
    private int viewWidth;
    private int viewHeight;
    private boolean rightSide;// 1 右侧 0为左侧
    private int maxVolume;
    private AudioManager audioManager;
    private boolean horizontalScroll;// 1 水平 0 垂直
    private boolean seekPending;
    /**
     * Target in milliseconds for the debounced seek; a negative value makes seekRunnable do
     * nothing.
     */
    private int pendingSeekTime = -1;
    /**
     * Seek target in milliseconds computed by seekByScroll, clamped to 0..duration and reset to 0
     * after it is handed to scheduleSeek.
     */
    private long seekTarget;
    /**
     * Base brightness for the current gesture; -1 means it has not been read from the window yet,
     * and onEndGesture sets it back to -1.
     */
    private float brightness = -1;
    private boolean locked;
    private Bundle bundle;
    private boolean gestureEnabled = true;
    private boolean speedBoosted;
    /**
     * Speed read from the video view before the long-press boost, restored when the gesture ends.
     */
    private float savedSpeed;
    /**
     * Bound to the main looper, so seekRunnable runs on the UI thread, and removeCallbacks in
     * scheduleSeek can cancel a seek that has not fired yet.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

            }
        }
    };
    /**
     * Sends the latest pendingSeekTime as "int_data" through requestSeek, using a bundle taken
     * from BundlePool.
     */
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (pendingSeekTime < 0)
                return;
            Bundle data = BundlePool.obtain();
            data.putInt("int_data", pendingSeekTime);
            requestSeek(data);
        }
    };
    /**
     * A true "complete_show" turns gestures off and a false one turns them on. An orientation
     * change hides the seek box and re-reads the view size, because the width and height used to
     * scale scrolls have changed.
     */
    private DataGroup.ValueListener dataListener = new DataGroup.ValueListener() {
        @Override
        public String[] keys() {
            return new String[]{"complete_show", "isLandscape"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if ("complete_show".equals(key)) {
                setGestureEnabled(!((Boolean) value).booleanValue());
            } else if ("isLandscape".equals(key)) {
                setFastForwardVisible(false);
                scheduleLayoutMeasure();
            }
        }
    };

    /**
     * The video view is kept only to read the current speed before a long-press boost.
     */
    public GestureCover(Context context, BaseVideoView view) {
        super(context);
        videoView = view;
    }

    @Override
    public void onReceiverBind() {
        // Views are looked up after binding; the setters below guard against null for the same
        // reason, and the bundle created here is reused for every seek preview event.
        super.onReceiverBind();
        volumeBox = findView(R.id.cover_player_gesture_operation_volume_box);
        brightnessBox = findView(R.id.cover_player_gesture_operation_brightness_box);
        volumeIcon = (ImageView) findView(R.id.cover_player_gesture_operation_volume_icon);
        volumeText = (TextView) findView(R.id.cover_player_gesture_operation_volume_text);
        brightnessText = (TextView) findView(R.id.cover_player_gesture_operation_brightness_text);
        fastForwardBox = findView(R.id.cover_player_gesture_operation_fast_forward_box);
        fastForwardStepText = (TextView) findView(R.id.cover_player_gesture_operation_fast_forward_text_view_step_time);
        fastForwardProgressText = (TextView) findView(R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time);
        twoFastForwardView = findView(R.id.cover_player_gesture_two_fast_forward);

        bundle = new Bundle();
        initAudio(getContext());
    }

    private void initAudio(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Cached once and used as the scale for the volume gesture, for example 15 steps.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Turns timer updates off and stores the target, then replaces any queued seek, so only the
     * last call within 300 ms reaches requestSeek.
     */
    private void scheduleSeek(int ms) {
        getGroupValue().putBoolean("timer_update_enable", false);
        pendingSeekTime = ms;
        handler.removeCallbacks(seekRunnable);
        handler.postDelayed(seekRunnable, 300);
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        getGroupValue().registerOnGroupValueUpdateListener(dataListener);

        // Measures once after the first layout and removes itself. Later measurements come only
        // from the "isLandscape" update.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scheduleLayoutMeasure();
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Reads the size 600 ms later on the view's queue. Until the first read, viewWidth and
     * viewHeight are 0, and the scroll scaling depends on them.
     */
    private void scheduleLayoutMeasure() {
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewWidth = getView().getWidth();
                viewHeight = getView().getHeight();
            }
        }, 600);
    }

    @Override
    public void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Pairs with the registration in onCoverAttachedToWindow so the detached cover stops
        // receiving group updates.
        getGroupValue().unregisterOnGroupValueUpdateListener(dataListener);
    }

    public void setVolumeVisible(boolean visible) {
        if (volumeBox != null) {
            volumeBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setVolumeIcon(int resId) {
        if (volumeIcon != null) {
            volumeIcon.setImageResource(resId);
        }
    }

    public void setVolumeText(String value) {
        if (volumeText != null) {
            volumeText.setText(value);
        }
    }

    public void setBrightnessVisible(boolean visible) {
        if (brightnessBox != null) {
            brightnessBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setBrightnessText(String value) {
        if (brightnessText != null) {
            brightnessText.setText(value);
        }
    }

    private void setFastForwardVisible(boolean visible) {
        fastForwardBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setFastForwardStepText(String text) {
        fastForwardStepText.setText(text);
    }

    private void setFastForwardProgressText(String text) {
        fastForwardProgressText.setText(text);
    }

    public void setGestureEnabled(boolean enabled) {
        this.gestureEnabled = enabled;
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_gesture_cover, null); // 返回你的布局文件
    }

    @Override
    public int getCoverLevel() {
        return levelHigh(0);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle extra) {
        switch (eventCode) {
            case -99015:
                setGestureEnabled(true);
                break;
            case -99006:
                setFastForwardVisible(false);
                break;
        }
    }

    @Override
    public void onScale(float value) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        if (eventCode == EVENT_LOCK) {
            // The lock flag comes from the "isLock" extra and blocks only the long-press speed
            // boost.
            locked = bundle.getBoolean("isLock");
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
    }

    @Override
    public void onLongPress(MotionEvent event) {
        // The speed is doubled only when a video view exists, the cover is not locked, seeking is
        // not locked in SdkSettings, and the player state equals 3. While speedBoosted is set,
        // onScroll ignores scrolling.
        PlayerStatus state = getPlayerStatus();
        if (videoView != null && !locked && !SdkSettings.isSeekLocked()) {
            if (state != null && state.getState() == 3) {
                twoFastForwardView.setVisibility(View.VISIBLE);
                savedSpeed = videoView.getSpeed();
                speedBoosted = true;
                setPlaybackSpeed(2.0f);
            }
        }
    }

    private void setPlaybackSpeed(float speed) {
        // The speed is not set on the video view directly; it goes out as receiver event -2029
        // with a float under "speed".
        Bundle options = new Bundle();
        options.putFloat("speed", speed);
        sendReceiverEvent(-2029, options);
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onDown(MotionEvent event) {
        // Clearing seekPending and arming firstScroll makes each gesture choose its own direction
        // and commit only its own seek; the volume read here is the base that adjustVolume adds
        // to.
        seekPending = false;
        firstScroll = true;
        startVolume = readCurrentVolume();
    }

    @Override
    public void onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
        // Scrolling does nothing when AppFlags forces it off, when gestures are off, or while a
        // long-press boost is active.
        if(AppFlags.isForcedOff()){
            return;
        }
        if (gestureEnabled) {
            if(speedBoosted){
                return;
            }
            // event is the down event and event1 is the current one, so deltaX is positive when
            // the finger has moved left, and deltaY is positive when it has moved up.
            float deltaX = event.getX() - event1.getX();
            float deltaY = event.getY() - event1.getY();
            if (firstScroll) {
                // The direction is fixed by the first scroll step only; equal distances count as
                // horizontal.
                horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                // The side comes from the down x against half the measured width, so with width
                // 1000 a touch at x 600 controls volume.
                rightSide = (event.getX() > viewWidth * 0.5f);
                firstScroll = false;
            }
            if (horizontalScroll) {
                // The horizontal travel as a signed fraction of the width: moving right 300 px on
                // a 1000 px view gives +0.3.
                float progressDelta = -deltaX / viewWidth; // 计算屏幕滚动距离
                seekByScroll(progressDelta);
            } else {
                float percentY = deltaY;
                // Vertical travel larger than the view height is ignored for that step.
                if (Math.abs(percentY) > viewHeight) {
                    return;
                }
                if (rightSide) {
                    // Moving up 250 px on a 1000 px tall view gives +0.25, and moving down gives a
                    // negative value.
                    percentY = deltaY / viewHeight;
                    adjustVolume(percentY);
                } else {
                    percentY = deltaY / viewHeight;
                    adjustBrightness(percentY);
                }
            }
        }
    }

    /**
     * Returns 0 when no player status exists; seekByScroll treats that as nothing to seek.
     */
    private int getDuration() {
        PlayerStatus state = getPlayerStatus();
        return state != null ?state.getDuration() :0;
    }

    private int getCurrentPosition() {
        PlayerStatus state = getPlayerStatus();
        return state != null ? state.getCurrentPosition() : 0;
    }

    private void seekByScroll(float delta) {
        if (SdkSettings.isSeekLocked()) {
            return;
        }
        int duration = getDuration();
        if (duration <= 0) {
            return;
        }
        seekPending = true;
        if(getGroupValue().getBoolean("timer_update_enable")){
            getGroupValue().putBoolean("timer_update_enable", false);
        }
        long currentPos = getCurrentPosition();
        long total = getDuration();
        // The scroll fraction scales the smaller of half the duration and the time remaining, even
        // when seeking backward. With duration 600000 and position 500000, +0.3 gives min(300000,
        // 100000) × 0.3 = 30000 ms. With position 100000, -0.3 gives min(300000, 500000) × -0.3 =
        // -90000 ms, so the target is 10000.
        long delta2 = (long) (Math.min(getDuration() / 2, total - currentPos) * delta);
        seekTarget = currentPos + delta2; // 设置视频坐标
        if (seekTarget > total) {
            seekTarget = total;
        } else if (seekTarget <= 0) {
            // When the target reaches 0 or below, the reported step is set to exactly the distance
            // back to the start.
            delta2 = -currentPos;
            seekTarget = 0;
        }
        // The cast happens before the division, and integer division truncates toward zero. A step
        // of 999 ms shows nothing and sends no preview, though the seek still stays pending.
        int deltaSeconds = (int) delta2 / 1000; // 获取偏移的秒数
        if (deltaSeconds != 0) {
            bundle.putInt("int_arg1", (int) seekTarget);
            bundle.putInt("int_arg2", (int) total);
            // Sends a preview to "controller_cover" as event -201, with the target in int_arg1 and
            // the total in int_arg2, reusing the shared bundle.
            sendPrivateEvent("controller_cover", -201, bundle);
            setFastForwardVisible(true);
            this.setFastForwardStepText((deltaSeconds > 0 ? "+" : "") + deltaSeconds + "s");
            this.setFastForwardProgressText(TimeFormatter.formatDuration(seekTarget) + "/" + TimeFormatter.formatDuration(total));
        }
    }

    private void adjustVolume(float delta) {
        seekPending = false;
        int v = maxVolume;
        // The fraction scales the full volume range and is added to the start volume. With
        // maxVolume 15, start 5 and delta 0.25, the step is (int) 3.75 = 3, so the volume is 8.
        int volume = (int) (delta * maxVolume) + startVolume;
        if (volume > maxVolume) {
            volume = v;
        } else if (volume < 0) {
            volume = 0;
        }
        // Flag 0 sets the music stream without the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        // For the example above, 8 / 15 × 100 = 53.3, which is truncated to 53%.
        int progress = (int) (volume * 1.0 / maxVolume * 100.0); // 计算音量占总音量的百分比
        String text = progress + "%";
        if (progress == 0) {
            text = "OFF";
        }
        int icon = R.mipmap.ic_volume_up_white;
        if(progress == 0) {
            icon = R.mipmap.ic_volume_off_white;
        }
        setVolumeIcon(icon);
        setBrightnessVisible(false);
        setFastForwardVisible(false);
        setVolumeVisible(true);
        setVolumeText(text);
    }

    private void adjustBrightness(float delta) {
        seekPending = false;
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The window brightness is read only on the first step of a gesture, so each step adds its
        // delta to the same base.
        if (brightness < 0) {
            brightness = activity.getWindow().getAttributes().screenBrightness; // 获取当前窗口亮度
            // A value of zero or below, which includes the platform's "no override" value of -1,
            // starts the gesture at 0.5.
            if (brightness <= 0.0f) {
                brightness = 0.5f; // 如果获取到的值小于等于0，则设置为0.5
            } else if (brightness < 0.01f) {
                brightness = 0.01f;
            }
        }
        setVolumeVisible(false); // 不显示音量控制
        setFastForwardVisible(false);
        setBrightnessVisible(true); // 显示亮度控制框
        // 设置亮度
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // The base plus the fraction, clamped to 0.01..1.0; base 0.5 with delta 0.25 gives 0.75,
        // shown as 75%.
        attributes.screenBrightness = brightness + delta;
        if (attributes.screenBrightness > 1.0f) {
            attributes.screenBrightness = 1.0f;
        } else if (attributes.screenBrightness < 0.01f) {
            attributes.screenBrightness = 0.01f;
        }
        int progress = (int) (attributes.screenBrightness * 100); // 计算亮度占最大亮度百分比
        String text = progress + "%";
        setBrightnessText(text);
        // Applying the modified attributes changes only this window's brightness, not the system
        // setting.
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Returns null when the context is not an Activity, and brightness gestures then do nothing.
     */
    private Activity getActivity() {
        Context context = getContext();
        if (context instanceof Activity) {
            return ((Activity) context);
        }
        return null;
    }

    private int readCurrentVolume() {
        // Also writes startVolume as a side effect; a negative reading is treated as 0.
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (startVolume < 0) {
            startVolume = 0;
        }
        return startVolume;
    }

    @Override
    public void onEndGesture() {
        startVolume = -1;
        brightness = -1;
        setVolumeVisible(false); // 不显示音量控制
        setBrightnessVisible(false); // 亮度控制框
        setFastForwardVisible(false);
        // A seek is committed only if seekByScroll ran during this gesture; otherwise timer
        // updates are turned back on here, while a committed seek leaves them off.
        if(seekTarget >= 0 && seekPending) {
            scheduleSeek((int) seekTarget);
            seekTarget = 0;
        }else {
            getGroupValue().putBoolean("timer_update_enable", true);
        }
        seekPending = false;
        // Undoes the long-press boost by sending the speed saved in onLongPress.
        if (speedBoosted) {
            twoFastForwardView.setVisibility(View.GONE);
            setPlaybackSpeed(savedSpeed);
            speedBoosted = false;

        }
    }
}
