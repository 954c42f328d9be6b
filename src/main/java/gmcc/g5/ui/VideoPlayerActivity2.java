/*
 * Hosts a full-screen video player for live and on-demand videos. Static launch helpers finish any
 * running player, pack their arguments into Intent extras and send the Intent through
 * LoginEntryActivity.start. Once created, the activity hands playback to a presenter built in
 * onCreate and forwards lifecycle, key, result and configuration events to it. It switches system
 * UI between immersive and normal as the screen rotates and follows the device sensor only between
 * onResume and onPause. It also shows an error panel with retry and a notice about mobile-data
 * use. Nearly every method first offers the call to the Robust PatchProxy and returns early, with
 * the patch's result, when a patch handles it.
 */
package gmcc.g5.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.base.BaseActivity;
import com.bellarel.basemodel.widget.ErrorView;
import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.video.sdk.R;
import gmcc.video.sdk.ValueHolder;
import gmcc.video.sdk.ActivityStack;
import gmcc.video.sdk.ImmersiveUtils;
import gmcc.video.sdk.ServiceLocator;
import gmcc.video.sdk.AppPrefs;
import gmcc.video.sdk.Logger3;
import gmcc.video.sdk.PlaybackEventPoster;
import gmcc.video.sdk.StorageInfo;
import gmcc.video.sdk.BasePlayerPresenter;
import gmcc.video.sdk.VideoPlayerPresenter;
import gmcc.video.sdk.BaseViewContract;
import gmcc.video.sdk.VodUtils;
import gmcc.g5.util.NetworkChangeReceiver;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放界面（横竖屏）
 *
 */
public class VideoPlayerActivity2 extends BaseActivity implements View.OnClickListener, BaseViewContract {

    /**
     * Robust checks this static to route calls to a loaded patch; while it is null,
     * PatchProxy.proxy reports the call as unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and used by almost every callback afterwards, so those callbacks rely on
     * onCreate having run first.
     */
    private BasePlayerPresenter controller;
    private View playerContainer;
    /**
     * Mobile-data notice panel: showTrafficNotice shows it only on mobile data, and a load error,
     * hideFlowInfo and the play button hide it.
     */
    private View flowInfoView;
    /**
     * Shown together with errorView when loading fails, and hidden again on retry.
     */
    private View errorTopView;
    private ErrorView errorView;
    private AppCompatTextView trafficText;
    private AppCompatTextView playButton;
    /**
     * Its tag holds a Boolean toggle, set to false in initViews; onClick flips it and saves the
     * new value to AppPrefs.
     */
    private AppCompatTextView recordButton;
    /**
     * onDestroy unregisters it only when it is non-null.
     */
    private NetworkChangeReceiver networkReceiver;
    /**
     * Set by showTrafficNotice; the play-button branch of onClick reads it, so that button expects
     * a notice to have been shown first.
     */
    private StorageInfo trafficData;
    private OrientationEventListener orientationListener;
    /**
     * The instance created most recently: set at the end of onCreate, cleared in onDestroy and by
     * finishPrevious.
     */
    private static VideoPlayerActivity2 activeInstance;
    /**
     * System UI flags read at the end of onCreate; updateSystemUi restores them in portrait.
     */
    private int savedUiVisibility;


