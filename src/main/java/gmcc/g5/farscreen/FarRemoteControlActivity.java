/*
 * Runs a remote-control screen that sends key presses and commands to a paired box through
 * RemoteControlHelper. Buttons go through onClick, which picks the action by view id. The round
 * direction menu uses a click listener for single presses and a touch listener that arms a Handler
 * for press-and-hold repeats. onTouch turns swipes into direction keys and a quick double tap into
 * a barcode scan. EventBus is registered in initViews and unregistered in onDestroy; while
 * registered, a ResetEvent closes the screen and XmppConnectEvent starts or cancels a ten-second
 * timer that shows a network-change dialog.
 */
package gmcc.g5.farscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dlong.rep.dlroundmenuview.DLRoundMenuView;
import com.jaeger.library.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.base.BaseActivity;

import gmcc.video.sdk.AppContext;
import gmcc.video.sdk.DeviceInfo;
import gmcc.video.sdk.DialogHelper;
import gmcc.video.sdk.EventPoster;
import gmcc.video.sdk.XmppConnectEvent;
import gmcc.video.sdk.ParseUtils;
import gmcc.video.sdk.R;
import gmcc.video.sdk.RemoteControlHelper;
import gmcc.video.sdk.ResetEvent;
import gmcc.video.sdk.ServiceLocator;
import gmcc.video.sdk.SubscriberApi;
import gmcc.video.sdk.SubscriberState;
import gmcc.video.sdk.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FarRemoteControlActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private TextView titleText;
    private ImageView backImage, quitImage;
    private View backButton, homeButton, speakButton, episodesUpButton, episodesDownButton, keyboardButton,
            voiceUpButton, voiceDownButton;
    private ImageView extraImageOne, extraImageTwo, extraImageThree, extraImageFour;
    private DLRoundMenuView annulusMenu;
    private boolean isIptv;
    /**
     * Coordinates captured on ACTION_DOWN in onTouch and subtracted from the ACTION_UP coordinates
     * to get the swipe deltas.
     */
    private float touchDownX = 0;
    private float touchDownY = 0;
    /**
     * Wall-clock time in ms of the last unpaired tap. It is reset to 0 once a double tap is
     * recognised, so a third quick tap starts a new pair instead of firing again.
     */
    private long lastBackTapTime = 0;
    /**
     * Segment index read on ACTION_DOWN; the Handler compares it with a fresh reading before each
     * repeat.
     */
    private int menuStateAtTouch;
    /**
     * Pending ten-second timer started by a disconnect event, or null when none is pending. It is
     * disposed on reconnect and in onDestroy.
     */
    private Disposable timerDisposable;

    // Repeats the pressed menu action every 100 ms while the same segment stays pressed
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this,
                    changeQuickRedirect, false, 2528, new Class[]{Message.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // The repeat continues only while the segment read now matches the one captured on
            // ACTION_DOWN. Sliding onto another segment, or a failed read of -1 against a real
            // segment, stops the chain, because no new message is posted.
            // The center (-1) never repeats, since a failed read returns the same value.
            if (menuStateAtTouch != -1 && menuStateAtTouch == getMenuClickState()) {
                // Passing true makes handleMenuAction skip its 30 ms vibration, so repeats are
                // silent.
                handleMenuAction(true, menuStateAtTouch);
                // Reposting message 0 keeps the chain going every 100 ms; handleMenuTouch removes
                // message 0 on release, which ends it.
                handler.sendEmptyMessageDelayed(0, 100);
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_far_remote_control;
    }

    /**
     * Launches the screen with the isIPTV extra that initViews reads back. The flag is boxed as a
     * Byte only for the PatchProxy argument array.
     */
    public static void start(Context context, boolean isIptv) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isIptv ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 2503, new Class[]{Context.class, Boolean.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, FarRemoteControlActivity.class);
        intent.putExtra("isIPTV", isIptv);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBarColor2() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarUtil.setColor(this, ParseUtils.parseColor("#FFFFFF"), 0);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Registration pairs with the unregister in onDestroy. Both subscriber methods below need
        // it to receive ResetEvent and XmppConnectEvent.
        EventBus.getDefault().register(this);

        // Defaults to false when the extra is absent, so the title falls back to the non-IPTV
        // label.
        isIptv = getIntent().getBooleanExtra("isIPTV", false);
        titleText = findViewById(R.id.tv_title);
        backImage = findViewById(R.id.iv_back);
        quitImage = findViewById(R.id.iv_quit);
        backButton = findViewById(R.id.view_btn_back);
        homeButton = findViewById(R.id.view_btn_home);
        speakButton = findViewById(R.id.view_btn_speak);
        episodesUpButton = findViewById(R.id.view_btn_episodes_up);
        episodesDownButton = findViewById(R.id.view_btn_episodes_down);
        keyboardButton = findViewById(R.id.view_btn_keyboard);
        voiceUpButton = findViewById(R.id.view_btn_voice_up);
        voiceDownButton = findViewById(R.id.view_btn_voice_down);
        annulusMenu = findViewById(R.id.view_annulus);

        // Every non-null view in the array gets onClick as its listener, and onClick dispatches by
        // view id. bindClickListeners skips null entries.
        bindClickListeners(new View[]{backImage, quitImage, backButton, homeButton, speakButton, episodesUpButton, episodesDownButton, keyboardButton, voiceUpButton, voiceDownButton, extraImageOne, extraImageTwo, extraImageThree, extraImageFour});
        // Raw touch events from the menu feed the press-and-hold logic in handleMenuTouch.
        annulusMenu.setOnMenuTouchListener(motionEvent -> {
            if (PatchProxy.proxy(new Object[]{motionEvent}, this,
                    changeQuickRedirect, false, 2527, new Class[]{MotionEvent.class},
                    Void.TYPE).isSupported) {
                return;
            }
            handleMenuTouch(motionEvent);
        });

        // A menu click gives one action with vibration, because isLongPressed is false.
        annulusMenu.setOnMenuClickListener(index -> {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this,
                    changeQuickRedirect, false, 2526, new Class[]{Integer.TYPE},
                    Void.TYPE).isSupported) {
                return;
            }
            handleMenuAction(false, index);
        });
        titleText.setText(isIptv ? "IPTV" : "爱家TV");

    }

    /**
     * ACTION_DOWN records the pressed segment and schedules the first repeat after 1000 ms, so a
     * press shorter than a second never repeats. Release, cancel or outside removes message 0 and
     * stops any chain, and moves are ignored. Example: holding segment 1 for 1.35 s fires at 1.0,
     * 1.1, 1.2 and 1.3 s, four extra right presses; the 1.4 s message is removed on release.
     */
    private void handleMenuTouch(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this,
                changeQuickRedirect, false, 2506, new Class[]{MotionEvent.class},
                Void.TYPE).isSupported) {
            return;
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                menuStateAtTouch = getMenuClickState();
                handler.sendEmptyMessageDelayed(0, 1000);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                handler.removeMessages(0);
                break;
        }

    }

    // Reads the menu's private pressed-segment state via reflection
    private int getMenuClickState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2507, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        try {
            // The name must match the private field inside DLRoundMenuView. If it is absent or the
            // read fails, the exception is printed and -1 is returned, the same value the menu
            // uses for its center.
            Field onClickStateField = DLRoundMenuView.class.getDeclaredField("onClickState");
            onClickStateField.setAccessible(true);
            return (int) onClickStateField.get(annulusMenu);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Index -1 starts a barcode scan and 0 to 3 send direction keys through the private send
     * helpers. Any other index does nothing, not even vibrate. Vibration runs only for a one-shot
     * click, not for Handler repeats.
     */
    private void handleMenuAction(boolean isLongPressed, int selectedMenuIndex) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLongPressed ? (byte) 1 : (byte) 0), Integer.valueOf(selectedMenuIndex)}, this,
                changeQuickRedirect, false, 2508, new Class[]{Boolean.TYPE, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // handle menu selection

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // 0 calls sendDpadDown, 1 sendDpadRight, 2 sendDpadUp and 3 sendDpadLeft.
        switch (selectedMenuIndex) {
            case -1:
                if (!isLongPressed) vibrator.vibrate(30);
                RemoteControlHelper.startBarcodeScan(this);
                break;
            case 0:
                if (!isLongPressed) vibrator.vibrate(30);
                sendDpadDown();
                break;
            case 1:
                if (!isLongPressed) vibrator.vibrate(30);
                sendDpadRight();
                break;
            case 2:
                if (!isLongPressed) vibrator.vibrate(30);
                sendDpadUp();
                break;
            case 3:
                if (!isLongPressed) vibrator.vibrate(30);
                sendDpadLeft();
                break;
        }
    }

    private void bindClickListeners(View[] views) {
        if (PatchProxy.proxy(new Object[]{views}, this,
                changeQuickRedirect, false, 2509, new Class[]{View[].class},
                Void.TYPE).isSupported) {
            return;
        }

        for (View view : views) {
            // The method reference routes every bound view to this activity's onClick.
            if (view != null) view.setOnClickListener(this::onClick);
        }
    }

    /**
     * A horizontal swipe counts only if it is longer than a tenth of the screen width. Example: on
     * a 1080 px wide screen the threshold is 108 px, so deltaX 150 sends right, -150 sends left
     * and 90 sends nothing.
     */
    private void handleHorizontalSwipe(float deltaX) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(deltaX)}, this,
                changeQuickRedirect, false, 2510, new Class[]{Float.TYPE},
                Void.TYPE).isSupported) {
            return;
        }

        float screenWidth = DeviceInfo.getScreenWidth(AppContext.application);
        if (Math.abs(deltaX) > screenWidth / 10) {
            if (deltaX > 0) sendDpadRight();
            else sendDpadLeft();
        }
    }

    /**
     * Uses the same width-based threshold as horizontal swipes. Since screen y grows downward, a
     * positive deltaY (finger moved down) calls sendDpadUp and a negative one calls sendDpadDown.
     */
    private void handleVerticalSwipe(float deltaY) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(deltaY)}, this,
                changeQuickRedirect, false, 2511, new Class[]{Float.TYPE},
                Void.TYPE).isSupported) {
            return;
        }

        float screenWidth = DeviceInfo.getScreenWidth(AppContext.application);
        if (Math.abs(deltaY) > screenWidth / 10) {
            if (deltaY > 0) sendDpadUp();
            else sendDpadDown();
        }
    }

    /**
     * Two ACTION_DOWNs less than 300 ms apart start a barcode scan. Example: taps at 1000 and 1250
     * ms differ by 250, so the scan starts and the stamp resets to 0; a tap at 1400 then differs
     * by 1400 from 0 and is only recorded.
     */
    private void checkDoubleTap() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2512, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        long now = System.currentTimeMillis();
        if (now - lastBackTapTime < 300) {
            lastBackTapTime = 0;
            RemoteControlHelper.startBarcodeScan(this);
        } else {
            lastBackTapTime = now;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2513, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Checked on every resume, so returning to the screen retries subscriber setup whenever
        // SubscriberState is not ready.
        if (!SubscriberState.isReady()) {
            SubscriberApi.ensureSubscriber(this);
        }
    }

    /**
     * The four private senders are shared by menu presses, repeats and swipes, so changing the
     * helper call in one changes every path that reaches it.
     */
    private void sendDpadDown() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2514, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        RemoteControlHelper.sendDpadUp(this);
    }

    private void sendDpadUp() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2515, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        RemoteControlHelper.sendDpadDown(this);
    }

    private void sendDpadLeft() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2516, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        RemoteControlHelper.sendDpadLeft(this);
    }

    private void sendDpadRight() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2517, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        RemoteControlHelper.sendDpadRight(this);
    }

    /**
     * Shared placeholder toast for the speak, keyboard and both episode buttons.
     */
    private void showNotReadyToast() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2518, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        ToastUtils2.getInstance().showToast("该功能正在研发中");
    }

    /**
     * Every branch except the back arrow vibrates 30 ms before acting. Quit closes video playback
     * on the box, clears the bound device in preferences by storing an empty string, and then
     * finishes. Ids with no branch do nothing.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this,
                changeQuickRedirect, false, 2519, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_quit) {
            vibrator.vibrate(30);
            RemoteControlHelper.closeVideoPlay(this);
            ServiceLocator.getAppPrefs().setBoundDevice("");
            finish();
        } else if (view.getId() == R.id.view_btn_back) {
            vibrator.vibrate(30);
            RemoteControlHelper.sendBack(this);
        } else if (view.getId() == R.id.view_btn_home) {
            vibrator.vibrate(30);
            RemoteControlHelper.sendHome(this);
        } else if (view.getId() == R.id.view_btn_speak) {
            vibrator.vibrate(30);
            showNotReadyToast();
        } else if (view.getId() == R.id.view_btn_voice_up) {
            vibrator.vibrate(30);
            RemoteControlHelper.sendVolumeUp(this);
        } else if (view.getId() == R.id.view_btn_voice_down) {
            vibrator.vibrate(30);
            RemoteControlHelper.sendVolumeDown(this);
        } else if (view.getId() == R.id.view_btn_keyboard) {
            vibrator.vibrate(30);
            showNotReadyToast();
        } else if (view.getId() == R.id.view_btn_episodes_up) {
            vibrator.vibrate(30);
            showNotReadyToast();
        } else if (view.getId() == R.id.view_btn_episodes_down) {
            vibrator.vibrate(30);
            showNotReadyToast();
        }
    }

    /**
     * ACTION_DOWN stores the start point and counts toward a double tap, even if the touch becomes
     * a swipe. ACTION_UP takes the larger absolute delta as the axis, and equal deltas go to the
     * vertical branch. Returning true consumes every event so the view keeps getting the rest of
     * the gesture. Example: deltaX -200 and deltaY 50 choose horizontal, and on a 1080 px screen
     * that sends left.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this,
                changeQuickRedirect, false, 2520, new Class[]{View.class, MotionEvent.class},
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        float deltaX, deltaY;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();

                checkDoubleTap();

                break;
            case MotionEvent.ACTION_UP:
                DeviceInfo.getScreenWidth(AppContext.application);

                deltaX = motionEvent.getX() - touchDownX;
                deltaY = motionEvent.getY() - touchDownY;
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    handleHorizontalSwipe(deltaX);
                } else {
                    handleVerticalSwipe(deltaY);
                }
                break;
        }
        return true;
    }

    /**
     * EventBus delivers this on the main thread. The isFinishing check keeps finish from being
     * called twice when the screen is already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoDlnaPlayInfoEvent(ResetEvent resetEvent) {
        if (PatchProxy.proxy(new Object[]{resetEvent}, this,
                changeQuickRedirect, false, 2521, new Class[]{ResetEvent.class},
                Void.TYPE).isSupported) {
            return;
        }

        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * A connected event cancels any pending timer. A disconnect starts a timer that switches to
     * the main thread before showing the dialog, so the dialog is built on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXMPPConnectEvent(XmppConnectEvent connectEvent) {
        if (PatchProxy.proxy(new Object[]{connectEvent}, this,
                changeQuickRedirect, false, 2522, new Class[]{XmppConnectEvent.class},
                Void.TYPE).isSupported) {
            return;
        }

        boolean isLogin = connectEvent.connected;
        if (isLogin) {
            if (timerDisposable != null) {
                timerDisposable.dispose();
                timerDisposable = null;
            }
        } else {
            // 10秒内未重连则弹出网络变化提示
            timerDisposable = Observable.timer(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (PatchProxy.proxy(new Object[]{aLong}, this,
                                    changeQuickRedirect, false, 2529, new Class[]{Long.class},
                                    Void.TYPE).isSupported) {
                                return;
                            }
                            showNetworkChangedDialog();
                            // Clearing the field after the dialog shows marks that no timer is
                            // pending anymore.
                            timerDisposable = null;
                        }
                    });
        }
    }

    /**
     * The dialog's only button calls EventPoster.postResetEvent. A ResetEvent that reaches this
     * activity's subscriber finishes the screen.
     */
    private void showNetworkChangedDialog() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2523, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        DialogHelper.getInstance().showOkDialogOnly(
                this,
                "提示",
                "您的网络已经发生变化",
                "我知道了",
                () -> { // onOk
                    if (PatchProxy.proxy(new Object[0], null,
                            changeQuickRedirect, true, 2525, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    EventPoster.postResetEvent();
                }
        );
    }

    /**
     * Unregistering stops events from reaching a destroyed activity. Disposing the timer keeps the
     * network dialog from showing after the screen is gone.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 2524, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Static redirect that every PatchProxy.proxy call in this class passes in; when a patch
     * claims a call, isSupported is true and the method returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

}
