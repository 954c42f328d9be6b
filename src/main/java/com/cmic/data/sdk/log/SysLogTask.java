/*
 * Builds and uploads the SDK start-up log on the TaskExecutor thread. It records whether
 * READ_PHONE_STATE is granted, fills a JSON payload with app, device, locale and network fields
 * from DeviceInfo, signs it, and posts it when the upload switch is on. After the post, or on an
 * exception, it queues a LogReporter task on the same thread, so that report runs after this task
 * ends. The shared extras Bundle carries startTime, traceId and requestType into the report.
 */
package com.cmic.data.sdk.log;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 启动sdk日志任务
 *
 */
public class SysLogTask {

    protected synchronized static TaskExecutor.Task createSysLogTask(final Context context) {
        final Context appContext = context.getApplicationContext();
        final Bundle extras = new Bundle();
        // Uses the reporting Task constructor, so a throwable escaping doWork is reported with
        // code "200025" and these extras.
        return new TaskExecutor.Task(context, extras) {
            @Override
            protected void doWork() {
                Boolean simState = Boolean.FALSE;
                boolean hasPermission = PermissionUtil.hasPermission(appContext,"android.permission.READ_PHONE_STATE");
                if (hasPermission) {
                    simState = Boolean.TRUE;
                }
                LogUtil.info("TYRZDataAgent_SysLog","有READ_PHONE_STATE权限？"+simState);
                // The grant result is handed to NetworkTypeManager before getNetworkClass queries
                // it further down.
                NetworkTypeManager.getInstance().setReadPhoneStateGranted(appContext,simState);
                JSONObject data = new JSONObject();
                // startTime is set first, so even the failure report below carries it.
                extras.putString("startTime", DeviceInfo.getTimestamp());
                try {
                    data.put("pid", DeviceInfo.getApiVersion());
                    data.put("protocolVersion", "1.0");
                    // The same sendTime string goes into the sign input and into the "sendTime"
                    // field; the sign input always contains the fixed protocol and SDK text, so
                    // md5String never receives an empty string.
                    String sendTime = DeviceInfo.getTimestamp();
                    String aid = (String) TYRZDataAgent.configStore.getValue("mm_aid","");
                    data.put("sign", Md5Util.md5String(LogState.getAppId()+"1.0cmcc_tracking_android_1.4.0"+sendTime+aid)); // md5(appId+protocolVersion+sdkVersion+sendTime+aid) 16进制
                    data.put("sdkVersion", "cmcc_tracking_android_1.4.0");
                    data.put("tid", TYRZDataAgent.configStore.getValue("mm_tid",""));
                    data.put("aid", aid);
                    data.put("appId", LogState.getAppId());
                    data.put("appName", DeviceInfo.getAppName(appContext));
                    data.put("appVersion", DeviceInfo.getAppVersion(appContext));
                    data.put("sendTime", sendTime);
                    data.put("deviceDetail", DeviceInfo.getModel());
                    data.put("brand", DeviceInfo.getManufacturer());
                    data.put("system", DeviceInfo.getSystemVersion());
                    data.put("screenWidth", DeviceInfo.getScreenWidth(appContext));
                    data.put("screenHeight", DeviceInfo.getScreenHeight(appContext));
                    data.put("screenDensity", DeviceInfo.getDensityDpi(appContext));
                    data.put("countryCode", DeviceInfo.getCountryCode());
                    data.put("languageCode", DeviceInfo.getLanguageCode());
                    data.put("operatorType", DeviceInfo.getOperatorType(context));
                    data.put("networkType", DeviceInfo.getNetworkType(appContext));
                    data.put("networkClass", DeviceInfo.getNetworkClass(appContext));
                    String packageName = appContext.getPackageName();
                    // Hashes the first signature of this app as lowercase hex.
                    data.put("appsign", Md5Util.md5Bytes(DeviceInfo.getSignature(appContext,packageName)));
                    boolean local = UploadSwitch.isEnabled(context);
                    if (local) {
                        uploadSysLog(context, data.toString(), extras);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while building or uploading queues a report with code
                    // "200025", the exception, and the extras gathered so far.
                    TaskExecutor.execute(LogReporter.createReportTask(context,
                            "200025",
                            extras, e));
                }
            }
        };
    }

    /**
     * 启动日志上报
     *
     * @param context 上下文
     * @param data    上报内容
     * @param extras  附加参数
     */
    protected static void uploadSysLog(Context context, String data, Bundle extras) {
        if (!TextUtils.isEmpty(data)) {
            // A URL stored under "postsyslogURL" takes precedence; an empty or missing value falls
            // back to the built-in endpoint.
            String url = (String) TYRZDataAgent.configStore.getValue("postsyslogURL","");
            if (TextUtils.isEmpty(url)) {
                url = "https://data.example/udata_v5/appsdk/postsyslog";
            }
            String reqId = DeviceInfo.generateUuid();
            // The HTTP result code becomes the report's result code as a string, and the request
            // id doubles as its traceId, linking the two logs.
            int code = HttpUtil.post(url,
                    reqId,
                    data);
            extras.putString("traceId", reqId);
            extras.putString("requestType", "AndroidDataReturnInitialization");
            TaskExecutor.execute(LogReporter.createReportTask(context, String.valueOf(code),
                    extras, null));
        }
    }
}
