/*
 * Runs the on-screen controls of a video player cover: the top and bottom bars, a lock button,
 * panels for speed, clarity, episodes and more options, a clock, battery and sleep-timer readout,
 * and a barrage input row. Playback ticks come in through onTimerUpdate, onPlayerEvent and
 * onPrivateEvent and all pass through updateTimeDisplay. User drags on the seek bar go the other
 * way, through a seek request debounced by 300 ms. setControlsVisible drives visibility: it always
 * fades the lock layout, but fades the top and bottom bars only while unlocked, and a main-thread
 * handler hides the controls 5 seconds after they are shown unless a barrage popup is open. Shared
 * group values and the bound PlayerViewState decide which buttons appear, with TV mode and lite
 * mode overriding them. onReceiverBind must run first, because it finds the views, wires the
 * listeners and builds the panel helpers the other methods use.
 */
package gmcc.video.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.commonmodel.bean.NewConfigSet;

import gmcc.g5.retrofit.entity.TVSeriesEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One instance handles view clicks, episode picks from TvSelectHelper, cover events and gestures.
 * The panel helpers built in onReceiverBind are all given this same instance.
 */
public class PlayerController extends BaseCover implements View.OnClickListener, TvSelectHelper.Listener, CoverEventListener, GestureListener {
    /**
     * Each method passes this static field to PatchProxy.proxy before doing anything else. When
     * the result reports isSupported, the method returns at once, handing back the proxied result
     * in non-void methods, and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView tvSelectList;
    private LinearLayout speedLayout;
    private LinearLayout moreLayout;
    private View transparentLayer;
    private LinearLayout subCoverLayout;
    private ImageView shareButton;
    private ImageView screenButton;
    private ImageView moreButton;
    private ImageView danmuButton;
    private TextView danmuText;
    private LinearLayout danmuLayout;
    private TextView selectTvButton;
    private RelativeLayout tvSelectLayout;
    private ImageView lockIcon;
    private FrameLayout lockLayout;
    private TextView clarityButton;
    /**
     * Alpha animator for lockLayout. Each call to animateLockLayout replaces it, after
     * cancelLockAnimator has stopped the previous one and removed its listeners.
     */
    private ObjectAnimator lockAnimator;
    private TvSelectHelper tvSelectHelper;
    private PlayerMorePanel morePanel;
    private SpeedPanel speedPanel;
    private ClarityPanel clarityPanel;
    private RecyclerView clarityList;
    private LinearLayout clarityLayout;
    private ImageView nextButton;
    View topContainer;
    private View pictureInPictureButton;
    private View sleepTimerButton;
    private TextView sleepTimerTip;
    /**
     * Time in ms of the tap that opened the current double-tap window. handleDoubleTap resets it
     * only when a tap arrives after the window has passed, so a quick second tap does not open a
     * new window.
     */
    private long lastTapTime;
    private TextView clockText;
    private TextView batteryText;
    private ImageView batteryIcon;
    private ImageView wifiIcon;
    private LinearLayout playModeButton;
    private TextView aiText;
    private ImageView aiIcon;
    private LinearLayout purchaseButton;
    private TextView purchaseText1;
    private TextView purchaseText2;
    private TextView barrageSendButton;
    private ImageView rewardButton;
    private RelativeLayout rewardLayout;
    private ImageView grassButton;
    private ImageView activityButton;
    private RelativeLayout activityLayout;
    private ImageView activityCloseButton;
    private ImageView prizeIcon;
    private View shareContainer;
    private ImageView screenShotButton;
    /**
     * Copy of the group's isLandscape value. Outside TV mode, handleDoubleTap toggles playback
     * only while this is true.
     */
    private boolean isLandscape;
    private ImageView jinButton;
    private ImageView vrButton;
    private ImageView defaultBarrageButton;
    private BarragePopup barragePopup;
    View bottomContainer;
    ImageView backIcon;
    TextView titleText;
    ImageView playStateIcon;
    TextView currentTimeText;
    TextView totalTimeText;
    ImageView switchScreenIcon;
    SeekBar seekBar;
    /**
     * bufferPercentage is stored by onTimerUpdate and set to 0 by onPlayerEvent. totalDuration and
     * currentPosition are the last values written by setTotalTime and setCurrentTime, and
     * updateSleepTimer uses their difference.
     */
    private int bufferPercentage;
    private int totalDuration;
    private int currentPosition;
    /**
     * Pattern returned by TimeUtils.getFormatPattern for the current duration. Null means
     * onTimerUpdate must compute it again on its next tick. onPlayerEvent sets it to null when a
     * new VideoSource arrives.
     */
    private String timeFormat;
    /**
     * Whether the top bar may appear. When false, animateTopControls skips the animation and hides
     * the top container, reward layout and screenshot button at once.
     */
    private boolean topEnabled;
    /**
     * Alpha animators for the bottom and top containers. Like lockAnimator, each one is cancelled
     * and stripped of its listeners before a new one takes its place.
     */
    private ObjectAnimator bottomAnimator;
    private ObjectAnimator topAnimator;
    private View coverView;
    private TextView playSpeedButton;
    private LinearLayout moreContainer;
    /**
     * The what-code of the delayed auto-hide message. scheduleHide sends it, cancelHide removes
     * it, and the handler below acts on it.
     */
    private final int hideMessageWhat = 101;
    /**
     * Stays at -1 until the first user drag, and seekRunnable does nothing while it is negative.
     * After a drag it keeps the last dragged progress.
     */
    private int seekPosition = -1;
    /**
     * While false, onTimerUpdate drops ticks, so a pending seek is not overwritten by the old
     * playback position. scheduleSeek clears it. onPlayerEvent and the timer_update_enable group
     * key set it again.
     */
    private boolean timerUpdateEnabled = true;
    /**
     * Bound to the main Looper, so the auto-hide message and seekRunnable both run on the UI
     * thread. A hide message that arrives while the barrage popup is showing is dropped. The
     * controls then stay up until dismissing the popup from the default-barrage button calls
     * scheduleHide again.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 288, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(message);
            if (message.what == PlayerController.this.hideMessageWhat) {
                LogUtil.debug(PlayerController.this.getTag().toString(), "msg_delay_hidden...");
                if (PlayerController.this.barragePopup == null || !PlayerController.this.barragePopup.isShowing()) {
                    PlayerController.this.setControlsVisible(false);
                }
            }
        }
    };
    /**
     * Gates only onSingleTapUp. The double-tap check in onDown runs whatever this holds. It is
     * cleared while the completion screen is shown.
     */
    private boolean gestureEnabled = true;
    /**
     * Mirrors the lock icon's selected state and is set in toggleLock. While true,
     * setControlsVisible fades only the lock layout.
     */
    private boolean isLocked = false;
    /**
     * Copied from the view state in bindViewState.
     */
    private boolean autoPlay = true;

