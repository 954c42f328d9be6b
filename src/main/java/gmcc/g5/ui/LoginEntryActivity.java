/*
 * Routes a request to open a target page through an automatic login when the user is a guest.
 * start opens the target directly for non-guests. For guests without a stored phone number or
 * token, it opens the target or shows a tip, depending on enableOpenWhenLoginFail. Otherwise it
 * launches this activity with the target, the flag and the tip as extras. initViews stores these,
 * registers on EventBus, shows a tip dialog whose dismissal finishes the page, and starts the
 * login. The result events then close the relay and decide whether the target opens.
 */
package gmcc.g5.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.blankj.utilcode.util.NetworkUtils;
import com.bellarel.basemodel.base.BaseActivity;
import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.video.sdk.G5SDK;
import gmcc.video.sdk.ContextActivities;
import gmcc.video.sdk.ToastUtils2;
import gmcc.video.sdk.EnabledHolder;
import gmcc.video.sdk.TypedEvent;
import gmcc.video.sdk.SessionConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 登录中转页，等待自动登录结果后再打开目标页面
 * </pre>
 */
public class LoginEntryActivity extends BaseActivity {

    /**
     * Static, so every relay instance shares it, and each initViews call reassigns it.
     */
    private static Intent openIntent;
    private boolean enableOpenWhenLoginFail;
    private String loginFailTip;

    public static void start(Context context, Intent broadcastIn, boolean enableOpenWhenLoginFail, String loginFailTip) {
        // Non-guest users skip the relay entirely.
        if (!SessionConfig.isGuestUser()) {
            context.startActivity(broadcastIn);
            return;
        }
        Activity activity = ContextActivities.findActivity(context);
        // Without both a phone number and a token, the relay is skipped, and the flag alone
        // decides between opening the target and showing the tip.
        if (TextUtils.isEmpty(G5SDK.getPhoneNumber()) || TextUtils.isEmpty(G5SDK.getSmartToken())) {
            if (enableOpenWhenLoginFail) {
                if (activity != null) {
                    activity.startActivity(broadcastIn);
                } else {
                    context.startActivity(broadcastIn);
                }
            } else {
                if (loginFailTip != null) {
                    ToastUtils2.INSTANCE.showToastSafely(loginFailTip);
                }
            }
            return;
        }

        Intent intent = new Intent(context, LoginEntryActivity.class);
        intent.putExtra("OPEN_INTENT", broadcastIn);
        intent.putExtra("ENABLE_OPEN_WHEN_LOGIN_FAIL", enableOpenWhenLoginFail);
        intent.putExtra("LOGIN_FAIL_TIP", loginFailTip);
        context.startActivity(intent);
        // Turns off the transition so the relay page appears without animation.
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void setStatusBarColor2() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void initViews() {
        // The fields are read before registering and starting the login because the event handlers
        // below depend on them. Missing extras default to null and false.
        openIntent = getIntent().getParcelableExtra("OPEN_INTENT");
        enableOpenWhenLoginFail = getIntent().getBooleanExtra("ENABLE_OPEN_WHEN_LOGIN_FAIL", false);
        loginFailTip = getIntent().getStringExtra("LOGIN_FAIL_TIP");
        // register event bus
        EventBus.getDefault().register(this);
        // show tip
        showTipDialog(null).setOnDismissListener(this::finish);
        // going login
        AutoLoginService.startUserLogin(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Matches the animation-free entry done in start.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister event bus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(TypedEvent event) {
        // Finishes first, then opens the target only for type 1 or when opening after a failure is
        // allowed. Any other type just closes the relay.
        finish();
        if (event.type == 1 || enableOpenWhenLoginFail) {
            startActivity(openIntent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenLoginFailEvent(EnabledHolder holder) {
        // While online and not enabled, shows the tip and calls AutoLoginService.startLoginRetry,
        // keeping the page open. Offline or enabled, the relay ends, and it opens the target only
        // when allowed.
        if (NetworkUtils.isConnected() && !holder.enabled) {
            if (!TextUtils.isEmpty(loginFailTip)) {
                showToast2(loginFailTip);
            }
            AutoLoginService.startLoginRetry(this);
        } else {
            finish();
            if (enableOpenWhenLoginFail) {
                startActivity(openIntent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the relay without opening the target, and returns false so the key is not
        // reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
