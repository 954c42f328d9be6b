/*
 * Runs login and keep-alive work as a started service. Static helpers send an Intent whose int
 * "action" extra selects what onStartCommand does: schedule a heartbeat, send one now, check
 * whether one is due, log in as guest, log in as user, or relogin. A PeriodicTask posts a
 * TextHolder on EventBus each period, and the main-thread subscriber then calls
 * OnlineHeartbeatModel.onlineHeartbeat. The service is that model's listener, so a success
 * reschedules with the server's next interval and a failure starts a 30-second recheck. The
 * loggedIn flag, set by the guest and user actions, decides whether autoLogin tries the stored
 * phone number and token or falls back to guest login.
 */
package com.evledex.loginmodel.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.G5SDK;
import gmcc.video.sdk.ParseUtils;
import gmcc.video.sdk.Logger3;
import gmcc.video.sdk.TextHolder;
import gmcc.video.sdk.EnabledHolder;
import gmcc.video.sdk.LoginFlow;
import gmcc.video.sdk.PeriodicTask;
import gmcc.video.sdk.OnlineHeartbeatModel;
import gmcc.video.sdk.GuestLoginPresenter;
import gmcc.video.sdk.TokenLoginPresenter;
import gmcc.video.sdk.SessionConfig;
import gmcc.video.sdk.UserInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自动登录服务
 */

public class AutoLoginService extends Service implements OnlineHeartbeatModel.HeartbeatListener {

    /**
     * Passed to every PatchProxy.proxy call here; when a call reports a supported result, that
     * result or an early return replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Default heartbeat period in milliseconds (600000, ten minutes). checkIfStartHeartbeat
     * divides it by 1000 and reschedules with "600".
     */
    public long heartbeatInterval = 10 * 60 * 1000;

    private OnlineHeartbeatModel heartbeatManager;

    private PeriodicTask heartbeatTask;

    /**
     * Despite its name, this holds the current heartbeat period in milliseconds as set by
     * scheduleHeartbeat, not a timestamp. It stays 0 until the first schedule, and
     * checkIfStartHeartbeat then falls back to ten minutes.
     */
    private long lastHeartbeatTime = 0L;

    /**
     * Pending 30-second recheck after a failed heartbeat; a non-null value means one is already
     * queued, and startHeartFailTimer relies on that to avoid stacking timers.
     */
    private Disposable heartFailTimer;

    /**
     * Pending 30-second recheck after a login-failure event; each new event disposes the old
     * timer, so only the latest failure schedules a check.
     */
    private Disposable loginFailTimer;

    private GuestLoginPresenter guestLoginHelper = new GuestLoginPresenter();

    private TokenLoginPresenter userLoginHelper = new TokenLoginPresenter();

    /**
     * Starts false in every new service instance; only the guest and user-login actions change it.
     */
    private boolean loggedIn;//普通用户登陆过的标记

