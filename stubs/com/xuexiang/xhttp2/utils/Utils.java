// Stand-in for XHttp2's Utils (not the real library).
package com.xuexiang.xhttp2.utils;

public final class Utils {
    private Utils() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
