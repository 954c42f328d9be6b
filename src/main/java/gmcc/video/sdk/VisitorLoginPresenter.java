/*
 * Runs guest login in two stages. requestRouteScheduling asks the model for server routes, applies
 * them, resets the Retrofit client and then starts guest login. A response missing either address,
 * or a failed request, triggers exactly one more scheduling attempt, after which login proceeds
 * regardless. loginInProgress blocks overlapping logins until auth completion or a Hw login error
 * clears it.
 */
package gmcc.video.sdk;

import com.blankj.utilcode.util.NetworkUtils;

import gmcc.g5.retrofit.entity.LoginAuthEntity;
import gmcc.g5.retrofit.entity.LoginSchedulingEntity;

public class VisitorLoginPresenter extends BaseLoginPresenter<LoginContract.Callback2> {
    /**
     * Set on the first retry and never cleared, so each presenter instance retries scheduling at
     * most once.
     */
    private boolean schedulingRetried;
    private boolean loginInProgress = false;

    public VisitorLoginPresenter() {
        super(new LoginViewImpl());
    }

    /**
     * 发起游客登录，登录进行中时忽略重复调用
     */
    public void loginHwAsGuest()
    {
        // Repeat calls are dropped while a login runs; the flag is cleared only in onAuthComplete
        // and onHwLoginError.
        if (loginInProgress){
            return;
        }
        loginInProgress = true;
        //请求华为登录
        guestLogin();
    }

    @Override
    public int getLoginType()
    {
        return 1;
    }

    @Override
    public String getLogTag()
    {
        return "[VisitorLoginPresenter]";
    }

    @Override
    public void loginWithCredentials(String account, String password)
    {

    }

    @Override
    public void onHwLoginError(LoginAuthEntity entity, String token, String message) {
        super.onHwLoginError(entity, token, message);
        loginInProgress = false;
        ServiceEventPoster.postStickyFlag(true);
        if(NetworkUtils.isConnected())
            UserInfo.setFlagSet(true);
    }

    @Override
    public void onAuthComplete(LoginAuthEntity entity) {
        super.onAuthComplete(entity);
        loginInProgress = false;
        if(NetworkUtils.isConnected())
            UserInfo.setFlagSet(true);
    }

    @Override
    public void onLoginError(String msg, int code) {

    }

    public void requestRouteScheduling(boolean isRetry) {
        final boolean isConnect = NetworkUtils.isConnected();
        log("执行华为路由调度 connect network: " + isConnect);
        // Offline calls return before any request is sent, so no retry is counted and no login
        // starts.
        if (!isConnect) {
            return;
        }
        model.postScheduling(isRetry, new CallbackObserver<LoginSchedulingEntity>() {
            @Override
            public void onSuccess(LoginSchedulingEntity response) {
                handleScheduling(response);
            }

            public void handleScheduling(LoginSchedulingEntity response) {
                Logger3.log(new Object[]{"登录调度" + response.toString()});
                // 两个地址都返回，或已重试过一次时，采用调度结果并登录；否则再调度一次
                if ((response.vspHttpsURL != null && response.vspURL != null)
                        || schedulingRetried) {
                    EnvironmentConfig.applyServerRoute(response);
                    // The route is applied either way, but only a non-null vspURL rebuilds the
                    // Retrofit base URL and clears cached services.
                    if (response.vspURL != null) {
                        // 接口调度结果生效
                        RetrofitManager.reinitialize(response.vspURL);
                        ServiceLocator2.clearCache();
                    }
                    RetrofitManager.isInWhiteList();
                    // 进入华为登录流程
                    loginHwAsGuest();
                } else {
                    schedulingRetried = true;
                    requestRouteScheduling(schedulingRetried);
                }
            }

            @Override
            public void onError(String msg, int code) {
                log("华为路由调度失败>>>", "msg=" + msg, ",code=" + code);
                // A first failure retries with isRetry true; a second failure goes straight to
                // guest login with the route already in place.
                if (!schedulingRetried)
                {
                    schedulingRetried = true;
                    requestRouteScheduling(schedulingRetried);
                } else {
                    loginHwAsGuest();
                }
            }
        });
    }
}
