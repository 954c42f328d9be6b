/*
 * toJson builds the envelope from the two parts. It puts an empty object in place of a part that
 * was never set, so both top-level keys are always present.
 */
package com.cmic.data.sdk.log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上报请求：{"header":{version,msgid,systemtime,appid,appkey},"body":{"log":{...}}}
 */
public class LogRequest {

    private Header header;
    private Body body;

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("header", header == null ? new JSONObject() : header.toJson());
        json.put("body", body == null ? new JSONObject() : body.toJson());
        return json;
    }

    /**
     * Setters store values unchecked. toJson renames them to the wire keys (msgId becomes msgid,
     * timestamp becomes systemtime), and an unset field is left out because org.json drops null
     * values.
     */
    public static class Header {
        private String version;
        private String msgId;
        private String timestamp;
        private String appId;
        private String appKey;

        public void setVersion(String version) {
            this.version = version;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * appId is the only header field that can be read back; the others are write-only from
         * outside.
         */
        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("version", version);
            json.put("msgid", msgId);
            json.put("systemtime", timestamp);
            json.put("appid", appId);
            json.put("appkey", appKey);
            return json;
        }
    }

    public static class Body {
        /**
         * log is put as-is. If it was never set, the null is dropped and the body serializes as
         * {}.
         */
        private JSONObject log;

        public void setLog(JSONObject log) {
            this.log = log;
        }

        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("log", log);
            return json;
        }
    }
}
