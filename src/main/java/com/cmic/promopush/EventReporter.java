/*
 * Sends analytics events to a remote HTTP endpoint from a background thread. postEvent and
 * reportAppStart both gather event data into a map, serialize it to JSON and call sendEvent.
 * sendEvent builds signed headers and common parameters and issues the request through
 * HttpRequester. The endpoint address is static state shared by all calls: it starts from a stored
 * value, or the built-in default, and a successful response can replace it in memory and in
 * storage for later requests. Nothing is returned to callers; failures are only logged or dropped.
 */
package com.cmic.promopush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cmic.tyrz_android_common.http.HttpRequester;
import com.cmic.tyrz_android_common.http.RequestCallback;
import com.cmic.tyrz_android_common.http.RequestError;
import com.cmic.tyrz_android_common.http.ResponseData;
import com.cmic.tyrz_android_common.utils.ConcurrentBundle;
import com.cmic.tyrz_android_common.utils.EncUtil;
import com.cmic.tyrz_android_common.utils.JsonUtils;
import com.cmic.tyrz_android_common.utils.MD5STo16Byte;
import com.cmic.tyrz_android_common.utils.RzDensityUtil;
import com.cmic.tyrz_android_common.utils.RzPackageUtils;
import com.cmic.tyrz_android_common.utils.RzTelephonyUtils;
import com.cmic.tyrz_android_common.utils.SPUtils;
import com.cmic.tyrz_android_common.utils.SignUtil;
import com.cmic.tyrz_android_common.utils.ThreadUtils;
import com.cmic.tyrz_android_common.utils.TimeUtils;
import com.cmic.tyrz_android_common.utils.UmcUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class EventReporter {

    private static String protocolVersion = "1.0";//协议版本
    private static String interfaceVersion = "2.0";

    private static String defaultEventUrl = "https://stats.example/udata_v5/appsdk/posteventlog";
    /**
     * Read once when the class loads. If an earlier response saved a new address under
     * "event_remote_url", that address is used instead of the default.
     */
    private static String eventRemoteUrl = SPUtils.getInstance("event_configsp").getString("event_remote_url",defaultEventUrl);

    /**
     * Runs on a sub thread, so it returns at once. The "eventName" entry is taken out of the map
     * so it travels in the eventName header. All remaining entries, rzzzid included, become the
     * JSON data string.
     */
    public static void postEvent(final Context context, final String appId, final String tid, final ConcurrentBundle bundle) {
        ThreadUtils.executeSubThread(new ThreadUtils.SafeRunnable() {
            @Override
            protected void runSub() {
                ConcurrentHashMap<String, Object> map = bundle.getValue();
                String eventName = (String) map.get("eventName");
                // A missing or empty name is sent as an empty string.
                if (TextUtils.isEmpty(eventName)) {
                    eventName = "";
                }
                map.remove("eventName");
                String rzzzid = (String) map.get("rzzzid");
                sendEvent(context, appId, tid, eventName, JsonUtils.getJsonFromObjectMap(map).toString(), rzzzid);
            }
        });
    }

    private static void sendEvent(Context context, String appId, String tid, String eventName, String eventData, String rzzzid) {
        Map<String, String> headers = new HashMap<>();
        try {

            headers.put("TID", tid);
            headers.put("pid", "1");
            headers.put("sdkVersion", "promo_push_android_2.0.1");
            headers.put("appName", RzPackageUtils.getAppName(context));//应用名称
            headers.put("appVersion", RzPackageUtils.getVersionInformation(context));
            headers.put("appId", appId);
            // One timestamp is taken here and reused in the sendTime header, the signature string
            // and the timestamp parameter, so all three agree.
            String sendTime = TimeUtils.getCurrentTime();
            headers.put("sendTime", sendTime);
            headers.put("protocolVersion", protocolVersion);
            headers.put("aid", RzTelephonyUtils.getAID());
            headers.put("eventName", eventName);
            headers.put("data", eventData);
            String appSignature = SignUtil.getSign(context, context.getPackageName());
            String sign = EncUtil.getMD5String(appSignature);
            headers.put("appsign", sign);

            // The signed fields are concatenated in this order: appId, protocol version, the SDK
            // version string, sendTime, AID and eventName. Changing any header value without
            // changing this string, or changing the order, produces a different sign.
            String signStr = appId + protocolVersion + "promo_push_android_2.0.1" + sendTime + RzTelephonyUtils.getAID() + eventName;


            String md5Str = MD5STo16Byte.getMD5Str32(signStr);
            headers.put("sign", md5Str);

            // rzzzid is added as a parameter only when it is non-empty.
            HashMap<String, Object> params = buildCommonParams(appId,sendTime);
            if (!TextUtils.isEmpty(rzzzid)) {
                params.put("rzzzid", rzzzid);
            }
            HttpRequester httpUtils = new HttpRequester();
            // The target is the current eventRemoteUrl, read at call time, so an address updated
            // by an earlier response takes effect here.
            httpUtils.request(eventRemoteUrl, params, headers, new RequestCallback() {
                @Override
                public void onSuccess(ResponseData map) {
                    Log.d("sucess", "suc");
                    try {
                        JSONObject jsonObject = new JSONObject(map.getBody());
                        String configlist = "";
                        // optString returns "" when "configlist" is absent, so this block runs
                        // only when that key is present. If it is present but is not a JSON
                        // object, getJSONObject throws and the catch below leaves the address
                        // unchanged.
                        if (!TextUtils.isEmpty(jsonObject.optString("configlist"))) {
                            JSONObject configlistJO = jsonObject.getJSONObject("configlist");
                            configlist = configlistJO.optString("posteventlogURL");
                        }
                        // A non-empty posteventlogURL replaces the shared endpoint and is saved,
                        // so the class initializer picks it up on the next load.
                        if (!TextUtils.isEmpty(configlist)) {
                            eventRemoteUrl = configlist;
                            SPUtils.getInstance("event_configsp").put("event_remote_url",eventRemoteUrl);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onError(RequestError exception) {
                    Log.d("sucess", "suc");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 上报应用启动事件
     */
    public static void reportAppStart(final Context context, final String appId, final String tid, final String rzzzid) {
        // Collects device, screen, locale and network details on a sub thread and sends them as
        // the "$appStart" event with the given rzzzid.
        ThreadUtils.executeSubThread(new ThreadUtils.SafeRunnable() {
            @Override
            protected void runSub() {
                Map<String, Object> params = new HashMap<>();
                params.put("brand", RzTelephonyUtils.getDeviceBrand());
                params.put("deviceDetail", RzTelephonyUtils.getDeviceModel());
                params.put("system", RzTelephonyUtils.getBuildVersion());
                params.put("screenWidth", RzDensityUtil.getScreenWidth(context));
                params.put("screenHeight", RzDensityUtil.getScreenHeight(context));
                params.put("countryCode", RzTelephonyUtils.getCountryCode());
                params.put("languageCode", RzTelephonyUtils.getLanguageCode());
                params.put("operatorType", RzTelephonyUtils.getSimOperator(context));
                params.put("networkType", RzTelephonyUtils.getNetWorkType(context));
                params.put("networkClass", RzTelephonyUtils.getNetworkClass(context));

                JSONObject data = JsonUtils.getJsonFromObjectMap(params);
                sendEvent(context, appId, tid, "$appStart", data.toString(), rzzzid);

            }
        });

    }


    /**
     * Builds the per-request parameters. Each call gets a fresh traceId from
     * UmcUtils.getSimpleUUID, and timestamp equals the sendTime header.
     */
    private static HashMap<String, Object> buildCommonParams(String appId,String sendTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("protocolVersion", protocolVersion);
        params.put("interfaceVersion", interfaceVersion);
        params.put("appId", appId);
        params.put("traceId", UmcUtils.getSimpleUUID());
        params.put("timestamp", sendTime);
        return params;
    }


}
