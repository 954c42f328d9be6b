/*
 * Runs a third-party token login. setToken and setMobile must be called before startLogin, which
 * does nothing when either value is empty or a login is already running. The base fetchToken then
 * supplies two credentials, and loginWithToken sends them with the stored mobile and token to
 * thirdPartyLogin. A successful result has its auth token decrypted with the second credential and
 * goes on to the Huawei login. The overridden error handlers skip the base log reporting and view
 * callbacks, and success and failures all end in notifyLoginResult.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.util.Log;

import gmcc.g5.retrofit.entity.LoginAuthEntity;
import gmcc.g5.retrofit.entity.login.LoginResultEntity;
import gmcc.g5.sdk.listener.G5LoginListener;

import org.json.JSONObject;

public class TokenLoginPresenter extends BaseLoginPresenter<LoginViewImpl> {
    private String token;
    private String mobile;
    private RetrofitRequests remote2;
    /**
     * Set in startLogin and cleared on success and in both error handlers; while it is true,
     * further startLogin calls are ignored.
     */
    private boolean loginInProgress;

    {
        remote2 = new RetrofitRequests();
        loginInProgress = false;
    }

    public TokenLoginPresenter() {
        super(new LoginViewImpl());
    }

    public void startLogin() {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(mobile) || loginInProgress) return;

        loginInProgress = true;
        fetchToken();
    }

    @Override
    public void onLoginError(String msg, int code) {
        onG5LoginError(null, msg, code);
    }

    @Override
    public void loginWithCredentials(String username, String password) {
        loginWithToken(username, password);
    }

    /**
     * token here is the first fetched credential and shadows the field, so this.token is used to
     * reach the stored value; at is the second credential.
     */
    private void loginWithToken(final String token, final String at) {
        remote2.getLoginRequest()
                .thirdPartyLogin(token, this.mobile, this.token, new CallbackObserver<LoginResultEntity>() {
                    @Override
                    public void onSuccess(LoginResultEntity loginResultEntity) {
                        if (loginResultEntity.getRetCode() == 0) {
                            // The second fetched credential serves as the key for decrypting
                            // auth_token.
                            LoginResultEntity refined = decryptAuthToken(loginResultEntity, at);
                            loginHw(refined);
                        } else {
                            onG5LoginError(loginResultEntity, loginResultEntity.getRetMsg(), loginResultEntity.getRetCode());
                        }
                    }

                    @Override
                    public void onError(String s, int i) {
                        onG5LoginError(null, s, i);
                    }
                });
    }

    @Override
    public void onLoginSuccess(LoginAuthEntity auth, LoginResultEntity login) {
        // The mobile is saved before the base success steps run.
        UserInfo.saveMobile(this.mobile);
        super.onLoginSuccess(auth, login);
        loginInProgress = false;
        SubscriberApi.initCustomizeConfig(AppContext.application);
        // Code 1000 with "成功" is what the listener receives on success.
        notifyLoginResult(1000, "成功");
    }

    @Override
    public void onG5LoginError(LoginResultEntity entity, String msg, int code) {
        // Clears the sticky flag on failure; neither this handler nor the Huawei one calls
        // view.onError.
        ServiceEventPoster.postStickyFlag(false);
        loginInProgress = false;
        Logger3.println(Log.ERROR, "[TokenLoginPresenter] onG5LoginError "
                + " msg=" + msg
                + " code=" + code);
        notifyLoginResult(code, msg);
    }

    @Override
    public void onHwLoginError(LoginAuthEntity entity, String msg, String code) {
        ServiceEventPoster.postStickyFlag(false);
        loginInProgress = false;
        Logger3.println(Log.ERROR, "[TokenLoginPresenter] onHwLoginError "
                + " msg=" + msg
                + " code=" + code);
        // The Huawei error code arrives as a string and is converted to an int for the listener.
        notifyLoginResult( ParseUtils.parseInt(code),  msg);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private void notifyLoginResult(int code, String msg) {
        // With no registered listener the result is dropped.
        if (G5SDK.getG5LoginListener() != null) {
            JSONObject jsonObject = G5LoginListener.getLoginResult(code, msg);
            G5SDK.getG5LoginListener().OnLoginComplete(jsonObject);
        }
    }

    @Override
    public String getLogTag() {
        return "[TokenLoginPresenter]";
    }

    @Override
    public int getLoginType() {
        // Sent by the base loginHw as the login type for the Huawei authentication.
        return 5;
    }
}
