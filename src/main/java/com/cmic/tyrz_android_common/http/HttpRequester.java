/*
 * One blocking request path: open the connection, set headers, write the params JSON, read the
 * status and body, disconnect, then choose success or error. The callback runs after the try, so
 * an exception it throws reaches the caller instead of being reported as -1.
 */
package com.cmic.tyrz_android_common.http;

import com.cmic.tyrz_android_common.utils.JsonUtils;
import com.cmic.tyrz_android_common.utils.RzLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts params as a JSON object over HttpURLConnection on the calling thread, then calls back on
 * that thread: onSuccess for HTTP 200, onError with the HTTP code (or -1 when no response came).
 */
public class HttpRequester {

    private static final String TAG = "HttpRequester";

    public void request(String url, Map<String, ?> params, Map<String, ?> headers, RequestCallback callback) {
        HttpURLConnection conn = null;
        // Assigned inside the try. The catch returns, so both are definitely set when the code
        // after finally reads them.
        int code;
        String body;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            if (headers != null) {
                for (Map.Entry<String, ?> header : headers.entrySet()) {
                    // Entries with a null key or value are skipped; other values are turned into
                    // text with String.valueOf.
                    if (header.getKey() != null && header.getValue() != null) {
                        conn.setRequestProperty(header.getKey(), headerValue(String.valueOf(header.getValue())));
                    }
                }
            }
            OutputStream out = conn.getOutputStream();
            try {
                // The body is written as UTF-8 to match the declared charset.
                out.write(JsonUtils.getJsonObjectFromMap(params).toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            code = conn.getResponseCode();
            // For 4xx and 5xx, getInputStream would throw, so the error stream is read. read
            // treats a null stream as an empty body.
            body = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
        } catch (IOException e) {
            RzLogUtils.e(TAG, e);
            callback.onError(new RequestError(-1, e.toString()));
            return;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        RzLogUtils.d(TAG, url + " -> " + code + " " + body);
        // Only exactly 200 counts as success; 201 or 204 go to onError with their code and body.
        if (code == HttpURLConnection.HTTP_OK) {
            callback.onSuccess(new ResponseData(body));
        } else {
            callback.onError(new RequestError(code, body));
        }
    }

    /**
     * HTTP header values must be ASCII, so a value holding other chars (an app label, JSON with
     * Chinese text) is sent URL-encoded in UTF-8.
     */
    private static String headerValue(String value) throws UnsupportedEncodingException {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Example: "abc" is sent unchanged, while "班级" becomes "%E7%8F%AD%E7%BA%A7". Once any
            // character triggers encoding, the whole value is encoded, so a space in it becomes
            // "+" and "=" becomes "%3D".
            if (c < 0x20 || c > 0x7e) {
                return URLEncoder.encode(value, "UTF-8");
            }
        }
        return value;
    }

    /**
     * Reads the whole stream into memory and decodes it as UTF-8, whatever charset the response
     * declares. The stream is always closed.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