    /**
     * Handles updates for the five keys in getObservedKeys. It is registered with the group at the
     * end of initViewListeners. Boolean keys must carry non-null Boolean values, or the cast or
     * unboxing throws.
     */
    DataGroup.OnValueUpdateListener groupValueListener = new DataGroup.OnValueUpdateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String[] getObservedKeys() {
            return new String[]{"complete_show", "timer_update_enable", "data_source", "isLandscape", "controller_top_enable"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 290, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // When true, the controls are hidden and tap-to-toggle is turned off. When false, only
            // gestures come back, and the controls stay hidden until the next tap.
            if (key.equals("complete_show")) {
                boolean booleanValue = ((Boolean) value).booleanValue();
                if (booleanValue) {
                    PlayerController.this.setControlsVisible(false);
                }
                PlayerController.this.setGestureEnabled(!booleanValue);
            } else if (key.equals("controller_top_enable")) {
                PlayerController.this.topEnabled = ((Boolean) value).booleanValue();
                if (!PlayerController.this.topEnabled) {
                    PlayerController.this.animateTopControls(false);
                }
            } else if (key.equals("isLandscape")) {
                Boolean landscape = (Boolean) value;
                PlayerController.this.isLandscape = landscape.booleanValue();
                if (PlayerController.this.isLandscape) {
                    PlayerController.this.activityLayout.setVisibility(View.VISIBLE);
                }
                PlayerController.this.setSwitchScreenSelected(landscape.booleanValue());
                PlayerController.this.setControllerVisible(landscape.booleanValue());
                AppFlags.enabled = !landscape.booleanValue();
                if (AppFlags.enabled) {
                    AppFlags.forceFlag = false;
                }
            } else if (key.equals("timer_update_enable")) {
                PlayerController.this.timerUpdateEnabled = ((Boolean) value).booleanValue();
            } else if (key.equals("data_source")) {
                PlayerController.this.updateTitle((VideoSource) value);
            }
        }
    };