    /**
     * Starts the player in live mode. Extra keys do not follow the parameter names: stbId goes to
     * lastEventId, userTeamId to columnId, startTime to livePlaybackTime and endTime to subtitle.
     * isLive is always true. The Intent goes through LoginEntryActivity.start rather than straight
     * to startActivity.
     */
    public static void launchLive(Context context, String videoId, String mediaId, String title,
                                  boolean isVrLive, String playUrl, String livePlayback,
                                  String startTime, String endTime, boolean isSubscribed,
                                  String stbId, String userTeamId) {
        // Booleans are boxed as Byte 1 or 0 in the patch argument array, matching the Boolean.TYPE
        // entries in the parameter-type array.
        if (PatchProxy.proxy(new Object[]{context, videoId, mediaId, title, new Byte(isVrLive ? (byte) 1 : (byte) 0), playUrl, livePlayback, startTime, endTime, new Byte(isSubscribed ? (byte) 1 : (byte) 0), stbId, userTeamId}, null, changeQuickRedirect, true, 4192, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        finishPrevious();
        Intent intent = new Intent(context, VideoPlayerActivity2.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("isVRLive", isVrLive);
        intent.putExtra("lastEventId", stbId);
        intent.putExtra("columnId", userTeamId);
        intent.putExtra("title", title);
        intent.putExtra("isLive", true);
        intent.putExtra("playUrl", playUrl);
        intent.putExtra("livePlayback", livePlayback);
        intent.putExtra("livePlaybackTime", startTime);
        intent.putExtra("subtitle", endTime);
        intent.putExtra("isOrderVideo", isSubscribed);
        LoginEntryActivity.start(context, intent, true, null);
        Logger3.debugWithArgs("Lin: ,launchLive:------>\u4e91\u5267\u9662\u542f\u52a8----->" + startTime, videoId, mediaId);
    }

    /**
     * Plays an on-demand video from its start: passes episode 0 and vrVideo false to
     * launchInternal.
     */
    public static void launchVod(Context context, String videoId, String stbId, String userTeamId) {
        if (PatchProxy.proxy(new Object[]{context, videoId, stbId, userTeamId}, null, changeQuickRedirect, true, 4193, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        launchInternal(context, videoId, 0, false, stbId, userTeamId);
    }

    /**
     * Same as launchVod but with an episode chosen by the caller; for example, episode 3 puts 3 in
     * the episode extra.
     */
    public static void launchEpisode(Context context, String videoId, int episode, String stbId, String userTeamId) {
        if (PatchProxy.proxy(new Object[]{context, videoId, new Integer(episode), stbId, userTeamId}, null, changeQuickRedirect, true, 4194, new Class[]{Context.class, String.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        launchInternal(context, videoId, episode, false, stbId, userTeamId);
    }

    /**
     * Shared on-demand path: unlike launchLive it sets no isLive, title or playUrl extras and
     * writes episode and isVR instead. Both launchVod and launchEpisode pass vrVideo false.
     */
    private static void launchInternal(Context context, String videoId, int episode, boolean vrVideo, String stbId, String userTeamId) {
        if (PatchProxy.proxy(new Object[]{context, videoId, new Integer(episode), new Byte(vrVideo ? (byte) 1 : (byte) 0), stbId, userTeamId}, null, changeQuickRedirect, true, 4195, new Class[]{Context.class, String.class, Integer.TYPE, Boolean.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        finishPrevious();
        Intent intent = new Intent(context, VideoPlayerActivity2.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("episode", episode);
        intent.putExtra("isVR", vrVideo);
        intent.putExtra("lastEventId", stbId);
        intent.putExtra("columnId", userTeamId);
        LoginEntryActivity.start(context, intent, true, null);
    }

    /**
     * Finishes the recorded instance unless it is already finishing, so a new launch replaces the
     * running player. An instance that is already finishing stays in the field until its own
     * onDestroy clears it.
     */
    private static void finishPrevious() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VideoPlayerActivity2 instance = activeInstance;
        if (instance != null && !instance.isFinishing()) {
            activeInstance.finish();
            activeInstance = null;
        }
    }

    /**
     * Returns null before any onCreate, and after onDestroy or finishPrevious has cleared the
     * field.
     */
    public static VideoPlayerActivity2 getActiveInstance() {
        return activeInstance;
    }

    /**
     * Order matters. setupWindow runs before super.onCreate because requestWindowFeature only
     * takes effect before the content view is added. adjustPlayerHeight looks up the container, so
     * it needs the layout in place. The UI flags are read last, once the window is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4197, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        setupWindow();
        super.onCreate(savedInstanceState);
        controller = createController();
        controller.onCreate();
        PlaybackEventPoster.postExit();
        adjustPlayerHeight();
        activeInstance = this;
        savedUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
    }

    @Override
    public void setStatusBarColor2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Overrides the base hook so the status bar is painted black.
        StatusBarUtil.setColor(this, Color.BLACK);
    }

    /**
     * Removes the title bar and keeps the screen on while this window is shown.
     */
    private void setupWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtity_playview_layout2;
    }

    /**
     * The retry listener is assigned twice. Both lambdas end by hiding the error views and calling
     * controller.onCreate again: the second goes through onRetry and hideError. So either one
     * restarts loading the same way.
     */
    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4200, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        errorView = findViewById(R.id.video_player_err);
        errorTopView = findViewById(R.id.video_player_err_top);
        errorView.setRetryListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4227, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            errorTopView.setVisibility(View.GONE);
            errorView.hide();
            controller.onCreate();
        });
        flowInfoView = findViewById(R.id.video_player_flow_info);
        trafficText = findViewById(R.id.app_tv_traffic_text);
        playButton = findViewById(R.id.app_tv_traffic_play);
        recordButton = findViewById(R.id.app_tv_traffic_record);
        // Starts the toggle as off; onClick casts this tag to Boolean, so it must be set before
        // any click.
        recordButton.setTag(false);
        errorView.setRetryListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4226, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            onRetry();
        });
        playButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        // Only builds the listener; onResume starts it sensing.
        initOrientationListener();
    }

    private void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideError();
    }

    /**
     * Sets the container height to VodUtils.getVideoHeight in pixels and keeps the width from the
     * layout.
     */
    private void adjustPlayerHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playerContainer = findViewById(R.id.video_player_container);
        ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
        layoutParams.height = VodUtils.getVideoHeight();
        playerContainer.setLayoutParams(layoutParams);
    }

    /**
     * Each sensor reading, in degrees, goes through controller.convertPosition. A result of -1
     * means no orientation change is requested; any other value goes to setRequestedOrientation,
     * which still drops the value 2.
     */
    private void initOrientationListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        orientationListener = new OrientationEventListener(this) {
            // Patch hook for this anonymous listener class, separate from the activity's own
            // field.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOrientationChanged(int orientation) {
                if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 4228, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                int result = controller.convertPosition(orientation);
                if (result != -1) {
                    setRequestedOrientation(result);
                }
                Logger3.logAssert("getScreenOrientation result = " + result);
            }
        };
    }

    /**
     * Sensor listening runs only while in the foreground, paired with disable in onPause, so the
     * screen is not turned while paused.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    /**
     * The presenter sees the result before the base class does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4207, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        controller.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The presenter adjusts to the new configuration first, then updateSystemUi sets the flags to
     * match the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 4208, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        controller.onConfigurationChanged(newConfig);
        updateSystemUi();
    }

    /**
     * Does nothing in picture-in-picture on API 26 and up, or while the base class reports the
     * onPause state. Otherwise it applies immersive mode to the activity. Portrait then restores
     * the flags saved in onCreate and clears immersive mode on the window. Landscape sets the
     * fixed flag value 1280 and sets window immersive mode.
     */
    private void updateSystemUi() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode()) {
            return;
        }
        if (getLifecycleState() != BaseActivity.LifecycleState.onPause) {
            enterImmersive();
            if (ScreenUtils.isPortrait()) {
                getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
                ImmersiveUtils.clearImmersiveMode(getWindow());
                return;
            }
            getWindow().getDecorView().setSystemUiVisibility(1280);
            ImmersiveUtils.setImmersiveMode(getWindow());
        }
    }

    private void enterImmersive() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4210, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImmersiveUtils.setImmersiveForActivity(this);
    }

    /**
     * Hands the new Intent to the presenter; getIntent is not updated here because setIntent is
     * never called.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 4211, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        controller.onNewIntent(intent);
    }

    /**
     * Key presses go straight to the base class; the presenter only gets keys on release, in
     * onKeyUp.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4212, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every released key is first posted on the default EventBus wrapped in a ValueHolder, then
     * passed to controller.onKeyDown. The base onKeyUp runs only when the presenter returns false,
     * because of the short-circuit.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4213, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        EventBus.getDefault().post(new ValueHolder(keyCode));
        return controller.onKeyDown(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is torn down before the static reference and the base class.
        controller.onDestroy();
        // The static is cleared so that finishPrevious and getActiveInstance do not return a
        // destroyed activity.
        activeInstance = null;
        super.onDestroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        // When the play-end-after-current preference is on, the stored current play tag is cleared
        // as this player goes away.
        if (ServiceLocator.getAppPrefs().isPlayEndAfterCurrent()) {
            ServiceLocator.getAppPrefs().setCurrentPlayTag(null);
        }
    }

    /**
     * Leaving picture-in-picture while the lifecycle is only CREATED, meaning stopped rather than
     * visible, finishes the activity, so closing the small window does not leave a hidden player
     * behind.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(isInPictureInPictureMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4215, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (!isInPictureInPictureMode && getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
            finish();
        }
    }

    /**
     * A patch may return a different BasePlayerPresenter; otherwise a VideoPlayerPresenter bound
     * to this activity as its view contract.
     */
    private BasePlayerPresenter createController() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4216, new Class[0], BasePlayerPresenter.class);
        if (result.isSupported) {
            return (BasePlayerPresenter) result.result;
        }
        return new VideoPlayerPresenter(this);
    }

    /**
     * Each time focus is gained a reset event is posted. In landscape, immersive mode is also set
     * again on the window, so it comes back after another window has had focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4217, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            PlaybackEventPoster.postReset();
        }
        if (hasFocus && ScreenUtils.isLandscape()) {
            ImmersiveUtils.setImmersiveMode(this.getWindow());
        }
    }

    /**
     * Drops requests for the value 2, so neither the sensor listener nor any other caller can
     * switch to it; other values go to the platform.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestedOrientation)}, this, changeQuickRedirect, false, 4218, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (requestedOrientation == 2) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * The error panel takes the place of the data notice; its message asks the user to retry, and
     * the retry action leads to controller.onCreate.
     */
    public void showLoadError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        errorTopView.setVisibility(View.VISIBLE);
        flowInfoView.setVisibility(View.GONE);
        errorView.showMessageWithRetry("加载失败，请重试", true);
    }

    /**
     * Always stores the info and puts its size text in the notice. The panel is shown, and
     * recorded as shown in AppPrefs, only on mobile data; on other networks the text is set but
     * stays hidden.
     */
    public void showTrafficNotice(StorageInfo storageInfo) {
        if (PatchProxy.proxy(new Object[]{storageInfo}, this, changeQuickRedirect, false, 4220, new Class[]{StorageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        trafficData = storageInfo;
        trafficText.setText("正使用流量播放，大约需要消耗您" + trafficData.getSizeText() + "流量");
        if (NetworkUtils.isMobileData()) {
            flowInfoView.setVisibility(View.VISIBLE);
            AppPrefs.getInstance().setTrafficPlaybackShow(true);
        }
    }

    public void hideFlowInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        flowInfoView.setVisibility(View.GONE);
    }

    /**
     * Starts a guest login through AutoLoginService, passing this activity as the context.
     */
    public void startAutoLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4222, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AutoLoginService.startGuestLogin(this);
    }

    /**
     * Used as the retry path: hides both error views and calls controller.onCreate again so
     * loading starts over.
     */
    public void hideError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        errorTopView.setVisibility(View.GONE);
        errorView.hide();
        controller.onCreate();
    }

    /**
     * Play button: hides the notice. If trafficData is enabled, it passes trafficData's name and
     * active flag to controller.onTabChanged, disables it so a later press takes the other branch,
     * and posts an event; otherwise it pauses the controller. Record button: flips the tag, shows
     * the select icon when turning on or the cancel icon when turning off, and saves the new
     * value.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4224, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.app_tv_traffic_play) {
            flowInfoView.setVisibility(View.GONE);
            if (trafficData.isEnabled()) {
                controller.onTabChanged(trafficData.getName(), trafficData.isActive());
                trafficData.setEnabled(false);
                PlaybackEventPoster.postSimple();
            } else {
                controller.onPause();
            }
        } else if (v.getId() == R.id.app_tv_traffic_record) {
            if ((Boolean) recordButton.getTag()) {
                recordButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_icon_video_cancel), null, null, null);
                recordButton.setTag(false);
                AppPrefs.getInstance().setTrafficPlayback(false);
            } else {
                recordButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_icon_video_select), null, null, null);
                recordButton.setTag(true);
                AppPrefs.getInstance().setTrafficPlayback(true);
            }
        }
    }

    /**
     * When the first activity in ActivityStack lives in another task, the player runs in a task of
     * its own. In that case finish brings the home task to the front and then removes the player's
     * task so it does not remain in recents. super.finish runs in every case.
     */
    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Activity homeActivity = ActivityStack.INSTANCE.getActivity(0);
        if (homeActivity != null && homeActivity.getTaskId() != getTaskId()) {
            ActivityManager.AppTask homeTask = null;
            ActivityManager.AppTask appTask = null;
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Each app task is matched by its affiliatedTaskId against the player's task id first
            // and then against the home activity's task id.
            for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
                try {
                    if (task.getTaskInfo().affiliatedTaskId == getTaskId()) {
                        appTask = task;
                        // A task matched as the player's is not also checked against the home
                        // task.
                        continue;
                    }
                    if (task.getTaskInfo().affiliatedTaskId == homeActivity.getTaskId()) {
                        homeTask = task;
                    }
                } catch (Throwable e) {
                    // Errors from getTaskInfo are swallowed, so one task that cannot be read does
                    // not stop the search.
                    e.getMessage();
                }
            }
            // The home task is raised before the player's task is removed, so the home screen is
            // what appears next.
            if (homeTask != null) {
                homeTask.moveToFront();
            }
            if (appTask != null) {
                appTask.finishAndRemoveTask();
            }
        }
        super.finish();
    }

}
