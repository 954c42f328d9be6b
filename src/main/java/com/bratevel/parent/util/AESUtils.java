/*
 * encrypt turns UTF-8 text into AES cipher bytes and hex-encodes them. decrypt parses the hex and
 * reverses both steps. cipher() builds a fresh Cipher on every call, so calls share no state. Any
 * exception, including a null key or null data, becomes a null result.
 */
package com.bratevel.parent.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the key string's UTF-8 bytes as key (16, 24 or 32 bytes) and the
 * cipher text as upper-case hex, which is URL safe. Both methods return null instead of throwing
 * when the key or the data is unusable.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String key, String data) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(encrypted.length * 2);
            for (byte b : encrypted) {
                // & 0xFF turns a negative byte into 0..255, so -1 prints as "FF" rather than a
                // sign-extended value. Each byte gives two characters, so one 16-byte block
                // becomes 32 characters.
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String key, String data) {
        try {
            // Hex needs two characters per byte, so an odd length can't be valid.
            if (data.length() % 2 != 0) {
                return null;
            }
            byte[] encrypted = new byte[data.length() / 2];
            for (int i = 0; i < encrypted.length; i++) {
                // parseInt with radix 16 takes both letter cases, e.g. "0a" and "0A" both give 10.
                // A non-hex pair throws and yields null.
                encrypted[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
            }
            // A wrong key or altered data usually fails the padding check in doFinal, which gives
            // null instead of garbage text.
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // AES accepts only 16-, 24- or 32-byte keys, so any other UTF-8 length throws
        // InvalidKeyException here.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
