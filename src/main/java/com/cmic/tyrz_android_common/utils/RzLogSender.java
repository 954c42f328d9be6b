package com.cmic.tyrz_android_common.utils;

import android.content.Context;

import com.cmic.tyrz_android_common.a.b;
import com.cmic.tyrz_android_common.b.d;
import com.cmic.tyrz_android_common.b.e;
import com.cmic.tyrz_android_common.b.g;
import com.cmic.tyrz_android_common.b.h;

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
                String MessageID = UmcUtils.generateNonce32();
                headMap.put("version", "2.0");
                headMap.put("systemtime", time);
                headMap.put("appid", appid);
                headMap.put("msgid", MessageID);
                // The sign is MD5 over version, appid, systemtime, msgid and b.a, joined in that
                // order. It must use the same values put in the header, so "2.0" has to change in
                // both places together.
                String sign = MD5STo16Byte.getMD5Str32("2.0" + appid + time + MessageID + b.a);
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

                d httpUtils = new d();
                // No retry: an error is only logged at debug level.
                httpUtils.b(LOGURL, null, request, new h() {
                    @Override
                    public void onError(e responseHander) {
                        RzLogUtils.d(TAG, "send log error");
                    }

                    @Override
                    public void onSuccess(g responseHander) {
                        RzLogUtils.d(TAG, "send log ");
                    }
                });
            }
        });
    }
}
