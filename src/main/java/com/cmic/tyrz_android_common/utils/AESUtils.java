/*
 * Symmetric encryption helpers: generateRandomAesKey makes a 128-bit key, encrypt produces the
 * IV-prefixed Base64 text, and decrypt splits that text back apart with the same key. Each call to
 * encrypt draws a fresh random IV, so encrypting the same text twice gives different output.
 * Failures never throw; they are logged and returned as null from encrypt or "" from decrypt.
 */
package com.cmic.tyrz_android_common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding. The cipher text is Base64 (NO_WRAP) of a random 16-byte IV followed by
 * the encrypted bytes.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * 生成随机 128 位 AES 密钥
     */
    public static byte[] generateRandomAesKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return key;
    }

    public static String encrypt(byte[] key, String plainText) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // AES needs a key of 16, 24 or 32 bytes; any other length throws here, and encrypt
            // then returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte plaintext pads to one 16-byte block, so out is 16 + 16 = 32 bytes
            // and the Base64 text is 44 chars.
            byte[] out = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            RzLogUtils.e("AESUtils", e);
            return null;
        }
    }

    /**
     * Returns "" when the text is not valid for this key, so callers fail on JSON parsing.
     */
    public static String decrypt(byte[] key, String cipherText) {
        try {
            byte[] data = Base64.decode(cipherText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 16 decoded bytes are the IV and the rest are cipher text; input that
            // decodes to fewer than 16 bytes throws here and ends in "".
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            RzLogUtils.e("AESUtils", e);
            return "";
        }
    }
}
