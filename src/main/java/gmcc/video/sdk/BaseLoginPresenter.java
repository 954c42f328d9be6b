/*
 * Runs a two-step login: a 5G-side result, produced by subclasses through fetchToken and
 * loginWithCredentials, feeds loginHw, which decrypts the Huawei account and password and
 * authenticates through HwLoginModel. A Huawei retCode of 157022007 detours through a device query
 * and a device replacement, after which loginHw runs again. Failures on either side end in
 * onG5LoginError or onHwLoginError, which write to the shared logBuffer, send it through
 * reportLogs and pass a mapped message to the view. Guest login starts the 5G visitor login and
 * the Huawei guest auth one after the other without waiting for either result. Subclasses supply
 * the log tag, the login type, the credential login and the handling of login errors.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.LoginAuthEntity;
import gmcc.g5.retrofit.entity.LoginHwReplaceEntity;
import gmcc.g5.retrofit.entity.LoginTokenEntity;
import gmcc.g5.retrofit.entity.QueryDeviceListEntity;
import gmcc.g5.retrofit.entity.login.LoginResultEntity;
import gmcc.g5.retrofit.entity.login.RichVisitorLoginEntity;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 在服务器异常或登录过程出现异常的情况下不抛出异常，而是通过回调接口分别把请求回调以及自定义逻辑回调出去。
 */

public abstract class BaseLoginPresenter<T extends LoginContract.Callback2> {
    protected HwLoginModel model;
    protected RetrofitRequests remote;
    public T view;
    /**
     * Failure lines gathered across steps; reportLogs empties it after each send and
     * onLoginSuccess empties it as well.
     */
    protected List<String> logBuffer;

    public BaseLoginPresenter(T v) {
        model = new HwLoginModel();
        remote = new RetrofitRequests();
        view = v;
        logBuffer = new ArrayList<>(5);
    }

    public abstract String getLogTag();

    public abstract void loginWithCredentials(String username, String password);

    public abstract void onLoginError(String msg, int code);

    /**
     * Login type passed to the Huawei authentication.
     */
    public abstract int getLoginType();

    /**
     * Reports the buffered lines as type 1 and then calls view.onError.
     */
    public void onG5LoginError(LoginResultEntity entity, String msg, int code) {
        final String tag = getLogTag();
        // Entries are joined straight after the tag with no separators, and null entries such as a
        // missing entity are dropped.
        log("  5G登录失败>>>{", entity, "},msg = " + msg,
                ", code" + code);
        logBuffer.add(tag + "5G登录失败>>>" + entity);
        logBuffer.add("msg>>>" + msg);
        logBuffer.add("code>>>" + code);
        // Type 1 is used on this 5G path and type 2 on the Huawei path.
        reportLogs(logBuffer, 1);

        LoginFlow.onLoginEnd();
        view.onFinish();
        // The int code is turned into a string so ErrorMessages can look up a server message, with
        // msg passed along as well.
        String str = ErrorMessages.getServerErrorMessage("" + code, msg);
        view.onError(str);
    }

    public void onHwLoginError(LoginAuthEntity entity, String msg, String code) {
        final String tag = getLogTag();
        log("  华为登录失败>>>{", entity, "},msg = " + msg,
                ", code" + code);
        logBuffer.add(tag + "5G登录失败>>>" + entity);
        logBuffer.add("msg>>>" + msg);
        logBuffer.add("code>>>" + code);
        reportLogs(logBuffer, 2);

        // Unlike the 5G path, a Huawei failure ends the flow through onVisitorLoginCancel instead
        // of onLoginEnd.
        LoginFlow.onVisitorLoginCancel();
        view.onFinish();

        String str = ErrorMessages.getLoginErrorMessage(code);
        view.onError(str);
    }

    public void onLoginSuccess(LoginAuthEntity auth, LoginResultEntity login) {
        // Dropping buffered lines here stops failures from earlier attempts from being sent with a
        // later report.
        logBuffer.clear();

        log("登录成功====HW{", auth, "}\n5G", login);
        LoginFlow.onLoginSuccess(auth, login);
        SessionConfig.resetConfig();
        model.onlineHeartbeat();
        model.postSecondaryFilter();
    }

    /**
     * Empty by default; within this class it is called only after a successful Huawei guest login.
     */
    public void onAuthComplete(LoginAuthEntity entity) {
    }

