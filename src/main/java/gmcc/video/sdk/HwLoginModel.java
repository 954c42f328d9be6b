/*
 * Sends login authentication, online heartbeat, scheduling, secondary-filter and replace requests.
 * Each request method gets an Rx stream from HwServiceLocator or the scheduling API, runs the call
 * on the io scheduler and delivers results on the Android main thread. loginAuth relies on
 * buildAuthBody to turn the login type, password and device identity into a JSON body.
 * onlineHeartbeat handles its own reply: a good reply goes to LoginFlow and restarts
 * AutoLoginService, and anything else resets the login. Each method of the class itself first
 * consults the patch proxy and returns early when the proxy reports the call supported.
 */
package gmcc.video.sdk;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.g5.retrofit.entity.LoginAuthEntity;
import gmcc.g5.retrofit.entity.LoginAuthRequestBodyEntity;
import gmcc.g5.retrofit.entity.LoginHwReplaceEntity;
import gmcc.g5.retrofit.entity.LoginOnlineHeartbeatEntity;
import gmcc.g5.retrofit.entity.LoginSchedulingEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为登录
 */
public class HwLoginModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 登录认证
     */
    public void loginAuth(String userID, String clientPasswd, int loginType, CallbackObserver<LoginAuthEntity> callbackObserver) {
        if (PatchProxy.proxy(new Object[]{userID, clientPasswd, Integer.valueOf(loginType), callbackObserver}, this, changeQuickRedirect, false, 2094, new Class[]{String.class, String.class, Integer.TYPE, CallbackObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        // buildAuthBody runs on the calling thread before subscribe, so device lookups and session
        // preparation happen there. Only the network call moves to the io scheduler.
        HwServiceLocator.getHwApi().authenticate(
                        buildAuthBody(userID, clientPasswd, loginType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbackObserver);
    }

    /**
     * 构建登录认证的请求body
     */
    private RequestBody buildAuthBody(String userID, String clientPasswd, int loginType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userID, clientPasswd, Integer.valueOf(loginType)}, this, changeQuickRedirect, false, 2095, new Class[]{String.class, String.class, Integer.TYPE}, RequestBody.class);
        if (proxy.isSupported) {
            return (RequestBody) proxy.result;
        }
        LoginAuthRequestBodyEntity loginAuthRequestBodyEntity = new LoginAuthRequestBodyEntity();
        LoginAuthRequestBodyEntity.AuthenticateBasicBean authenticateBasicBean = new LoginAuthRequestBodyEntity.AuthenticateBasicBean();
        authenticateBasicBean.userID = userID;
        // Login types 1, 4 and 5 map to userType 0, type 2 to userType 1 and type 3 to userType 3,
        // each with authType 0. Any other value leaves both fields at the bean's initial values.
        // For example, loginType 4 sends userType 0 and authType 0.
        if (loginType != 1 && loginType != 4 && loginType != 5) {
            if (loginType == 2) {
                authenticateBasicBean.userType = 1;
                authenticateBasicBean.authType = 0;
            } else if (loginType == 3) {
                authenticateBasicBean.userType = 3;
                authenticateBasicBean.authType = 0;
            }
        } else {
            authenticateBasicBean.userType = 0;
            authenticateBasicBean.authType = 0;
        }
        authenticateBasicBean.clientPasswd = clientPasswd;
        authenticateBasicBean.connectType = 1;
        loginAuthRequestBodyEntity.authenticateBasic = authenticateBasicBean;
        // String.valueOf turns whatever getChannel returns into its text form for the JSON.
        authenticateBasicBean.channelInfo = String.valueOf(DeviceInfo.getChannel(AppContext.application));
        LoginAuthRequestBodyEntity.AuthenticateDeviceBean authenticateDeviceBean = new LoginAuthRequestBodyEntity.AuthenticateDeviceBean();
        // physicalDeviceID, terminalID and authTerminalID all carry the value from
        // DeviceIdHelper.getTerminalId.
        authenticateDeviceBean.physicalDeviceID = DeviceIdHelper.getTerminalId(AppContext.application);
        authenticateDeviceBean.terminalID = DeviceIdHelper.getTerminalId(AppContext.application);
        authenticateDeviceBean.authTerminalID = DeviceIdHelper.getTerminalId(AppContext.application);
        loginAuthRequestBodyEntity.authenticateDevice = authenticateDeviceBean;
        loginAuthRequestBodyEntity.authenticateDevice.deviceModel = "Android_Phone";
        // Building the body also calls prepare on the session store, so every loginAuth call has
        // this side effect before the request goes out.
        ServiceLocator.getSessionStore().prepare();
        loginAuthRequestBodyEntity.authenticateDevice.terminalVendor = DeviceIdHelper.getVendor();
        loginAuthRequestBodyEntity.authenticateDevice.OSVersion = DeviceIdHelper.getOsVersion();
        loginAuthRequestBodyEntity.authenticateTolerant = new LoginAuthRequestBodyEntity.AuthenticateTolerantBean();
        loginAuthRequestBodyEntity.authenticateTolerant.subnetID = "8601";
        // Gson writes the whole entity tree, clientPasswd included. Under Gson's default settings,
        // fields still null are left out of the JSON.
        String json = new Gson().toJson(loginAuthRequestBodyEntity);
        // 请求体含登录密码，不写入日志
        SdkLog.log(4, "[HwLoginModel] 华为登录参数已生成");
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Fires one heartbeat and reacts to the reply itself. The caller gets no callback; the only
     * effects are the LoginFlow updates and, on success, a restart of AutoLoginService.
     */
    public void onlineHeartbeat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SdkLog.info("[HwLoginModel]  onlineHeartbeat 开始心跳");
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
                        if (PatchProxy.proxy(new Object[]{loginOnlineHeartbeatEntity}, this, changeQuickRedirect, false, 2102, new Class[]{LoginOnlineHeartbeatEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only a retCode of exactly "000000000" takes the success path. equals is
                        // called on the literal, so a null retCode lands in the failure branch
                        // rather than throwing.
                        if ("000000000".equals(loginOnlineHeartbeatEntity.result.retCode)) {
                            LoginFlow.onHeartbeatSuccess(loginOnlineHeartbeatEntity);
                            // The server's nextCallInterval goes unchanged to
                            // AutoLoginService.startWithInterval.
                            AutoLoginService.startWithInterval(AppContext.application, loginOnlineHeartbeatEntity.nextCallInterval);
                            SdkLog.info("[HwLoginModel] onlineHeartbeat success");
                            return;
                        }
                        // Any other retCode resets the login through LoginFlow, the same outcome
                        // as an error delivered to onError.
                        LoginFlow.onLoginReset();
                        SdkLog.info("[HwLoginModel] onlineHeartbeat fail:" + loginOnlineHeartbeatEntity.result.retMsg);
                    }

                    @Override
                    public void onError(String message, int code) {
                        if (PatchProxy.proxy(new Object[]{message, Integer.valueOf(code)}, this, changeQuickRedirect, false, 2103, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        LoginFlow.onLoginReset();
                        SdkLog.info("[HwLoginModel] onlineHeartbeat fail");
                    }
                });
    }

    public void postScheduling(boolean alternate, CallbackObserver<LoginSchedulingEntity> callbackObserver) {
        // The proxy receives the boolean boxed as a Byte of 1 or 0, while the declared parameter
        // type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(alternate ? (byte) 1 : (byte) 0), callbackObserver}, this, changeQuickRedirect, false, 2099, new Class[]{Boolean.TYPE, CallbackObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        SdkLog.debug(new Object[]{"test", "schedulingPost start："});
        JSONObject jSONObject = new JSONObject();
        // A JSONException is only printed. The request still goes out with the object as it stands
        // after the failed put.
        try {
            jSONObject.put("subscriberID", UserInfo.getSubscriberId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody create = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jSONObject.toString());
        // alternate chooses schedulingPostAlternate over schedulingPost. Both send the same body,
        // an object holding only subscriberID, such as {"subscriberID":"123"}.
        SchedulingApi schedulingApi = HwServiceLocator.getSchedulingApi();
        (alternate ? schedulingApi.schedulingPostAlternate(create) : schedulingApi.schedulingPost(create)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callbackObserver);
    }

    /**
     * Posts the secondary filter. The caller receives no result.
     */
    public void postSecondaryFilter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        // The default cpid setting is split on commas into one array entry per piece, so "a,b"
        // becomes ["a","b"]. split drops trailing empty pieces, so "a,b," also gives two entries.
        String[] split = SessionConfig.getDefaultCpid().split(",");
        JSONArray jSONArray = new JSONArray();
        for (String cpId : split) {
            jSONArray.put(cpId);
        }
        JsonHelper.put(jSONObject, "cpIds", jSONArray);
        JSONArray jSONArray2 = new JSONArray();
        // areaCodes is always a one-element array holding this fixed value.
        jSONArray2.put("176602186");
        JsonHelper.put(jSONObject, "areaCodes", jSONArray2);
        JSONObject jSONObject2 = new JSONObject();
        // Nesting under secondaryFilter gives the final body
        // {"secondaryFilter":{"cpIds":[...],"areaCodes":[...]}}.
        JsonHelper.put(jSONObject2, "secondaryFilter", jSONObject);
        RequestBody create = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jSONObject2.toString());
        HwServiceLocator.getHwApi().secondaryFilter(create).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<ResponseBody>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(ResponseBody responseBody) {
                handleResponse(responseBody);
            }

            public void handleResponse(ResponseBody responseBody) {
            }

            @Override
            public void onError(String message, int code) {
            }
        });
    }

    /**
     * The caller builds the replace body. This method only schedules the call and forwards the
     * results to callbackObserver.
     */
    public void postHwReplace(RequestBody requestBody, CallbackObserver<LoginHwReplaceEntity> callbackObserver) {
        if (PatchProxy.proxy(new Object[]{requestBody, callbackObserver}, this, changeQuickRedirect, false, 2101, new Class[]{RequestBody.class, CallbackObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        HwServiceLocator.getHwApi().hwReplace(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbackObserver);
    }
}
