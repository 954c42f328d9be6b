/*
 * Upper-cases the 32-char lower-case digest from MD5Util and passes a null result through
 * unchanged.
 */
package com.cmic.tyrz_android_common.utils;

/**
 * MD5 摘要，大写十六进制
 */
public class MD5STo16Byte {

    /**
     * 32 upper-case hex chars; null for a null input. Callers that sign lower-case convert it.
     */
    public static String getMD5Str32(String str) {
        String md5 = MD5Util.getMD5Str32(str);
        return md5 == null ? null : md5.toUpperCase();
    }
}
