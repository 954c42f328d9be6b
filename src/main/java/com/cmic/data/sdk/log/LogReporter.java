/*
 * Builds a log record from a result code, a Bundle of request fields and an optional throwable,
 * then posts it as JSON on the single TaskExecutor thread. createReportTask wraps this work in a
 * Task. buildLogRecord fills the record from LogState, DeviceInfo, BuildInfo and the stored aid,
 * and sendReport adds a message header and posts the result through HttpUtil. buildStackTrace
 * drains LogState.errors into each record, so failures queued by earlier probes ride along with
 * the next report.
 */
package com.cmic.data.sdk.log;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogReporter {

    /**
     * Uses the no-argument Task constructor, so a failure inside a report task is only printed and
     * logged and never turned into another report.
     */
    protected synchronized static TaskExecutor.Task createReportTask(final Context context, final String code,
                                                                     final Bundle data, final Throwable throwable) {
        final Context appContext = context.getApplicationContext();
        return new TaskExecutor.Task() {
            @Override
            protected void doWork() {
                try {
                    // The record is built, and LogState.errors drained, before the upload switch
                    // is checked, so queued errors are discarded when uploading is off.
                    LogRecord log = buildLogRecord(appContext, code, data, throwable);
                    boolean local = UploadSwitch.isEnabled(context);
                    if (local) {
                        sendReport(log.toJson());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 创建日志记录对象
     *
     * @param context 上下文场景值
     * @param code    申请状态码
     * @param data    业务请求时参数
     * @param t       异常对象
     * @return 日志记录
     */
    private static LogRecord buildLogRecord(Context context, String code, Bundle data, Throwable t) {
        // All the setter calls share one try block, so an exception such as one from a null Bundle
        // leaves later fields unset, but the record is still logged and returned.
        LogRecord record = new LogRecord();
        try {
            record.setAppId(LogState.getAppId());
            record.setTraceId(data.getString("traceId", ""));                //引用消息id
            record.setSdkVersion("cmcc_tracking_android_1.4.0");                //SDK版本
            record.setPlatform("android");                                        //设备类型:android，ios，pc，web等
            record.setStartTime(data.getString("startTime", ""));    //开始时间
            record.setSendTime(DeviceInfo.getTimestamp());                    //发送时间
            record.setRequestType(data.getString("requestType", ""));
            record.setResultCode(code);
            record.setExceptions(buildStackTrace(t));
            record.setAppName(DeviceInfo.getAppName(context));
            record.setAppVersion(DeviceInfo.getAppVersion(context));
            record.setSdkInfo(SdkConfig.getSdkInfo());
            record.setDeviceModel(BuildInfo.getDeviceModel());
            record.setOsVersion(BuildInfo.getOsVersion());
            record.setAid((String) TYRZDataAgent.configStore.getValue("mm_aid", ""));
            record.setEventName(data.getString("event_name", ""));
            record.setLabel(data.getString("label", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.info("TYRZDataAgent_SendLog", "登录日志" + record.toJson());
        return record;
    }

    /**
     * 发送日志到服务器
     * @param data jsonobject
     */
    protected static void sendReport(JSONObject data) {
        LogRequest request = new LogRequest();
        // 构建请求体
        LogRequest.Body commonParam = new LogRequest.Body();
        // 构建请求头
        LogRequest.Header head = new LogRequest.Header();
        // Each send gets a fresh 32-character message id and a fresh timestamp, and appKey is
        // given the same value as appId.
        head.setMsgId(DeviceInfo.generateId());
        head.setTimestamp(DeviceInfo.getTimestamp());
        head.setAppId(LogState.getAppId());
        head.setVersion("2.0");
        head.setAppKey(head.getAppId());

        commonParam.setLog(data);
        request.setBody(commonParam);
        request.setHeader(head);
        try {
            String url = TextUtils.isEmpty("https://log.example:9443/log/logReport") ? "https://data.example/udata_v5/appsdk/postsyslog" : "https://log.example:9443/log/logReport";
            // The request id passed to HttpUtil is another fresh UUID, separate from the header's
            // message id; any exception is printed and the report is dropped.
            String reqId = DeviceInfo.generateUuid();
            HttpUtil.post(url,
                    reqId,
                    request.toJson().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成堆栈日志
     *
     * @param t 异常类
     * @return 完整堆栈日志
     */
    private static JSONArray buildStackTrace(Throwable t) {
        // Produces one entry per throwable, each with "message" taken from toString and "stack"
        // holding the frames, each prefixed by a newline; t comes first when it is non-null.
        JSONArray stacks = new JSONArray();
        try {
            if (t != null) {
                JSONObject stack = new JSONObject();
                StringBuffer errorStack = new StringBuffer();
                StackTraceElement[] errorObjects = t.getStackTrace();
                for (StackTraceElement errorObject : errorObjects) {
                    errorStack.append("\n");
                    errorStack.append(errorObject.toString());
                }
                stack.put("message", t.toString());
                stack.put("stack", errorStack.toString());
                stacks.put(stack);
            }
            // For example, with t set and two queued errors the array holds three entries, and the
            // shared list is emptied afterwards so those errors are not sent twice.
            if (LogState.errors.size() > 0) {
                for (Throwable throwable : LogState.errors) {
                    StringBuffer errorStack = new StringBuffer();
                    JSONObject stack = new JSONObject();
                    StackTraceElement[] errorObjects = throwable.getStackTrace();
                    for (StackTraceElement errorObject : errorObjects) {
                        errorStack.append("\n");
                        errorStack.append(errorObject.toString());
                    }
                    stack.put("message", throwable.toString());
                    stack.put("stack", errorStack.toString());
                    stacks.put(stack);
                }
                LogState.errors.clear();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stacks;
    }
}
