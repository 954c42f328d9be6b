// Stand-in for XUtil's StringUtils (not the real library).
package com.xuexiang.xutil.common;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Empty or only whitespace. */
    public static boolean isEmptyTrim(String s) {
        return s == null || s.trim().length() == 0;
    }
}
