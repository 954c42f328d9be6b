// Stand-in for XHttp2's HttpUtils (not the real library): URL helpers for the signing interceptor.
package com.xuexiang.xhttp2.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;

public final class HttpUtils {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    private HttpUtils() {
    }

    /** The URL without its query string. */
    public static String parseUrl(String url) {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }

    /** The URL with the parameters appended as an encoded query string. */
    public static String createUrlFromParams(String url, Map<String, ?> params) throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url).append(url.indexOf('?') < 0 ? '?' : '&');
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            sb.append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), UTF8.name())).append('&');
        }
        return sb.substring(0, sb.length() - 1);
    }
}
