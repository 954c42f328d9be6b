/*
 * Groups the login-service calls behind one holder object. RetrofitRequests lazily creates and
 * caches one instance of each of four nested request classes. Each nested class builds its
 * parameters, gets an API from ServiceLocatorExtra and runs the call on the io scheduler with
 * results on the main thread. The token call sends an encrypted device-and-app digest with a
 * timestamp. The third-party login encrypts the phone number, and the log reporter joins exception
 * strings into a URL-encoded JSON list.
 */
package gmcc.video.sdk;

import com.blankj.utilcode.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.LoginTokenEntity;
import gmcc.g5.retrofit.entity.login.LoginResultEntity;
import gmcc.g5.retrofit.entity.login.RichVisitorLoginEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * retrofit请求入口
 * <p>
 * 1、获取登录token   {@link RetrofitRequests#getTokenRequest()}
 * 2、游客登录    {@link RetrofitRequests#getVisitorRequest()}
 * 3、三方账号登录    {@link RetrofitRequests#getLoginRequest()}
 * 4、日志上报    {@link RetrofitRequests#getLogRequest()}
 */
public class RetrofitRequests {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each of these four helpers is created by its getter on first request and reused after that
     * for the life of this object.
     */
    private ThirdPartyLoginRequest loginRequest;
    private VisitorLoginRequest visitorRequest;
    private LogReporter logRequest;
    private TokenRequest tokenRequest;

    public TokenRequest getTokenRequest() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2069, new Class[0], TokenRequest.class);
        if (proxy.isSupported) {
            return (TokenRequest) proxy.result;
        }
        if (this.tokenRequest == null) {
            this.tokenRequest = new TokenRequest();
        }
        return this.tokenRequest;
    }

    public VisitorLoginRequest getVisitorRequest() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2072, new Class[0], VisitorLoginRequest.class);
        if (proxy.isSupported) {
            return (VisitorLoginRequest) proxy.result;
        }
        if (this.visitorRequest == null) {
            this.visitorRequest = new VisitorLoginRequest();
        }
        return this.visitorRequest;
    }

    public LogReporter getLogRequest() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2076, new Class[0], LogReporter.class);
        if (proxy.isSupported) {
            return (LogReporter) proxy.result;
        }
        if (this.logRequest == null) {
            this.logRequest = new LogReporter();
        }
        return this.logRequest;
    }

    public ThirdPartyLoginRequest getLoginRequest() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2077, new Class[0], ThirdPartyLoginRequest.class);
        if (proxy.isSupported) {
            return (ThirdPartyLoginRequest) proxy.result;
        }
        if (this.loginRequest == null) {
            this.loginRequest = new ThirdPartyLoginRequest();
        }
        return this.loginRequest;
    }

    /**
     * 获取登录token
     */
    public static class TokenRequest {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void fetchLoginToken(CallbackObserver<G5BaseEntity<LoginTokenEntity>> callbackObserver) {
            if (PatchProxy.proxy(new Object[]{callbackObserver}, this, changeQuickRedirect, false, 2090, new Class[]{CallbackObserver.class}, Void.TYPE).isSupported) {
                return;
            }
            // The timestamp is read once, so the value hashed into the digest and the value passed
            // to buildWithTimestamp are identical. Reading the clock twice could let them differ.
            long currentTimeMillis = System.currentTimeMillis();
            // startsWith is called on this value directly, so it must be non-null. For example,
            // "V5.2.0" is reduced to "5.2.0" below.
            String appVersionName = AppUtils.getAppVersionName();
            // 版本号去掉开头的 v/V
            String versionName = appVersionName.startsWith("v") || appVersionName.startsWith("V")
                    ? appVersionName.substring(1) : appVersionName;
            // The hash input is channel, device id, stripped version, app key and timestamp,
            // joined in that order with no separator. Changing the order or any part changes the
            // digest.
            String digest = HashUtil.hash(DeviceInfo.getChannel(AppContext.application) +
                    DeviceIdHelper.getDeviceId(AppContext.application) +
                    versionName +
                    DeviceInfo.getAppKey(AppContext.application) +
                    currentTimeMillis);
            // The digest is encrypted with the application context, and buildWithTimestamp adds
            // the same currentTimeMillis that went into the digest.
            RequestBody token = RequestParams.buildWithTimestamp(CryptoHelper.encrypt(
                            AppContext.application, digest),
                    currentTimeMillis);
            ServiceLocatorExtra.getTokenApi()
                    .getLoginToken(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callbackObserver);
        }
    }

    /**
     * 三方账户登录
     */
    public static class ThirdPartyLoginRequest {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void thirdPartyLogin(String token, String phoneNumber, String thirdSdkToken, CallbackObserver<LoginResultEntity> callbackObserver) {
            if (PatchProxy.proxy(new Object[]{token, phoneNumber, thirdSdkToken, callbackObserver}, this, changeQuickRedirect, false, 2084, new Class[]{String.class, String.class, String.class, CallbackObserver.class}, Void.TYPE).isSupported) {
                return;
            }
            HashMap hashMap = new HashMap();
            // token and thirdSdkToken are sent as given. The phone number is encrypted by
            // AesCipher before it enters the map.
            hashMap.put("thirdsdktoken", thirdSdkToken);
            hashMap.put("token", token);
            hashMap.put("phonenum", AesCipher.encrypt(phoneNumber));
            ServiceLocatorExtra.getLoginApi().thirdPartyLogin(
                            RequestParams.build(hashMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callbackObserver);
        }
    }

    /**
     * 游客登录
     */
    public static class VisitorLoginRequest {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void visitorLogin(CallbackObserver<RichVisitorLoginEntity> callbackObserver) {
            if (PatchProxy.proxy(new Object[]{callbackObserver}, this, changeQuickRedirect, false, 2093, new Class[]{CallbackObserver.class}, Void.TYPE).isSupported) {
                return;
            }
            // The visitor login sends no fields of its own, because RequestParams.build gets an
            // empty map.
            ServiceLocatorExtra.getLoginApi().visitorLogin(
                            RequestParams.build(new HashMap()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callbackObserver);
        }
    }

    /**
     * 日志上报
     */
    public static class LogReporter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Reports all strings in list as one entry of the given type. Nothing is passed back to
         * the caller.
         */
        public void reportExceptions(List<String> list, int type) {
            if (PatchProxy.proxy(new Object[]{list, Integer.valueOf(type)}, this, changeQuickRedirect, false, 2081, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            HashMap hashMap = new HashMap();
            StringBuilder stringBuilder = new StringBuilder();
            for (String exception : list) {
                stringBuilder.append(exception);
                stringBuilder.append(",");
            }
            JSONArray jSONArray = new JSONArray();
            // list must be non-empty. The trailing comma is cut with length() - 1, which for an
            // empty list becomes substring(0, -1) and throws. For ["a","b"] the builder holds
            // "a,b," and the cut gives "a,b".
            String substring = stringBuilder.substring(0, stringBuilder.length() - 1);
            JSONObject jSONObject = new JSONObject();
            try {
                // The array holds one object, so type 2 with ["a","b"] gives
                // [{"type":2,"exception":"a,b"}].
                jSONObject.put("type", type);
                jSONObject.put("exception", substring);
                jSONArray.put(jSONObject);
            } catch (JSONException e) {
                SdkLog.error(e);
            }
            // The whole array text is URL-encoded into the loglist parameter by one-argument
            // URLEncoder.encode, which uses the platform default charset.
            hashMap.put("loglist", URLEncoder.encode(jSONArray.toString()));
            ServiceLocatorExtra.getLoginApi().uploadLog(
                            RequestParams.build(hashMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackObserver<LoginResultEntity>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(LoginResultEntity loginResultEntity) {
                            handleResult(loginResultEntity);
                        }

                        public void handleResult(LoginResultEntity loginResultEntity) {
                        }

                        @Override
                        public void onError(String message, int code) {
                        }
                    });
        }
    }
}
