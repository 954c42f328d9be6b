/*
 * Generates random identifiers: a UUID without dashes, and a 32-char hex nonce drawn from
 * SecureRandom.
 */
package com.cmic.tyrz_android_common.utils;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * 标识生成工具
 */
public class UmcUtils {

    /**
     * Random UUID without dashes, 32 hex chars.
     */
    public static String getSimpleUUID() {
        // A random UUID string is 36 chars with four dashes, so removing the dashes leaves 32 hex
        // chars.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 32 lower-case hex chars from 16 secure random bytes.
     */
    public static String generateNonce32() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(32);
        for (byte b : bytes) {
            // Uses the same hex encoding as MD5Util: the high nibble then the low nibble, each
            // masked to undo sign extension.
            sb.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
        }
        return sb.toString();
    }
}
