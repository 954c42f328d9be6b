/*
 * Full-screen, non-cancelable cover that shows a ten-second countdown, updating its message once
 * per second, then switches to a finish panel on a black background. showDialog uses the static
 * showing flag to refuse a second instance, and dismissDialog clears the flag. initView wires two
 * actions: a cancel view that stops the countdown and closes, and a background tap that closes
 * only once the finish panel is visible. initView then starts the countdown, which clears the
 * stored rest-screen option; onDestroyView disposes the running timer.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VideoRestScreenTimerDialog extends BaseDialogFragment{

    public static ChangeQuickRedirect changeQuickRedirect;
    private View timerView, finishView;
    private TextView tipText, cancelView;
    /**
     * Handle to the running countdown. It is null until startCountdown runs, and both the cancel
     * tap and onDestroyView dispose it.
     */
    private Disposable timerDisposable;
    /**
     * Seconds left to display. It is 0 before a run and again after the run ends, and nonzero only
     * while a run is in progress.
     */
    private int countdown;
    private static boolean showing;


    public static boolean isShowing() {
        return showing;
    }

    public static void showDialog(FragmentManager fragmentManager){
        if (PatchProxy.proxy(new Object[]{fragmentManager}, null, changeQuickRedirect, true, 4343,
                new Class[]{FragmentManager.class}, Void.TYPE).isSupported) {
            return;
        }
        // A call while the flag is set returns without creating another fragment.
        if (showing){
            return;
        }
        showing = true;
        VideoRestScreenTimerDialog fragment = new VideoRestScreenTimerDialog();
        // Not cancelable, so back presses and outside touches do not close it. In this class only
        // the cancel view, or a tap once the finish panel is visible, closes it.
        fragment.setCancelable(false);
        fragment.show(fragmentManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4344,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
         return;
     }
      setPosition(DialogPosition.CENTER);
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.LoginDialogStyle);
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    @Override
    public int getFixedWidth() {
        return -1;
    }

    @Override
    public int getFixedHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4345,
                new Class[]{}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Until the finish panel is visible, the height leaves two status-bar heights free. Once
        // it is visible the cover fills the whole screen height. finishView is null before
        // initView, which also gives the shorter height.
        if (finishView != null &&  finishView.getVisibility() == View.VISIBLE) {
            return ScreenUtils.getScreenHeight();
        } else {
            return ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() * 2;
        }

    }

    public void startCountdown() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4346,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A nonzero count means a run is in progress, so a repeated call is ignored.
        if (countdown != 0) return;
        // Trace: the text shows 10 at once and the count drops to 9. Ticks 1 to 9, one second
        // apart, show 9 down to 1, after which the count is 0. Tick 10 sees 0 and switches to the
        // finish panel, ten seconds after the start.
        countdown = 10;
        updateCountdownText(10);
        countdown--;
        // Clearing the saved label makes the picker highlight the off option the next time it
        // opens.
        ServiceLocator.getAppPrefs().setRestScreenOption(null);

        // repeat resubscribes the one-shot timer, giving ten emissions one second apart. They are
        // observed on the main thread because the handler touches views.
        timerDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .repeat(10) // 重复执行 10 次
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (PatchProxy.proxy(new Object[]{tick}, this, changeQuickRedirect, false, 4353,
                            new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (countdown == 0) {
                        // 倒计时结束，隐藏计时器视图，显示停止视图
                        timerView.setVisibility(View.GONE);
                        finishView.setVisibility(View.VISIBLE);
                        // 窗口背景改为黑色
                        getView().setBackgroundColor(getResources().getColor((R.color.black)));
                        // finishView is already visible at this point, so getFixedHeight now
                        // returns the full screen height.
                        updateWindowParams();
                    } else {
                        updateCountdownText(countdown);
                        countdown--;
                    }
                });
    }

    private void updateCountdownText(int countdown) {
        if (PatchProxy.proxy(new Object[]{new Integer(countdown)}, this, changeQuickRedirect, false, 4347,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // %d receives the seconds left, from 10 down to 1.
        String countdownText = String.format("设定时间快到了，视频将在%d秒后关闭", countdown);
        tipText.setText(countdownText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_rest_screen_timer_cover;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4348,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        tipText = view.findViewById(R.id.video_rest_screen_timer_tip);
        cancelView = view.findViewById(R.id.video_rest_screen_timer_cancer);
        timerView = view.findViewById(R.id.video_rest_screen_timer);
        finishView = view.findViewById(R.id.video_rest_screen_timer_finish);
        // Starting hidden keeps getFixedHeight on the shorter height and makes background taps do
        // nothing until the countdown ends.
        finishView.setVisibility(View.GONE);

        cancelView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4352,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils2.INSTANCE.showToastSafely("定时已关闭");
            // startCountdown assigns timerDisposable at the end of initView, so it is already set
            // by the time the cancel view can be tapped.
            timerDisposable.dispose();
            dismissDialog();
        });

        view.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4351,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Taps during the countdown are ignored; a tap closes the cover only once the finish
            // panel is showing.
            if (finishView.getVisibility() == View.VISIBLE) {
                dismissDialog();
            }
        });
        // Runs last, after every view the countdown updates has been looked up.
        startCountdown();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4349,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        ImmersiveUtils.setImmersiveForDialog(getDialog());
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the remaining ticks so that none of them touch views that have been
        // destroyed. The null check covers a view torn down before any countdown was assigned.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4350,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.dismissDialog();
        // Clearing the flag lets showDialog open the cover again.
        showing = false;
    }
}
