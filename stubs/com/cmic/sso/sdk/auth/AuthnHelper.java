/*
 * Stand-in for the one-key login (number sign-in) helper of the operator's sign-in SDK.
 * It is NOT the real library, and the sign-in service behind it is not rebuilt: every request is
 * answered, asynchronously on the main thread, with a "service not available" result, as on a
 * phone without that service, so the app goes on to its SMS login.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    /** This stand-in's own result code for "no sign-in service"; the success code is 103000. */
    public static final String CODE_NO_SERVICE = "900001";
    private static final String TAG = "AuthnHelper";
    private static AuthnHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appId;
    private boolean debug;
    private int timeOut = 8000;

    /** Callback of the sign-in calls; it gets the result as JSON with at least "resultCode". */
    public interface TokenListener {
        void onResult(JSONObject result);
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public void init(String appId, String appKey) {
        // The key would sign requests to the service; with no service only the id is kept.
        this.appId = appId;
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /** Number prefetch: answers that this phone cannot use one-key login. */
    public void umcLoginPre(TokenListener listener, boolean unused) {
        answer("umcLoginPre", listener);
    }

    /** Token request for the prefetched number: answers the same way. */
    public void getTokenImp(String authType, TokenListener listener, boolean unused) {
        answer("getTokenImp(" + authType + ")", listener);
    }

    private void answer(String call, TokenListener listener) {
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", CODE_NO_SERVICE);
            result.put("resultDesc", appId == null ? "未初始化认证服务" : "本机无可用的一键登录服务，请使用短信验证码登录");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (debug) {
            Log.d(TAG, call + " -> " + result + " (timeout " + timeOut + " ms)");
        }
        mainHandler.post(() -> listener.onResult(result));
    }
}