    /**
     * Only changes made by the user refresh the time labels during a drag. The setProgress calls
     * from updateSeekBar report fromUser as false and are ignored here. The seek itself is
     * requested once, when the finger lifts.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 291, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (fromUser) {
                PlayerController.this.updateTimeDisplay(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 292, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger3.debug(new Object[]{"Ling: ,onStopTrackingTouch:------>\u8fdb\u5ea6---->" + seekBar.getProgress()});
            PlayerController.this.scheduleSeek(seekBar.getProgress());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
    };
    /**
     * Posted by scheduleSeek on the main handler. It sends the latest seekPosition to requestSeek
     * under the key int_data, in a bundle taken from BundlePool.obtain.
     */
    private Runnable seekRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 293, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (PlayerController.this.seekPosition < 0) {
                return;
            }
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", PlayerController.this.seekPosition);
            PlayerController.this.requestSeek(bundle);
        }
    };
    /**
     * Last position reported by onTimerUpdate. switchClarityUrl restarts the new stream from this
     * point.
     */
    public int playPosition = 0;
    /**
     * Counts calls to updateStatusBar. It starts at 0, so the first call refreshes the clock and
     * battery.
     */
    private long tickCount = 0L;
    private String clockPattern = "HH:mm aa";
    /**
     * HH gives a 24-hour hour and aa adds the AM/PM marker, so mid-afternoon prints as 14:05 PM.
     * Locale.ENGLISH keeps the marker text the same whatever the device locale.
     */
    private SimpleDateFormat clockFormat = new SimpleDateFormat(clockPattern, Locale.ENGLISH);
    private BaseVideoView videoView;

    /**
     * Only stores the video view. Views and helpers are created later, in onReceiverBind.
     */
    public PlayerController(Context context, BaseVideoView baseVideoView) {
        super(context);
        this.videoView = baseVideoView;
    }

    /**
     * The order matters. Views must be found before listeners are attached, and both must exist
     * before the panels are created, since the panels get this instance and the video view. The
     * cover then starts hidden. The notch adjustment gets the purchase button's parent along with
     * the top, lock and bottom containers.
     */
    @Override
    public void onReceiverBind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onReceiverBind();
        initViews();
        initViewListeners();
        this.speedPanel = new SpeedPanel(this.videoView, this);
        this.morePanel = new PlayerMorePanel(this.videoView, this);
        this.tvSelectHelper = new TvSelectHelper(this.tvSelectList, this);
        this.clarityPanel = new ClarityPanel(this);
        setControllerVisible(false);
        adjustForNotch(this.topContainer, this.lockLayout, this.bottomContainer, (View) this.purchaseButton.getParent());
    }

    /**
     * In TV mode, the clarity button keeps the visibility applyTvMode gave it. A null or empty
     * list hides the button. A non-empty list shows it and passes the selected index and the
     * entries to clarityPanel, though onClick opens the panel only when there is more than one
     * entry.
     */
    public void setClarityList(int i, List<Map.Entry<String, String>> list) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), list}, this, changeQuickRedirect, false, 224, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.playerConfig.isTvMode()) {
            return;
        }
        if (list != null && list.size() != 0) {
            this.clarityButton.setVisibility(View.VISIBLE);
            this.clarityPanel.updateClarities(i, list);
            return;
        }
        this.clarityButton.setVisibility(View.GONE);
    }

    /**
     * Needs initViews to have run, because every field it touches is assigned there. All clickable
     * controls route to onClick on this instance, and the method references resolve to that same
     * onClick. The group listener is registered last, so value updates reach it only once the
     * views exist.
     */
    private void initViewListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 226, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.seekBar.setOnSeekBarChangeListener(this.seekBarChangeListener);
        this.backIcon.setOnClickListener(this);
        this.playStateIcon.setOnClickListener(this);
        this.switchScreenIcon.setOnClickListener(this);
        this.playSpeedButton.setOnClickListener(this);
        this.transparentLayer.setOnClickListener(this);
        this.moreButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.screenButton.setOnClickListener(this);
        this.selectTvButton.setOnClickListener(this);
        this.lockLayout.setOnClickListener(this);
        this.danmuText.setOnClickListener(this);
        this.danmuButton.setOnClickListener(this);
        this.barrageSendButton.setOnClickListener(this);
        this.clarityButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.purchaseButton.setOnClickListener(this);
        this.playModeButton.setOnClickListener(this);
        this.rewardButton.setOnClickListener(this);
        this.grassButton.setOnClickListener(this);
        this.activityButton.setOnClickListener(this);
        this.activityCloseButton.setOnClickListener(this);
        this.jinButton.setOnClickListener(this);
        this.vrButton.setOnClickListener(this);
        this.defaultBarrageButton.setOnClickListener(this);
        this.pictureInPictureButton.setOnClickListener(this::onClick);
        this.sleepTimerButton.setOnClickListener(this::onClick);
        SeekBarHelper.init(getContext(), this.seekBar, getPlayerTheme());
        getGroupValue().registerOnGroupValueUpdateListener(this.groupValueListener);
    }

    /**
     * The lookup order is free, but every id must exist in layout_complex_controller_cover, or the
     * cast fields are null and initViewListeners throws. moreLayout and moreContainer use the same
     * id, ll_more, so both hold whatever findViewById returns for it. The screenshot button gets
     * its click listener here rather than in initViewListeners.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.topContainer = findViewById(R.id.cover_player_controller_top_container);
        this.bottomContainer = findViewById(R.id.cover_player_controller_bottom_container);
        this.backIcon = (ImageView) findViewById(R.id.cover_player_controller_image_view_back_icon);
        this.titleText = (TextView) findViewById(R.id.cover_player_controller_text_view_video_title);
        this.playStateIcon = (ImageView) findViewById(R.id.cover_player_controller_image_view_play_state);
        this.currentTimeText = (TextView) findViewById(R.id.cover_player_controller_text_view_curr_time);
        this.totalTimeText = (TextView) findViewById(R.id.cover_player_controller_text_view_total_time);
        this.switchScreenIcon = (ImageView) findViewById(R.id.cover_player_controller_image_view_switch_screen);
        this.seekBar = (SeekBar) findViewById(R.id.cover_player_controller_seek_bar);
        this.playSpeedButton = (TextView) findViewById(R.id.tv_play_speed);
        this.tvSelectList = (RecyclerView) findViewById(R.id.gv_tv_select);
        this.speedLayout = (LinearLayout) findViewById(R.id.ll_speed);
        this.moreLayout = (LinearLayout) findViewById(R.id.ll_more);
        this.transparentLayer = findViewById(R.id.view_transparent_layer);
        this.subCoverLayout = (LinearLayout) findViewById(R.id.ll_sub_cover);
        this.moreContainer = (LinearLayout) findViewById(R.id.ll_more);
        this.shareButton = (ImageView) findViewById(R.id.iv_share);
        this.screenButton = (ImageView) findViewById(R.id.iv_screen);
        this.moreButton = (ImageView) findViewById(R.id.iv_more);
        this.danmuButton = (ImageView) findViewById(R.id.iv_danmu);
        this.danmuText = (TextView) findViewById(R.id.tv_danmu_text);
        this.danmuLayout = (LinearLayout) findViewById(R.id.ll_danmu);
        this.selectTvButton = (TextView) findViewById(R.id.tv_select_tv);
        this.tvSelectLayout = (RelativeLayout) findViewById(R.id.fl_tv_select);
        this.lockIcon = (ImageView) findViewById(R.id.iv_lock);
        this.lockLayout = (FrameLayout) findViewById(R.id.fl_lock);
        this.clarityButton = (TextView) findViewById(R.id.tv_clarity);
        this.clarityList = (RecyclerView) findViewById(R.id.lv_clarity);
        this.clarityLayout = (LinearLayout) findViewById(R.id.ll_clarity);
        this.purchaseButton = (LinearLayout) findViewById(R.id.bt_purchase);
        this.purchaseText1 = (TextView) findViewById(R.id.bt_purchase_1);
        this.purchaseText2 = (TextView) findViewById(R.id.bt_purchase_2);
        this.playModeButton = (LinearLayout) findViewById(R.id.bt_play_mode);
        this.aiIcon = (ImageView) findViewById(R.id.ico_ai);
        this.aiText = (TextView) findViewById(R.id.txt_ai);
        this.rewardButton = (ImageView) findViewById(R.id.iv_reward);
        this.rewardLayout = (RelativeLayout) findViewById(R.id.rl_iv_reward);
        this.grassButton = (ImageView) findViewById(R.id.iv_grass);
        this.activityButton = (ImageView) findViewById(R.id.iv_activity);
        this.activityLayout = (RelativeLayout) findViewById(R.id.rl_activity);
        this.activityCloseButton = (ImageView) findViewById(R.id.iv_activity_close);
        this.prizeIcon = (ImageView) findViewById(R.id.iv_jiang);
        this.shareContainer = findViewById(R.id.share_layout_container);
        this.barrageSendButton = (TextView) findViewById(R.id.tv_barrage_send);
        getContext().getSharedPreferences("ComplexControllerCover", Context.MODE_PRIVATE);
        this.nextButton = (ImageView) findViewById(R.id.iv_next);
        this.clockText = (TextView) findViewById(R.id.tv_cn_time);
        this.batteryText = (TextView) findViewById(R.id.tv_power);
        this.batteryIcon = (ImageView) findViewById(R.id.iv_power);
        this.wifiIcon = (ImageView) findViewById(R.id.iv_wifi);
        this.jinButton = (ImageView) findViewById(R.id.tv_jin);
        this.vrButton = (ImageView) findViewById(R.id.iv_vr);
        this.screenShotButton = (ImageView) findViewById(R.id.iv_screen_shot);
        this.screenShotButton.setOnClickListener(this::onClick);
        this.defaultBarrageButton = (ImageView) findViewById(R.id.iv_video_default_barrage);
        this.pictureInPictureButton = findViewById(R.id.video_control_picture_in_picture);
        this.sleepTimerButton = findViewById(R.id.video_control_rest_screen_timer);
        this.sleepTimerTip = (TextView) findViewById(R.id.video_control_rest_screen_tip);
        this.danmuText.setText(BarrageTextProvider.getDefaultText());
        this.danmuButton.setSelected(true);
        if (AppConfig.isLiteMode()) {
            this.vrButton.setVisibility(View.GONE);
        }
        // The default-barrage button stays only when the RANDOM_BARRAGE config value is present
        // and not empty.
        String randomBarrage = NewConfigSet.getValue("RANDOM_BARRAGE");
        if (randomBarrage == null || TextUtils.isEmpty(randomBarrage)) {
            this.defaultBarrageButton.setVisibility(View.GONE);
        }
        // Picture-in-picture needs Android O or later
        this.pictureInPictureButton.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? View.GONE : View.VISIBLE);
        this.vrButton.setVisibility(View.GONE);
    }

    /**
     * Reads the values already in the group when the cover attaches: title, top-bar enable
     * (default false, which hides the top bar at once) and the screen-switch flag (default true).
     */
    @Override
    public void onCoverAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCoverAttachedToWindow();
        updateTitle((VideoSource) getGroupValue().get("data_source"));
        this.topEnabled = getGroupValue().getBoolean("controller_top_enable", false);
        if (!this.topEnabled) {
            animateTopControls(false);
        }
        updateScreenSwitch(getGroupValue().getBoolean("screen_switch_enable", true));
    }

    /**
     * Hides the bars and drops any pending auto-hide message, so the handler does not act on a
     * detached cover.
     */
    @Override
    public void onCoverDetachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCoverDetachedToWindow();
        this.topContainer.setVisibility(View.GONE);
        this.rewardLayout.setVisibility(View.GONE);
        this.bottomContainer.setVisibility(View.GONE);
        cancelHide();
    }

    /**
     * Does nothing while PurchaseManager reports purchases as hidden. When purchases are enabled,
     * not yet bought and the main text is non-null, the main text is shown and the sub text is set
     * but kept hidden. A bought state hides the button. Any other state leaves the button as it
     * was.
     */
    public void updatePurchaseButton(final PlayerViewState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 230, new Class[]{PlayerViewState.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PurchaseManager.getInstance().isPurchaseHidden()) {
            if (state.isPurchaseEnabled() && !state.isPurchased() && state.getPurchaseText() != null) {
                this.purchaseButton.setVisibility(View.VISIBLE);
                this.purchaseText1.setVisibility(View.VISIBLE);
                this.purchaseText2.setVisibility(View.GONE);
                this.purchaseText1.setText(state.getPurchaseText());
                this.purchaseText2.setText(state.getPurchaseSubText());
                this.purchaseButton.setVisibility(View.VISIBLE);
                if (state.isPurchaseEnabled()) {
                    // new Handler() binds to the calling thread's Looper, so this method must run
                    // on a thread that has one. After 10000 ms the tip flag is cleared, the main
                    // text is hidden and the sub text is shown unless the state marks it hidden.
                    new Handler().postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 289, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            if (PlayerController.this.purchaseText1 != null && PlayerController.this.purchaseText2 != null && PlayerController.this.purchaseButton != null) {
                                state.setPurchaseTipShown(false);
                                PlayerController.this.purchaseText1.setVisibility(View.GONE);
                                if (!state.isSubTextHidden()) {
                                    PlayerController.this.purchaseText2.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }, 10000L);
                }
            } else if (state.isPurchased()) {
                this.purchaseText1.setVisibility(View.GONE);
                this.purchaseButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Debounces seeks. Each call replaces the pending runnable, and the seek goes out 300 ms after
     * the last call. For example, drag releases at progress 1000 and then 2000, 100 ms apart,
     * produce one seek, to 2000. Timer ticks are paused first, so the bar keeps the dragged value
     * until playback reports in again.
     */
    private void scheduleSeek(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 232, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.timerUpdateEnabled = false;
        this.seekPosition = position;
        this.handler.removeCallbacks(this.seekRunnable);
        this.handler.postDelayed(this.seekRunnable, 300L);
    }

    /**
     * Prefers the source's title and falls back to its data string. If both are empty, or the
     * source is null, the title already shown stays.
     */
    private void updateTitle(VideoSource videoSource) {
        if (PatchProxy.proxy(new Object[]{videoSource}, this, changeQuickRedirect, false, 233, new Class[]{VideoSource.class}, Void.TYPE).isSupported) {
            return;
        }
        if (videoSource != null) {
            String title = videoSource.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
                return;
            }
            String data = videoSource.getData();
            if (!TextUtils.isEmpty(data)) {
                setTitle(data);
            }
        }
    }

    private void setTitle(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 234, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleText.setText(str);
    }

    private void setSwitchScreenSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 235, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.switchScreenIcon.setSelected(selected);
    }

    private void updateScreenSwitch(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 236, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (getViewState() != null) {
            getViewState().isLive();
        }
    }

    private void setGestureEnabled(boolean enabled) {
        this.gestureEnabled = enabled;
    }

    /**
     * Cancelling a running animator also delivers onAnimationEnd to its listener. So a cancelled
     * hide still sets the views GONE before a new show's onAnimationStart sets them VISIBLE again.
     * The listeners are removed afterwards, so the old animator no longer refers back to this
     * cover.
     */
    private void cancelTopAnimator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 237, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ObjectAnimator objectAnimator = this.topAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
            this.topAnimator.removeAllListeners();
            this.topAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Fades the top container over 300 ms. It becomes VISIBLE when a show starts and GONE when a
     * hide ends, so a faded-out bar takes no touches. The reward layout and screenshot button
     * follow the same visibility.
     */
    private void animateTopControls(final boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 238, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.topEnabled) {
            // Orientation 2 is landscape and cover visibility 0 is VISIBLE. A cover hidden while
            // in landscape is made visible first, otherwise the fading bar could not be seen.
            if (getView().getVisibility() == View.GONE && getView().getResources().getConfiguration().orientation == 2) {
                setCoverVisibility(0);
            }
            this.topContainer.clearAnimation();
            cancelTopAnimator();
            this.topAnimator = ObjectAnimator.ofFloat(this.topContainer, "alpha", new float[]{show ? 0.0F : 1.0F, show ? 1.0F : 0.0F}).setDuration(300L);
            this.topAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationStart(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 294, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onAnimationStart(animator);
                    if (show) {
                        PlayerController.this.topContainer.setVisibility(View.VISIBLE);
                        PlayerController.this.rewardLayout.setVisibility(View.VISIBLE);
                        PlayerController.this.screenShotButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 295, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onAnimationEnd(animator);
                    if (!show) {
                        PlayerController.this.topContainer.setVisibility(View.GONE);
                        PlayerController.this.rewardLayout.setVisibility(View.GONE);
                        PlayerController.this.screenShotButton.setVisibility(View.GONE);
                    }
                }
            });
            this.topAnimator.start();
        } else {
            this.topContainer.setVisibility(View.GONE);
            this.rewardLayout.setVisibility(View.GONE);
            this.screenShotButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same cancel-then-strip sequence as cancelTopAnimator, applied to the bottom bar.
     */
    private void cancelBottomAnimator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ObjectAnimator objectAnimator = this.bottomAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
            this.bottomAnimator.removeAllListeners();
            this.bottomAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * barragePopup stays null until the first click on the default-barrage button, so this does
     * nothing before then.
     */
    public void dismissBarrage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BarragePopup popup = this.barragePopup;
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Closes the barrage popup first, and closes it again when a hide finishes, so the popup never
     * stays open over a hidden bottom bar. The alpha runs from 0 to 1 for show and from 1 to 0 for
     * hide, over 300 ms.
     */
    private void animateBottomControls(final boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 241, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dismissBarrage();
        this.bottomContainer.clearAnimation();
        cancelBottomAnimator();
        this.bottomAnimator = ObjectAnimator.ofFloat(this.bottomContainer, "alpha", new float[]{show ? 0.0F : 1.0F, show ? 1.0F : 0.0F}).setDuration(300L);
        this.bottomAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 296, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationStart(animator);
                if (show) {
                    PlayerController.this.bottomContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 297, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animator);
                if (!show) {
                    PlayerController.this.bottomContainer.setVisibility(View.GONE);
                    PlayerController.this.dismissBarrage();
                }
            }
        });
        this.bottomAnimator.start();
        onControlsToggled(!show);
    }

    /**
     * In TV mode only the alpha changes and the visibility is left alone. applyTvMode has already
     * made the lock layout INVISIBLE there, so it stays out of view.
     */
    private void animateLockLayout(final boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 242, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.lockLayout.clearAnimation();
        cancelLockAnimator();
        this.lockAnimator = ObjectAnimator.ofFloat(this.lockLayout, "alpha", new float[]{show ? 0.0F : 1.0F, show ? 1.0F : 0.0F}).setDuration(300L);
        this.lockAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 298, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationStart(animator);
                if (show && !PlayerController.this.playerConfig.isTvMode()) {
                    PlayerController.this.lockLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 299, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animator);
                if (!show && !PlayerController.this.playerConfig.isTvMode()) {
                    PlayerController.this.lockLayout.setVisibility(View.GONE);
                }
            }
        });
        this.lockAnimator.start();
    }

    private void cancelLockAnimator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ObjectAnimator objectAnimator = this.lockAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
            this.lockAnimator.removeAllListeners();
            this.lockAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Showing restarts the 5-second auto-hide. Hiding cancels it and, in landscape, hides the
     * system UI through the activity window. The lock layout is faded before the lock check, so a
     * locked screen still shows and hides its lock button on tap while the bars stay put.
     */
    private void setControlsVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 244, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            scheduleHide();
        } else {
            cancelHide();
            if (ScreenUtils.isLandscape()) {
                SystemUiUtils.hideSystemUi(getActivity().getWindow());
            }
        }
        animateLockLayout(visible);
        if (this.isLocked) {
            return;
        }
        animateTopControls(visible);
        animateBottomControls(visible);
    }

    /**
     * Used by toggleControls in TV mode, where the lock layout never becomes VISIBLE and so cannot
     * show whether the controls are up.
     */
    private boolean isBottomVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 245, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.bottomContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Outside TV mode, the lock layout decides, because it appears with the controls even while
     * locked. A tap while locked therefore toggles just the lock button.
     */
    private void toggleControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.playerConfig.isTvMode()) {
            setControlsVisible(!isBottomVisible());
        } else {
            setControlsVisible(!isLockVisible());
        }
    }

    private boolean isLockVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 247, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.lockLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Removes the old message before sending, so each call moves the deadline. For example, shown
     * at t=0 and shown again at t=3 s, the controls hide at t=8 s, not t=5 s.
     */
    private void scheduleHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancelHide();
        this.handler.sendEmptyMessageDelayed(this.hideMessageWhat, 5000L);
    }

    private void cancelHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 249, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.handler.removeMessages(this.hideMessageWhat);
    }

    /**
     * Formats with the current timeFormat and keeps the raw position for updateSleepTimer.
     */
    private void setCurrentTime(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 250, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.currentTimeText.setText(TimeUtils.formatTime(this.timeFormat, position));
        this.currentPosition = position;
    }

    private void setTotalTime(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 251, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.totalTimeText.setText(TimeUtils.formatTime(this.timeFormat, duration));
        this.totalDuration = duration;
    }

    /**
     * setMax is called only when the maximum changes, so repeated ticks with the same duration
     * just move the progress.
     */
    private void updateSeekBar(int progress, int max) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress), new Integer(max)}, this, changeQuickRedirect, false, 252, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (max != this.seekBar.getMax()) {
            this.seekBar.setMax(max);
        }
        this.seekBar.setProgress(progress);
    }

    /**
     * Ticks are dropped while a seek is pending. The format pattern is recomputed on the first
     * tick after a reset, or when the duration differs from the seek bar's max. Because
     * updateTimeDisplay then sets the max to the duration, later ticks with that duration reuse
     * the pattern.
     */
    @Override
    public void onTimerUpdate(int current, int duration, int bufferPercentage) {
        if (PatchProxy.proxy(new Object[]{new Integer(current), new Integer(duration), new Integer(bufferPercentage)}, this, changeQuickRedirect, false, 254, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.timerUpdateEnabled) {
            return;
        }
        if (this.timeFormat == null || duration != this.seekBar.getMax()) {
            this.timeFormat = TimeUtils.getFormatPattern(duration);
        }
        this.bufferPercentage = bufferPercentage;
        updateTimeDisplay(current, duration);
        this.playPosition = current;
    }

    /**
     * Shared by playback ticks, user drags and the private progress event. Each call also advances
     * the status-bar tick counter and refreshes the sleep-timer tip, so both update only as often
     * as progress does.
     */
    private void updateTimeDisplay(int current, int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(current), new Integer(duration)}, this, changeQuickRedirect, false, 255, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateSeekBar(current, duration);
        updateExtraProgress(current, duration);
        setCurrentTime(current);
        setTotalTime(duration);
        updateStatusBar(false);
        updateSleepTimer();
    }

    // Refreshes clock and battery on every tenth tick, or immediately when forced
    private void updateStatusBar(boolean force) {
        if (PatchProxy.proxy(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 256, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With a tick about once per refresh, the clock and battery are read at counts 0, 10, 20
        // and so on. A forced call refreshes them whatever the count, and the count still
        // advances.
        if (force || this.tickCount % 10L == 0L) {
            Date date = new Date();
            String time = this.clockFormat.format(date);
            this.clockText.setText(time);
            // The same percentage sets the battery text and the icon's drawable level.
            int level = BatteryUtils.getBatteryLevel(getContext());
            this.batteryText.setText(level + "%");
            this.batteryIcon.setImageLevel(level);
        }
        this.tickCount += 1L;
    }

    /**
     * Unhandled event codes are ignored.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{new Integer(eventCode), bundle}, this, changeQuickRedirect, false, 257, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (eventCode) {
            // Reads a state from int_data: 4 selects the play-state icon and 3 clears it. Any
            // other value leaves the icon as it is. The same selected state is what onClick and
            // handleDoubleTap use to choose between resuming and pausing.
            case -99031: {
                int state = bundle.getInt("int_data");
                if (state == 4) {
                    this.playStateIcon.setSelected(true);
                    break;
                }
                if (state == 3) {
                    this.playStateIcon.setSelected(false);
                }
                break;
            }
            // Either of these events turns timer updates back on after scheduleSeek paused them.
            case -99015:
            case -99014:
                this.timerUpdateEnabled = true;
                break;
            // Resets the display to zero and clears the format pattern so the next tick recomputes
            // it. The VideoSource from serializable_data is stored in the group under data_source,
            // where onCoverAttachedToWindow later reads it, and it also sets the title.
            case -99001: {
                this.bufferPercentage = 0;
                this.timeFormat = null;
                updateTimeDisplay(0, 0);
                onControlsToggled(true);
                VideoSource videoSource = (VideoSource) bundle.getSerializable("serializable_data");
                getGroupValue().putObject("data_source", videoSource);
                updateTitle(videoSource);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Keeps the speed panel's selection in step with a speed chosen elsewhere, read as a float
     * under the key speed.
     */
    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{new Integer(eventCode), bundle}, this, changeQuickRedirect, false, 258, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (eventCode == -2029) {
            this.speedPanel.selectSpeed(bundle.getFloat("speed"));
        }
    }

    /**
     * Progress pushed by another receiver: int_arg1 is the position and int_arg2 the duration.
     * Unlike onTimerUpdate, this is not blocked while a seek is pending. The method always returns
     * null.
     */
    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(eventCode), bundle}, this, changeQuickRedirect, false, 259, new Class[]{Integer.TYPE, Bundle.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        if (eventCode == -201 && bundle != null) {
            updateTimeDisplay(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
        }
        return null;
    }

    /**
     * Inflates the cover layout that initViews later searches, and keeps the root in coverView.
     */
    @Override
    public View onCreateCoverView(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 260, new Class[]{Context.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        this.coverView = View.inflate(context, R.layout.layout_complex_controller_cover, null);
        return this.coverView;
    }

    @Override
    public int getCoverLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 261, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : levelHigh(1);
    }

    /**
     * A single tap shows or hides the controls, unless the completion screen has turned gestures
     * off.
     */
    @Override
    public void onSingleTapUp(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 262, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.gestureEnabled) {
            return;
        }
        toggleControls();
    }

    /**
     * Each touch-down goes through the double-tap check with a 200 ms window, whether or not
     * gestures are enabled.
     */
    @Override
    public void onDown(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 263, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        handleDoubleTap(200L);
    }

    // A second tap within the interval toggles playback
    public void handleDoubleTap(long interval) {
        if (PatchProxy.proxy(new Object[]{new Long(interval)}, this, changeQuickRedirect, false, 264, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger3.debug(new Object[]{"Ling: ,exitApp:------>\u88ab\u70b9\u51fb\u5230"});
        // A tap outside the window opens a new one. A tap inside it toggles playback without
        // updating lastTapTime, so with taps at 0, 150 and 180 ms the last two both toggle. An
        // icon that is selected means resume and an unselected one means pause. Outside TV mode
        // this happens only in landscape.
        if (System.currentTimeMillis() - this.lastTapTime >= interval) {
            this.lastTapTime = System.currentTimeMillis();
        } else {
            boolean selected = this.playStateIcon.isSelected();
            if (this.playerConfig.isTvMode()) {
                if (selected) {
                    requestResume((Bundle) null);
                    return;
                }
                requestPause((Bundle) null);
                return;
            }
            if (this.isLandscape) {
                if (selected) {
                    requestResume((Bundle) null);
                    return;
                }
                requestPause((Bundle) null);
            }
        }
    }

    /**
     * Checks the view id against each control in turn, and most branches return once they have
     * handled it. Back, switch screen, share, cast, reward, grass, activity, pin and VR only
     * report receiver events. Panel buttons go through showPanel.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 265, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.cover_player_controller_image_view_back_icon) {
            dismissBarrage();
            notifyReceiverEvent(-100, null);
            return;
        }
        // Flips the icon at once instead of waiting for the player's state event, so repeated taps
        // alternate between pause and resume.
        if (id == R.id.cover_player_controller_image_view_play_state) {
            boolean selected = this.playStateIcon.isSelected();
            if (selected) {
                requestResume((Bundle) null);
            } else {
                requestPause((Bundle) null);
            }
            this.playStateIcon.setSelected(!selected);
            return;
        }
        if (id == R.id.cover_player_controller_image_view_switch_screen) {
            notifyReceiverEvent(-104, null);
            return;
        }
        if (id == R.id.tv_play_speed) {
            showPanel(this.speedLayout);
            return;
        }
        // The transparent layer closes whichever panel is open by hiding the whole sub-cover host.
        if (R.id.view_transparent_layer == view.getId()) {
            this.subCoverLayout.setVisibility(View.GONE);
            return;
        }
        if (R.id.iv_share == view.getId()) {
            notifyReceiverEvent(-139, null);
            return;
        }
        if (R.id.iv_screen == view.getId()) {
            notifyReceiverEvent(-2027, null);
            return;
        }
        if (R.id.iv_more == view.getId()) {
            showPanel(this.moreContainer);
            return;
        }
        if (R.id.iv_danmu == view.getId()) {
            notifyReceiverEvent(-200, null);
        }
        // A second click within 1000 ms is ignored. The text currently in the barrage text view is
        // sent under barrage_info, after the popup is closed.
        if (R.id.tv_barrage_send == view.getId()) {
            if (ClickUtils.isFastClick(view.getId(), 1000L)) {
                return;
            }
            dismissBarrage();
            String text = this.danmuText.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("barrage_info", text);
            notifyReceiverEvent(-201, bundle);
        }
        if (R.id.tv_danmu_text == view.getId()) {
            notifyReceiverEvent(-190, null);
            return;
        }
        // After opening the episode panel, the list scrolls to the current episode index from the
        // view state.
        if (view.getId() == R.id.tv_select_tv) {
            showPanel(this.tvSelectLayout);
            this.tvSelectList.scrollToPosition(getViewState().getCurrentIndex());
            return;
        }
        if (view.getId() == R.id.fl_lock) {
            toggleLock();
            return;
        }
        // The clarity panel opens only when it holds more than one entry, since a single entry
        // leaves nothing to choose.
        if (view.getId() == R.id.tv_clarity) {
            ClarityPanel panel = this.clarityPanel;
            if (panel != null && panel.getClarityItems() != null && this.clarityPanel.getClarityItems().size() > 1) {
                showPanel(this.clarityLayout);
            }
            return;
        }
        if (view.getId() == R.id.iv_next) {
            playNext();
            return;
        }
        if (view.getId() == R.id.bt_play_mode) {
            return;
        }
        if (view.getId() == R.id.bt_purchase) {
            return;
        }
        if (view.getId() == R.id.iv_reward) {
            notifyReceiverEvent(-230, null);
            return;
        }
        if (view.getId() == R.id.iv_grass) {
            notifyReceiverEvent(-2015, null);
            return;
        }
        if (view.getId() == R.id.iv_activity) {
            notifyReceiverEvent(-2016, null);
            return;
        }
        if (view.getId() == R.id.iv_activity_close) {
            this.activityLayout.setVisibility(View.GONE);
            return;
        }
        if (view.getId() == R.id.tv_jin) {
            notifyReceiverEvent(-2025, null);
            showPanel(this.jinButton);
            return;
        }
        if (view.getId() == R.id.iv_vr) {
            Bundle bundle = new Bundle();
            bundle.putInt("Local", 1);
            notifyReceiverEvent(-2030, bundle);
        }
        // The popup is created on first use, with a width equal to the barrage row's measured
        // width minus the send button. A click while it is showing closes it and restarts
        // auto-hide, which the handler skipped while the popup was open. Otherwise the popup is
        // shown.
        if (view.getId() == R.id.iv_video_default_barrage) {
            if (this.barragePopup == null) {
                TextView textView = this.danmuText;
                this.barragePopup = new BarragePopup(textView, textView, getContext(), this.defaultBarrageButton);
                this.barragePopup.setWidth(this.danmuLayout.getMeasuredWidth() - this.barrageSendButton.getMeasuredWidth());
            }
            if (this.barragePopup.isShowing()) {
                dismissBarrage();
                scheduleHide();
                return;
            }
            this.barragePopup.show();
        }
        // These three buttons are matched by reference instead of by id. The picture-in-picture
        // and sleep-timer buttons close the more container before they report their events.
        if (view == this.screenShotButton) {
            requestScreenShot();
        } else if (view == this.pictureInPictureButton) {
            this.moreContainer.setVisibility(View.GONE);
            notifyReceiverEvent(-2033, null);
        } else if (view == this.sleepTimerButton) {
            this.moreContainer.setVisibility(View.GONE);
            notifyReceiverEvent(-2034, null);
        }
    }

    private void requestScreenShot() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        notifyReceiverEvent(-2032, null);
    }

    /**
     * The lock icon's selected state holds the lock. Locking fades both bars out and unlocking
     * fades them back in. The new state is copied to isLocked and AppFlags.forceFlag, and reported
     * under isLock.
     */
    private void toggleLock() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean locked = !this.lockIcon.isSelected();
        this.lockIcon.setSelected(locked);
        this.isLocked = locked;
        animateTopControls(!locked);
        animateBottomControls(!this.isLocked);
        AppFlags.forceFlag = this.isLocked;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLock", this.isLocked);
        notifyReceiverEvent(EVENT_LOCK, bundle);
    }

    /**
     * hideAllPanels runs first, so only the requested view is open. The more panel is refreshed
     * from the current view state on every call, whichever panel is opened, and in TV mode its
     * function list is hidden.
     */
    private void showPanel(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 268, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        hideAllPanels();
        view.setVisibility(View.VISIBLE);
        PlayerMorePanel panel = this.morePanel;
        if (panel != null) {
            panel.refreshPanel(getViewState());
            if (this.playerConfig.isTvMode()) {
                this.morePanel.hideFunctionList();
            }
        }
    }

    /**
     * Makes the sub-cover host VISIBLE while hiding every panel inside it. showPanel then makes
     * the chosen one visible.
     */
    private void hideAllPanels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.subCoverLayout.setVisibility(View.VISIBLE);
        this.clarityLayout.setVisibility(View.GONE);
        this.tvSelectLayout.setVisibility(View.GONE);
        this.speedLayout.setVisibility(View.GONE);
        this.moreLayout.setVisibility(View.GONE);
        this.clarityLayout.setVisibility(View.GONE);
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE. The cover is shown only when asked for and the player
     * config does not hide the controller. A null config counts as not hiding it.
     */
    private void setControllerVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 270, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible && (this.playerConfig == null || !this.playerConfig.isControllerHidden())) {
            setCoverVisibility(0);
        } else {
            setCoverVisibility(8);
        }
    }

    /**
     * Builds a new VideoSource for the given url and keeps the current source's title. It installs
     * the source through the video view's calls in the order shown, starting at playPosition, the
     * last position reported by onTimerUpdate. After 200 ms the controller is shown unless the
     * orientation is 1, which is portrait.
     */
    public void switchClarityUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 271, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.videoView.d();
        VideoSource dataSource = this.videoView.getDataSource();
        VideoSource videoSource = new VideoSource(url);
        videoSource.setTitle(dataSource.getTitle());
        this.videoView.setDataSource(videoSource);
        this.videoView.c();
        this.videoView.d();
        this.videoView.b(this.playPosition);
        this.videoView.e();
        this.videoView.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 300, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                PlayerController.this.setControllerVisible(PlayerController.this.getContext().getResources().getConfiguration().orientation != 1);
            }
        }, 200L);
    }

    /**
     * A null state stops after the base class has stored it. The order matters: per-state
     * visibilities are set first, lite mode then hides extras, and applyTvMode comes next so TV
     * mode wins over the next and episode buttons. The danmu views are hidden after that. Live
     * content hides the sleep-timer and share buttons.
     */
    @Override
    public void bindViewState(PlayerViewState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 272, new Class[]{PlayerViewState.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindViewState(state);
        if (state == null) {
            return;
        }
        List<TVSeriesEntity.EpisodesBean> episodes = state.getEpisodes();
        if (episodes != null) {
            this.tvSelectHelper.setEpisodes(state.getSeriesId(), episodes);
        }
        // A null episode list leaves the helper's list as it was but still hides the button. One
        // episode also hides it, since there is nothing to pick.
        this.selectTvButton.setVisibility(episodes != null && episodes.size() > 1 ? View.VISIBLE : View.GONE);
        this.morePanel.refreshPanel(state);
        this.nextButton.setVisibility(state.hasNext() ? View.VISIBLE : View.GONE);
        this.autoPlay = state.isAutoPlay();
        this.prizeIcon.setVisibility(state.hasPrize() ? View.VISIBLE : View.GONE);
        this.screenButton.setVisibility(state.isScreenCastEnabled() ? View.VISIBLE : View.GONE);
        if (AppConfig.isLiteMode()) {
            this.grassButton.setVisibility(View.GONE);
            this.activityButton.setVisibility(View.GONE);
            this.shareContainer.setVisibility(View.GONE);
            this.screenButton.setVisibility(View.GONE);
        } else {
            this.grassButton.setVisibility(state.isGrassEnabled() ? View.VISIBLE : View.GONE);
            this.activityButton.setVisibility(state.hasActivity() ? View.VISIBLE : View.GONE);
            this.activityCloseButton.setVisibility(state.hasActivity() ? View.VISIBLE : View.GONE);
            this.shareContainer.setVisibility(View.VISIBLE);
        }
        applyTvMode();
        updatePurchaseButton(state);
        hideDanmuViews();
        this.sleepTimerButton.setVisibility(state.isLive() ? View.GONE : View.VISIBLE);
        if (state.isLive()) {
            this.shareButton.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps each control's layout space, so the row does not reflow in TV mode. Outside
     * TV mode this still hides the danmu button and sets the grass button's background from the
     * config.
     */
    private void applyTvMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.playerConfig.isTvMode()) {
            this.nextButton.setVisibility(View.INVISIBLE);
            this.clarityButton.setVisibility(View.INVISIBLE);
            this.playSpeedButton.setVisibility(View.INVISIBLE);
            this.selectTvButton.setVisibility(View.INVISIBLE);
            this.totalTimeText.setVisibility(View.INVISIBLE);
            this.currentTimeText.setVisibility(View.INVISIBLE);
            this.lockLayout.setVisibility(View.INVISIBLE);
            this.seekBar.setVisibility(View.INVISIBLE);
            this.switchScreenIcon.setVisibility(View.INVISIBLE);
            this.clockText.setVisibility(View.INVISIBLE);
            this.morePanel.syncVolumeProgress();
        }
        this.danmuButton.setVisibility(View.GONE);
        if (this.playerConfig.isGrassed()) {
            this.grassButton.setBackgroundResource(R.mipmap.btn_grass30_yes);
        } else {
            this.grassButton.setBackgroundResource(R.mipmap.btn_grass30_no);
        }
    }

    /**
     * Rebinds the current state and then marks the current episode in the episode list. It does
     * nothing when no state is bound.
     */
    @Override
    public void refreshViewState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PlayerViewState state = getViewState();
        if (state == null) {
            return;
        }
        bindViewState(state);
        this.tvSelectHelper.setSelectedPosition(state.getCurrentIndex());
    }

    /**
     * Playback stops before the request goes out, and the episode index is sent under
     * play_episode.
     */
    @Override
    public void onEpisodeSelected(int episode) {
        if (PatchProxy.proxy(new Object[]{new Integer(episode)}, this, changeQuickRedirect, false, 275, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        stopPlayback();
        Bundle bundle = new Bundle();
        bundle.putInt("play_episode", episode);
        notifyReceiverEvent(-141, bundle);
    }

    /**
     * Takes the next index from the bound view state, so a state must be bound before this is
     * called.
     */
    public void playNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        onEpisodeSelected(getViewState().getNextIndex());
    }

    public void stopPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.videoView.d();
        this.videoView.f();
    }

    /**
     * Whatever the new value, both danmu views are hidden again after the base class has handled
     * the change.
     */
    @Override
    public void onDanmuEnabledChanged(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 279, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDanmuEnabledChanged(enabled);
        hideDanmuViews();
    }

    @Override
    public void onDanmuShownChanged(boolean shown) {
        if (PatchProxy.proxy(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 280, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDanmuShownChanged(shown);
        hideDanmuViews();
    }

    private void hideDanmuViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.danmuLayout.setVisibility(View.GONE);
        this.danmuButton.setVisibility(View.GONE);
    }

    /**
     * Releases the clarity panel after the base release, when onReceiverBind has created it.
     */
    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.release();
        ClarityPanel panel = this.clarityPanel;
        if (panel != null) {
            panel.release();
        }
    }

    /**
     * Returns null when the cover's context is not an Activity.
     */
    public Activity getActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 284, new Class[0], Activity.class);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    /**
     * Any key other than these two is ignored, as is the event when the more panel has not been
     * created.
     */
    public void onKeyEvent(KeyEventMessage event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 285, new Class[]{KeyEventMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // Volume down / volume up keys
        if (event.getKeyCode() == 25 || event.getKeyCode() == 24) {
            PlayerMorePanel panel = this.morePanel;
            if (panel != null) {
                panel.syncVolumeProgress();
            }
        }
    }

    /**
     * Orientation 1 is portrait. Turning to portrait closes the barrage popup, since its width was
     * measured against the landscape row.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 286, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(configuration);
        if (configuration.orientation == 1) {
            dismissBarrage();
        }
    }

    // Shows the time left on the sleep timer, or the "timer off" label
    private void updateSleepTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long duration = SleepTimer.getInstance().getDuration();
        long startTime = SleepTimer.getInstance().getStartTime();
        long remaining = startTime + duration - System.currentTimeMillis();
        boolean stopAfterCurrent = SleepTimer.getInstance().isStopAfterCurrent();
        int remainingMs;
        // A running timer, with a positive duration, a start time and time left, takes priority.
        // Otherwise stop-after-current counts down what remains of the video, and zero when the
        // duration is unknown. Anything else gives 0. For example, a 10-minute timer started 90 s
        // ago leaves 510000 ms.
        if (duration > 0L && remaining > 0L && startTime > 0L) {
            remainingMs = (int) remaining;
        } else if (stopAfterCurrent) {
            int total = this.totalDuration;
            if (total > 0) {
                remainingMs = total - this.currentPosition;
            } else {
                remainingMs = 0;
            }
        } else {
            remainingMs = 0;
        }
        // 510000 ms gives 510 s, which is 0 hours, 8 minutes and 30 seconds, shown as 00:08:30 in
        // the light-blue colour. A result of 0 or below shows the fixed label in white.
        if (remainingMs > 0) {
            int seconds = remainingMs / 1000;
            int hours = seconds / 3600;
            int rest = seconds % 3600;
            int minutes = rest / 60;
            int secs = rest % 60;
            String format = String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(secs));
            this.sleepTimerTip.setText(format);
            this.sleepTimerTip.setTextColor(ColorUtil.parseColor("#33C2FF"));
        } else {
            this.sleepTimerTip.setText("\u5b9a\u65f6\u5173\u95ed");
            this.sleepTimerTip.setTextColor(ColorUtil.parseColor("#FFFFFF"));
        }
    }

    private void updateExtraProgress(int current, int duration) {
    }

    private void onControlsToggled(boolean shown) {
    }

    @Override
    public void onScale(float f) {
    }

    @Override
    public void onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
    }

    @Override
    public void onDoubleTap(MotionEvent motionEvent) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public void onEndGesture() {
    }
}
