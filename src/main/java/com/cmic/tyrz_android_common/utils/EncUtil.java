/*
 * Delegates to MD5Util, so the result and the null handling match MD5Util.getMD5Str32.
 */
package com.cmic.tyrz_android_common.utils;

/**
 * 摘要工具
 */
public class EncUtil {

    /**
     * Lower-case MD5 hex, e.g. of the app signature as the "appkey"/"appsign" values.
     */
    public static String getMD5String(String str) {
        return MD5Util.getMD5Str32(str);
    }
}
