/*
 * Setters write into one ordered map, and toJson copies it into a JSONObject. Setting a field
 * twice keeps the last value, in the position where it was first set.
 */
package com.cmic.data.sdk.log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一条日志记录；toJson 的字段名与 setter 名一致（setAppId → "appId"），未设置的字段不输出
 */
public class LogRecord {

    /**
     * LinkedHashMap keeps keys in the order they were first set, so the JSON key order follows the
     * order of the first setter calls.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();

    /**
     * A null value is still stored under its key, but org.json's put removes a key given null, so
     * null fields are absent from the JSON.
     */
    private void set(String key, Object value) {
        fields.put(key, value);
    }

    public void setAid(String aid) { set("aid", aid); }

    public void setAppId(String appId) { set("appId", appId); }

    public void setAppName(String appName) { set("appName", appName); }

    public void setAppVersion(String appVersion) { set("appVersion", appVersion); }

    public void setDeviceModel(String deviceModel) { set("deviceModel", deviceModel); }

    public void setEventName(String eventName) { set("eventName", eventName); }

    public void setExceptions(JSONArray exceptions) { set("exceptions", exceptions); }

    public void setLabel(String label) { set("label", label); }

    public void setOsVersion(String osVersion) { set("osVersion", osVersion); }

    public void setPlatform(String platform) { set("platform", platform); }

    public void setRequestType(String requestType) { set("requestType", requestType); }

    public void setResultCode(String resultCode) { set("resultCode", resultCode); }

    public void setSdkInfo(String sdkInfo) { set("sdkInfo", sdkInfo); }

    public void setSdkVersion(String sdkVersion) { set("sdkVersion", sdkVersion); }

    public void setSendTime(String sendTime) { set("sendTime", sendTime); }

    public void setStartTime(String startTime) { set("startTime", startTime); }

    public void setTraceId(String traceId) { set("traceId", traceId); }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            try {
                // put rejects only NaN or infinite numbers. No setter here takes a number, so each
                // entry is copied across.
                json.put(e.getKey(), e.getValue());
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return json;
    }
}
