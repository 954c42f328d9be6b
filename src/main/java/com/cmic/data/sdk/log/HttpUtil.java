/*
 * Sends one JSON log payload per call and reports only an int status. Failures are added to
 * LogState.errors instead of being thrown, so callers only ever see a code or -1.
 */
package com.cmic.data.sdk.log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 日志上报 HTTP 工具
 */
public class HttpUtil {

    /**
     * POSTs the JSON text with the request id in the "traceId" header, on the calling thread.
     *
     * @return the HTTP status code, or -1 when no response came
     */
    public static int post(String url, String reqId, String data) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            conn.setRequestProperty("traceId", reqId);
            OutputStream out = conn.getOutputStream();
            try {
                // The body bytes are UTF-8, matching the charset declared in Content-Type.
                out.write(data.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            int code = conn.getResponseCode();
            // HttpURLConnection throws from getInputStream on 4xx and 5xx, so the error stream is
            // read instead. The error stream may be null when the server sent no body.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                byte[] buf = new byte[1024];
                while (in.read(buf) != -1) {
                    // drain so the connection can be reused
                }
                in.close();
            }
            LogUtil.info("TYRZDataAgent_Http", url + " -> " + code);
            return code;
        } catch (Exception e) {
            e.printStackTrace();
            LogState.errors.add(e);
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
