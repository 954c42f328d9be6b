package com.cmic.tyrz_android_common.utils;

import android.content.Context;

import com.cmic.tyrz_android_common.http.HttpCallback;
import com.cmic.tyrz_android_common.http.HttpError;
import com.cmic.tyrz_android_common.http.HttpRequest;
import com.cmic.tyrz_android_common.http.HttpResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上报
 */

public class RzLogSender {
    //日志上报接口
    public static final String LOGURL = "https://log1.sdk-report.example:9443/log/logReport";

    public static final String TAG = "RzLogSender";

    /**
     * Key appended to the log-report sign. The value agreed with the log server is not in this
     * source tree, so it is empty here; set it before logs are sent if the server needs one.
     */
    public static String SIGN_KEY = "";

    /**
     * Returns at once; the request runs on a worker thread, and its outcome is only logged. The
     * caller's bundle is changed: the device fields below overwrite any keys of the same name.
     */
    public static void sendLog(final Context context, final String appid, final ConcurrentBundle log) {
        ThreadUtils.executeSubThread(new ThreadUtils.SafeRunnable() {
            @Override
            protected void runSub() {
                HashMap<String, Object> headMap = new HashMap<>();
                String time = TimeUtils.getCurrentTime();
                // A fresh msgid is made on every call.
                String messageId = UmcUtils.generateNonce32();
                headMap.put("version", "2.0");
                headMap.put("systemtime", time);
                headMap.put("appid", appid);
                headMap.put("msgid", messageId);
                // The sign is MD5 over version, appid, systemtime, msgid and SIGN_KEY, joined in
                // that order. It must use the same values put in the header, so "2.0" has to change
                // in both places together.
                String sign = MD5STo16Byte.getMD5Str32("2.0" + appid + time + messageId + SIGN_KEY);
                headMap.put("sign", sign);
                // putString drops null values, so a null result leaves the field absent or at its
                // earlier value.
                log.putString("appName", RzPackageUtils.getAppName(context));
                log.putString("appVersion", RzPackageUtils.getVersionInformation(context));
                log.putString("clientType", "android");
                log.putString("brand", RzTelephonyUtils.getDeviceBrand());
                log.putString("AID",RzTelephonyUtils.getAID());
                log.putString("reqDevice", RzTelephonyUtils.getDeviceModel());
                log.putString("reqSystem", RzTelephonyUtils.getBuildVersion());

                // Built after the device fields are added, so they are part of the body.
                JSONObject logObject = JsonUtils.getJsonObjectFromMap(log.getValue());
                JSONObject headObject = JsonUtils.getJsonObjectFromMap(headMap);
                JSONObject body = new JSONObject();
                try {
                    body.put("log", logObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                HashMap<String, Object> request = new HashMap<>();
                request.put("header", headObject);
                request.put("body", body);

                // No retry: an error is only logged at debug level.
                new HttpRequest().sendRequest(LOGURL, null, request, new HttpCallback() {
                    @Override
                    public void onError(HttpError error) {
                        RzLogUtils.d(TAG, "send log error");
                    }

                    @Override
                    public void onSuccess(HttpResponse response) {
                        RzLogUtils.d(TAG, "send log ");
                    }
                });
            }
        });
    }
}