    /**
     * The interval is passed as a string of seconds; onStartCommand hands it to scheduleHeartbeat,
     * which treats empty as 900.
     */
    public static void startWithInterval(Context context, String nextCallInterval) {
        if (PatchProxy.proxy(new Object[]{context, nextCallInterval}, null, changeQuickRedirect, true, 2169, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, AutoLoginService.class);
        intent.putExtra("action", AUTO_LOGIN_START_WITH_INTERVAL);
        intent.putExtra("nextCallInterval", nextCallInterval);
        // Limits the Intent to this app's package; each start helper below follows the same
        // pattern.
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    public static void startCheck(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2170, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, AutoLoginService.class);
        intent.putExtra("action", AUTO_LOGIN_CHECK);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    public static void startHeartbeat(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2171, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, AutoLoginService.class);
        intent.putExtra("action", AUTO_LOGIN_HEARTBEAT);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    public static void startLoginRetry(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2172, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, AutoLoginService.class);
        intent.putExtra("action", AUTO_LOGIN_RELOGIN);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    public static void startGuestLogin(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2173, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs in the caller before the Intent is sent, so the logout happens before the service
        // starts the guest login.
        LoginFlow.onLogout();
        Intent intent = new Intent(context, AutoLoginService.class);
        intent.putExtra("action", AUTO_LOGIN_GUEST);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    public static void startUserLogin(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2174, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, AutoLoginService.class);
        intent.putExtra("action", AUTO_LOGIN_USER_LOGIN);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /**
     * The server refused the session: the user logs in again.
     */
    public static void startLogin(Context context) {
        startUserLogin(context);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        EventBus.getDefault().register(this);
        heartbeatManager = new OnlineHeartbeatModel(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 2176, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A missing action extra defaults to the check action, so a bare Intent only checks
        // whether a heartbeat is due.
        int action = intent.getIntExtra("action", AUTO_LOGIN_CHECK);
        Logger3.log(Log.ERROR, "[AutoLoginService]" + "  start " + action);
        switch (action) {
            case AUTO_LOGIN_START_WITH_INTERVAL:
                scheduleHeartbeat(intent.getStringExtra("nextCallInterval"));
                break;
            case AUTO_LOGIN_HEARTBEAT:
                if (heartbeatManager != null) {
                    heartbeatManager.onlineHeartbeat();
                }
                break;
            case AUTO_LOGIN_CHECK:
                checkIfStartHeartbeat();
                break;
            case AUTO_LOGIN_RELOGIN:
                relogin();
                break;
            case AUTO_LOGIN_GUEST:
                // The flag is set before logging in so later autoLogin calls pick the matching
                // path; the user action sets it to true first because userLogin's guard requires
                // it.
                loggedIn = false;
                guestLogin();
                break;
            case AUTO_LOGIN_USER_LOGIN:
                loggedIn = true;
                userLogin();
                break;
            default:
                break;
        }
        // With START_NOT_STICKY, a killed service is not restarted until another start Intent
        // arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Any TextHolder posted on EventBus triggers a heartbeat here, whatever its text. The
     * PeriodicTask in scheduleHeartbeat posts one each period, and ThreadMode.MAIN delivers it on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TextHolder event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2177, new Class[]{TextHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(Log.ERROR, "[AutoLoginService]" + "   HeartbeatEvent ");
        heartbeatManager.onlineHeartbeat();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginFailEvent(EnabledHolder event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2178, new Class[]{EnabledHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Disposing the earlier timer restarts the 30-second wait: failures at 0 s and 20 s give a
        // single check at 50 s.
        if (loginFailTimer != null) {
            loginFailTimer.dispose();
        }
        Logger3.log(new Object[]{"[AutoLoginService]" + "  onLoginFailEvent#1"});
        loginFailTimer = Observable.timer(30, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 2191, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger3.log(new Object[]{"[AutoLoginService]" + "  onLoginFailEvent#2"});
                    checkIfStartHeartbeat();
                    // Cleared after the check so the field again shows that no timer is pending.
                    loginFailTimer = null;
                });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Stopping the task first keeps it from posting more heartbeat events after the service
        // leaves EventBus.
        cancelHeartbeat();
        EventBus.getDefault().unregister(this);
        Logger3.log(Log.ERROR, "[AutoLoginService]" + "  onDestroy");
    }

    @Override
    public void onHeartbeatSuccess(String nextCallInterval) {
        if (PatchProxy.proxy(new Object[]{nextCallInterval}, this, changeQuickRedirect, false, 2180, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty interval from the server becomes 900 seconds, which scheduleHeartbeat turns
        // into an 840000 ms period.
        if (TextUtils.isEmpty(nextCallInterval)) {
            nextCallInterval = "900";
        }
        scheduleHeartbeat(nextCallInterval);
        // A successful heartbeat cancels any queued failure recheck.
        if (heartFailTimer != null) {
            heartFailTimer.dispose();
            heartFailTimer = null;
        }
    }

    @Override
    public void onHeartbeatFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(Log.ERROR, "[AutoLoginService]" + "  hearbeatFail");
        startHeartFailTimer();
    }

    private void startHeartFailTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only one recheck is pending at a time: failures at 0 s and 10 s give a single check at
        // 30 s, because the second call returns here.
        if (heartFailTimer != null) {
            return;
        }
        Logger3.log(new Object[]{Log.ERROR, "[AutoLoginService]" + "  heartFailTimer #1"});
        heartFailTimer = Observable.timer(30, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 2190, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger3.log(new Object[]{"[AutoLoginService]" + "  heartFailTimer#2"});
                    checkIfStartHeartbeat();
                    heartFailTimer = null;
                });
    }


    /**
     * 用户登陆过且有手机号和令牌时用户登录，否则游客登录
     */
    private void autoLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // User login is chosen only when a phone number, a token and loggedIn are all present;
        // otherwise guest login runs.
        if (!TextUtils.isEmpty(G5SDK.getPhoneNumber()) && !TextUtils.isEmpty(G5SDK.getSmartToken())
                && loggedIn) {
            userLogin();
        } else {
            guestLogin();
        }
    }

    private void guestLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger3.log("[AutoLoginService]" + "  游客登录");
        guestLoginHelper.login();
    }

    private void userLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Besides the autoLogin conditions, this also requires SessionConfig.isGuestUser() to be
        // true. When it is false the method returns, and autoLogin then starts no login of either
        // kind.
        if (TextUtils.isEmpty(G5SDK.getPhoneNumber()) || TextUtils.isEmpty(G5SDK.getSmartToken())
                || !loggedIn || !SessionConfig.isGuestUser()) {
            return;
        }
        Logger3.log("[AutoLoginService]" + "  用户登录");
        userLoginHelper.setMobile(G5SDK.getPhoneNumber());
        userLoginHelper.setToken(G5SDK.getSmartToken());
        userLoginHelper.startLogin();
    }

    /**
     * 心跳间隔 seconds
     */
    private void scheduleHeartbeat(String nextCallInterval) {
        if (PatchProxy.proxy(new Object[]{nextCallInterval}, this, changeQuickRedirect, false, 2186, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty input becomes 900, and ParseUtils.parseIntOrDefault is also given 900 as its
        // default.
        if (TextUtils.isEmpty(nextCallInterval)) {
            nextCallInterval = "900";
        }
        // The previous task is stopped before it is replaced, so a reschedule does not leave an
        // older task still posting events.
        cancelHeartbeat();
        int nextInterval = ParseUtils.parseIntOrDefault(nextCallInterval, 900);
        // The period is the interval minus 60 seconds: "900" gives 900*1000-60000 = 840000 ms. The
        // product is computed in int before widening to long, and inputs of 60 or less give a
        // period of zero or less.
        lastHeartbeatTime = nextInterval * 1000 - 60000;
        //预留60秒
        heartbeatTask = new PeriodicTask(lastHeartbeatTime, new TimerTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2192, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Logger3.log("[AutoLoginService] ", new Object[]{" timer post HeartbeatEvent"});
                EventBus.getDefault().post(new TextHolder("heartbeat"));
                Logger3.log("[AutoLoginService] onlineHeartbeat begin");
            }
        });
        heartbeatTask.start();
    }

    private void cancelHeartbeat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2187, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (heartbeatTask != null) {
            heartbeatTask.stop();
        }
    }

    private void checkIfStartHeartbeat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        /**
         * 1、上次登录失败不考虑任何情况
         * 2、上次登录成功看上次心跳时间
         */
        if (UserInfo.isLoginFailedByNetError()) {
            // A network-caused login failure skips the timing check and goes straight to
            // autoLogin.
            Logger3.log("[AutoLoginService]" + " checkIfStartHeartbeat loginFailByErrorNet");
            autoLogin();
        } else {
            // This local is the value from SessionConfig.getStoredLong, used as epoch
            // milliseconds. It is not the field lastHeartbeatTime, which holds the period.
            long lastHeartBeatTime = SessionConfig.getStoredLong();
            Logger3.log("[AutoLoginService]" + " checkIfStartHeartbeat "
                    + " lastHeartBeatTime: " + TimeUtils.millis2String(lastHeartBeatTime)
                    + "  " + TimeUtils.millis2String(System.currentTimeMillis()));
            long t = System.currentTimeMillis() - lastHeartBeatTime;
            // A zero period means none has been scheduled yet, so ten minutes is used instead.
            // Example: with an 840000 ms period and a stored time 15 minutes old, 900000 > 840000,
            // so a heartbeat is sent now and the task is rescheduled with "600", a 540000 ms
            // period.
            if (t > (lastHeartbeatTime == 0 ? 10 * 60 * 1000L : lastHeartbeatTime)) {
                Logger3.log("[AutoLoginService]" + " checkIfStartHeartbeat onlineHeartbeat 开始心跳");
                heartbeatManager.onlineHeartbeat();
                scheduleHeartbeat(heartbeatInterval / 1000 + "");
            }
        }
    }

    private void relogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Relogin always goes through the guest presenter, whatever loggedIn holds.
        guestLoginHelper.reLogin(false);
    }


    /**
     * Action codes carried in the "action" extra. They must stay distinct because onStartCommand
     * switches on them, and AUTO_LOGIN_CHECK doubles as the default.
     */
    private static final int AUTO_LOGIN_START_WITH_INTERVAL = 2;
    private static final int AUTO_LOGIN_HEARTBEAT = 5;
    private static final int AUTO_LOGIN_CHECK = 3;
    private static final int AUTO_LOGIN_RELOGIN = 4;
    private static final int AUTO_LOGIN_GUEST = 1;
    private static final int AUTO_LOGIN_USER_LOGIN = 6;
}
