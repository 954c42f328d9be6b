/*
 * Sends one online heartbeat and reports the outcome to the HeartbeatListener given at
 * construction. A reply with retCode "000000000" updates LoginFlow and passes the server's
 * nextCallInterval to the listener. Any other reply, or an error from the call, produces
 * onHeartbeatFailed. Unlike HwLoginModel.onlineHeartbeat, this neither restarts AutoLoginService
 * nor resets the login, so the next step is left to the listener.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.g5.retrofit.entity.LoginOnlineHeartbeatEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 华为心跳
 */
public class OnlineHeartbeatModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be non-null, because both outcome paths call it without a check, on the main thread.
     */
    private HeartbeatListener listener;

    /**
     * 心跳监听
     */
    public interface HeartbeatListener {
        /**
         * Receives the interval string exactly as the server sent it; any parsing is up to the
         * listener.
         */
        void onHeartbeatSuccess(String nextCallInterval);

        void onHeartbeatFailed();
    }

    public OnlineHeartbeatModel(HeartbeatListener heartbeatListener) {
        this.listener = heartbeatListener;
    }

    public void onlineHeartbeat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SdkLog.info("[OnlineHearbeatModel] onlineHeartbeat begin");
        HwServiceLocator.getHwApi().onlineHeartbeat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<LoginOnlineHeartbeatEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(LoginOnlineHeartbeatEntity loginOnlineHeartbeatEntity) {
                        handleHeartbeat(loginOnlineHeartbeatEntity);
                    }

                    public void handleHeartbeat(LoginOnlineHeartbeatEntity loginOnlineHeartbeatEntity) {
                        if (PatchProxy.proxy(new Object[]{loginOnlineHeartbeatEntity}, this, changeQuickRedirect, false, 2106, new Class[]{LoginOnlineHeartbeatEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Because equals is called on the literal, a null retCode reaches the
                        // failure path instead of throwing.
                        if ("000000000".equals(loginOnlineHeartbeatEntity.result.retCode)) {
                            SdkLog.info("[HwLoginModel] onlineHeartbeat success");
                            // LoginFlow.onHeartbeatSuccess runs before the listener is told, and
                            // that order holds for any listener code.
                            LoginFlow.onHeartbeatSuccess(loginOnlineHeartbeatEntity);
                            OnlineHeartbeatModel.this.listener.onHeartbeatSuccess(loginOnlineHeartbeatEntity.nextCallInterval);
                            return;
                        }
                        OnlineHeartbeatModel.this.listener.onHeartbeatFailed();
                        SdkLog.info("[HwLoginModel] onlineHeartbeat fail:" + loginOnlineHeartbeatEntity.result.retMsg);
                    }

                    @Override
                    public void onError(String message, int code) {
                        if (PatchProxy.proxy(new Object[]{message, Integer.valueOf(code)}, this, changeQuickRedirect, false, 2107, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // An error delivered here produces the same onHeartbeatFailed as a bad
                        // retCode, so the listener cannot tell the two apart.
                        OnlineHeartbeatModel.this.listener.onHeartbeatFailed();
                        SdkLog.info("[HwLoginModel] onlineHeartbeat fail");
                    }
                });
    }
}