    /**
     * Logs in on the Huawei side with the account carried by the 5G login result.
     */
    public void loginHw(LoginResultEntity hwLoginBody) {
        String encryptAp, encryptPsw;

        // Any exception while reading the account, such as a NullPointerException when getRetObj
        // returns null, is reported as error -1001.
        try {
            encryptAp = hwLoginBody.getRetObj().getHwAccount();
            encryptPsw = hwLoginBody.getRetObj().getPassword();
        } catch (Exception e) {
            log(" 华为账号密码解析失败", e);
            onHwLoginError(null, "华为账号密码解析失败", "-1001");
            return;
        }
        // Empty credentials are reported through onHwLoginError like a parse failure.
        if (TextUtils.isEmpty(encryptAp) || TextUtils.isEmpty(encryptPsw)) {
            onHwLoginError(null, "华为账号密码解析失败", "-1001");
            return;
        }

        // Both values arrive encrypted and are decrypted with separate helpers before they are
        // sent to loginAuth.
        String psApKey = AesCipher.decryptAp(encryptAp);
        String psCredential = AesCipher.decryptPsw(encryptPsw);

        model.loginAuth(psApKey, psCredential, getLoginType(),
                new CallbackObserver<LoginAuthEntity>() {
                    @Override
                    public void onBegin(Disposable d) {
                        // Hands the subscription to the view so the view can dispose of the
                        // request.
                        view.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(LoginAuthEntity t) {
                        if (null == t) {
                            onHwLoginError(null, "返回值null", "-1001");
                            return;
                        }
                        // Code 157022007 sends the flow into device replacement using the returned
                        // subscriberID, code 000000000 completes the login, and any other code is
                        // reported with the server's own message and code.
                        if ("157022007".equals(t.result.retCode)) {
                            loginWithDevice(t.subscriberID, t, hwLoginBody);
                        } else if ("000000000".equals(t.result.retCode)) {
                            boolean isYoung = hwLoginBody.getRetObj().isIsyoung();
                            // The teenager flag is only logged, and the login still goes on to
                            // onLoginSuccess.
                            if (isYoung) {
                                Logger3.print("not support BaseLoginPresenter#loginHw 青少年");
                            }
                            onLoginSuccess(t, hwLoginBody);
                        } else {
                            String retMsg = t.result.retMsg;
                            onHwLoginError(t, retMsg, t.result.retCode);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        onHwLoginError(null, msg, "" + code);
                    }
                });
    }

    /**
     * 当账号在其它设备上登录时，需要设备替换
     */
    public void loginWithDevice(final String token, final LoginAuthEntity auth, final LoginResultEntity hwLoginBody) {
        queryDeviceList(token, new ResultCallback2<QueryDeviceListEntity>() {
            @Override
            public void onSuccess(QueryDeviceListEntity queryDeviceList) {
                // A null or empty device list gives a null ID, which falls into the else branch
                // and reports the query's own retMsg and retCode.
                String orgDeviceID = pickDeviceId(queryDeviceList.getDevices());
                if (!TextUtils.isEmpty(orgDeviceID)) {
                    String subscriberID = token;
                    replaceDevice(subscriberID, orgDeviceID, hwLoginBody);
                } else {
                    QueryDeviceListEntity.Result result = queryDeviceList.getResult();
                    String message = result.getRetMsg();
                    int code = result.getRetCode();
                    onHwLoginError(auth, message, String.valueOf(code));
                }
            }

            @Override
            public void onError(String msg, int code) {
                onHwLoginError(auth, msg, String.valueOf(code));
            }
        });
    }

    private void replaceDevice(String token, final String deviceID, final LoginResultEntity hwLoginBody) {
        // A null ID returns without any callback, so neither the view nor the error handlers hear
        // about it.
        if (null == deviceID) return;
        HashMap<String, Object> reqBodyMap = new HashMap<>();
        reqBodyMap.put("subscriberID", token);
        reqBodyMap.put("orgDeviceID", deviceID);
        RequestBody reqBody = RequestParams.toRequestBody(reqBodyMap);

        model.postHwReplace(reqBody,
                new CallbackObserver<LoginHwReplaceEntity>() {
                    public void onSuccess(LoginHwReplaceEntity t) {
                        if (t.getResult().getRetCode().equals("000000000")) {
                            // After a successful replacement the whole Huawei login is run again
                            // with the same 5G result.
                            loginHw(hwLoginBody);
                        } else {
                            onHwLoginError(null, t.getResult().getRetMsg(), t.getResult().getRetCode() + "");
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        onHwLoginError(null, msg, "" + code);
                    }
                });
    }

    /**
     * Picks the device to replace. If exactly one device has onlineState "0", that device is
     * chosen. Otherwise the candidates are the offline devices, or every device when none is
     * offline, and the one whose lastOfflineTime string sorts first wins. For example, two offline
     * devices with times "20" and "10" give the "10" one.
     */
    private String pickDeviceId(List<QueryDeviceListEntity.Devices> deviceList) {
        if (null == deviceList || 0 == deviceList.size()) return null;

        // first calculate the offline devices
        List<QueryDeviceListEntity.Devices> offlineDevices = new ArrayList<>();
        for (QueryDeviceListEntity.Devices devices : deviceList) {
            if (devices.getOnlineState() != null) {
                if (devices.getOnlineState().equals("0"))
                    offlineDevices.add(devices);
            }
        }
        // only one offline device is found, and then return its id
        if (offlineDevices.size() == 1 && offlineDevices.get(0) != null) {
            return offlineDevices.get(0).getID();
        }
        // there is not any offline device, calculate all the devices
        if (offlineDevices.size() == 0) offlineDevices.addAll(deviceList);

        // pick the device with the earliest last offline time
        String orgLastOfflineTime = null;
        String orgDeviceID = null;
        for (QueryDeviceListEntity.Devices d : offlineDevices) {
            String currentTime = d.getLastOfflineTime();
            if (null == currentTime) continue;

            if (null == orgLastOfflineTime) {
                orgLastOfflineTime = currentTime;
                orgDeviceID = d.getID();
            } else {
                // The times are compared as plain strings, so the order is lexical. "9" sorts
                // after "10".
                if (orgLastOfflineTime.compareTo(currentTime) > 0) {
                    orgLastOfflineTime = currentTime;
                    orgDeviceID = d.getID();
                }
            }
        }

        // When no candidate has a time, the last candidate in list order is returned.
        if (null == orgLastOfflineTime) {
            orgDeviceID = offlineDevices.get(offlineDevices.size() - 1).getID();
        }
        return orgDeviceID;
    }

    /**
     * query the devices list of SubscriberID
     */
    public void queryDeviceList(String subscriberID, final ResultCallback2<QueryDeviceListEntity> callback) {
        HashMap<String, Object> reqBodyMap = new HashMap<>();
        reqBodyMap.put("subscriberID", subscriberID);
        RequestBody reqBody = RequestParams.toRequestBody(reqBodyMap);

        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread. Errors reach the callback with code 0 and the throwable's message.
        ServiceLocator2.getApiService().queryDeviceList(reqBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((queryDeviceListEntity) -> {
                            callback.onSuccess((QueryDeviceListEntity) queryDeviceListEntity);

                        },
                        throwable -> callback.onError(((Throwable) throwable).getMessage(), 0));
    }

    /**
     * Logs in as a visitor on both the 5G and the Huawei side.
     */
    public void guestLogin() {
        final String desc = getLogTag();
        logBuffer.add(desc + "游客登录>>>");
        log("执行游客登录");

        // Both requests are issued back to back. Neither waits for the other, so their callbacks
        // can arrive in either order.
        loginG5AsVisitor();
        loginHwAsGuest();
    }

    private void loginHwAsGuest() {
        // The guest login authenticates with the app key and secret and a fixed login type of 3,
        // instead of getLoginType.
        String psApKey = AuthConstants.getAppKey();
        String psCredential = AuthConstants.getAppSecret();

        model.loginAuth(psApKey, psCredential, 3, new CallbackObserver<LoginAuthEntity>() {
            @Override
            public void onBegin(Disposable d) {
                view.onSubscribe(d);
            }

            @Override
            public void onSuccess(LoginAuthEntity t) {
                if ("000000000".equals(t.result.retCode)) {
                    log("  游客登录华为成功>>>{", t, "}");
                    view.onStart();
                    // No 5G result exists for a guest, so null is passed as the login entity.
                    LoginFlow.onLoginSuccess(t, null);
                    model.onlineHeartbeat();
                    onAuthComplete(t);
                } else {
                    String retMsg = t.result.retMsg;
                    log(" 游客登录华为失败>>>{", t, "},msg=" + retMsg);
                    onHwLoginError(t, retMsg, t.result.retCode);
                    // On a non-success code the error handler runs first and onVisitorLoginFail
                    // second, which is the reverse of the onError branch below.
                    LoginFlow.onVisitorLoginFail();
                }
            }

            @Override
            public void onError(String msg, int code) {
                log("  游客登录华为失败>>>", "msg = " + msg, ", code" + code);
                LoginFlow.onVisitorLoginFail();
                onHwLoginError(null, msg, "" + code);
            }
        });
    }

    private void loginG5AsVisitor() {
        final String desc = getLogTag();
        remote.getVisitorRequest()
                .visitorLogin(new CallbackObserver<RichVisitorLoginEntity>() {
                    @Override
                    public void onBegin(Disposable d) {
                        view.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(RichVisitorLoginEntity t) {
                        // A successful 5G visitor login only calls onLogoutPrepare and logs; the
                        // view is not notified here.
                        LoginFlow.onLogoutPrepare();
                        log("  游客登录5G成功>>>{", t, "}");
                    }

                    @Override
                    public void onError(String msg, int code) {
                        log("  登录5G失败>>>", "msg = " + msg, ", code" + code);
                        logBuffer.add(desc + "游客登录5G失败>>>msg" + msg);
                        logBuffer.add("code>>>" + code);
                        // A 5G visitor failure is reported as type 1 and then calls onLoginStart;
                        // the view gets no error from this path.
                        reportLogs(logBuffer, 1);
                        LoginFlow.onLoginStart();
                    }
                });
    }

    /**
     * Prefixes the log tag and appends each non-null argument with no separator, then prints the
     * message through both Logger3 outputs, the second at INFO level.
     */
    public void log(Object... args) {
        StringBuilder sb = new StringBuilder(getLogTag());
        for (Object o : args) {
            if (null != o) {
                sb.append(o);
            }
        }
        String msg = sb.toString();
        Logger3.print(msg);
        Logger3.println(Log.INFO, msg);
    }

    public void reportLogs(List<String> logs, int type) {
        int size = logs.size();
        if (size > 0) {
            remote.getLogRequest().reportExceptions(logs, type);
        }
        // The list passed in is cleared even when it was empty, so the caller's buffer always ends
        // empty.
        logs.clear();
    }

    public void fetchToken() {
        // A fresh RetrofitRequests is built for this call instead of reusing the remote field.
        new RetrofitRequests().getTokenRequest()
                .fetchLoginToken(new CallbackObserver<G5BaseEntity<LoginTokenEntity>>() {
                    @Override
                    public void onSuccess(G5BaseEntity<LoginTokenEntity> t) {
                        if (null != t.retObj) {
                            String strToken = CryptoHelper.decrypt(AppContext.application, t.retObj.token);
                            if (!TextUtils.isEmpty(strToken)) {
                                // The decrypted token must split on "|" into exactly two parts,
                                // username and password. For example, "a|b" calls
                                // loginWithCredentials("a", "b"), while "a|b|c" or "a|" (split
                                // drops the trailing empty part) falls through to onLoginError.
                                String[] tokens = strToken.split("\\|");
                                if (tokens != null && tokens.length == 2) {
                                    loginWithCredentials(tokens[0], tokens[1]);
                                    return;
                                }
                            }
                            onLoginError(t.retMsg, t.retCode);
                        } else {
                            onLoginError(t.retMsg, t.retCode);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        // With no network connection the server message is replaced by a
                        // connectivity message, while the code is kept.
                        if (!NetworkUtils.isConnected()) {
                            msg = "您的网络还没连接";
                        }
                        onLoginError(msg, code);
                    }
                });
    }

    /**
     * 解码auth_token
     *
     * @return auth_token解码后的数据
     */
    public LoginResultEntity decryptAuthToken(LoginResultEntity retObj, String ap) {
        // Decrypts auth_token with ap as the key and writes it back into the same object, which is
        // then returned. A null entity or null retObj passes through unchanged.
        if (retObj != null && retObj.getRetObj() != null) {

            LoginResultEntity.RetObjBean retObjBean = retObj.getRetObj();

            String auth_token = retObjBean.getAuth_token();
            String decodeAuthToken = AesCipher.decryptWithKey(auth_token, ap);
            retObjBean.setAuth_token(decodeAuthToken);
        }
        return retObj;

    }
}
