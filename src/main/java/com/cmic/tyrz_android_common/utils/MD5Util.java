/*
 * Computes an MD5 digest over the UTF-8 bytes of a string and renders it as lower-case hex.
 */
package com.cmic.tyrz_android_common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 摘要工具
 */
public class MD5Util {

    /**
     * 32 lower-case hex chars of the MD5 of the UTF-8 bytes; null for a null input.
     */
    public static String getMD5Str32(String str) {
        if (str == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte gives two hex digits, and the masks undo sign extension. Example: byte
                // 0xA7 (-89) gives (b >> 4) & 0x0F = 0xA and b & 0x0F = 7, so the output is "a7".
                sb.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            // If no MD5 digester can be obtained, the failure is logged and reported as null, the
            // same as for a null input.
            RzLogUtils.e("MD5Util", e);
            return null;
        }
    }
}
