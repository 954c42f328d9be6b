/*
 * Encrypts and decrypts short strings such as phone numbers and account fields, and EncryptUtils
 * does the actual cipher work. Every public method comes down to encryptWithKey or decryptWithKey,
 * and the named variants only pick defaultKey. The passphrase is never used as the key directly,
 * because keyBytes hashes it first.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.StandardCharsets;

/**
 * AES/ECB/PKCS5Padding，密文为大写十六进制串；AES 密钥为口令的 MD5。
 * 无法加解密（空输入、密文或口令不对）时返回空串。
 */
public class AesCipher {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 默认口令（占位值，发布时替换），用于手机号等字段及华为账号密码
     */
    static String defaultKey = "REPLACE_WITH_AES_KEY";

    public static String encrypt(String data) {
        return encryptWithKey(data, defaultKey);
    }

    /**
     * 解密华为账号
     */
    public static String decryptAp(String data) {
        return decryptWithKey(data, defaultKey);
    }

    /**
     * 解密华为账号密码
     */
    public static String decryptPsw(String data) {
        return decryptWithKey(data, defaultKey);
    }

    public static String encryptWithKey(String data, String key) {
        // Empty or null input returns here, before the library is called, so callers see the same
        // empty string as for a failed operation.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return "";
        }
        // ECB takes no IV, which is why null is passed.
        String result = EncryptUtils.encryptAES2HexString(data.getBytes(StandardCharsets.UTF_8),
                keyBytes(key), TRANSFORMATION, null);
        return result == null ? "" : result;
    }

    public static String decryptWithKey(String data, String key) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return "";
        }
        byte[] plain = EncryptUtils.decryptHexStringAES(data, keyBytes(key), TRANSFORMATION, null);
        // The result is decoded as UTF-8, the same charset that encryptWithKey encodes with.
        return plain == null ? "" : new String(plain, StandardCharsets.UTF_8);
    }

    private static byte[] keyBytes(String key) {
        // MD5 always gives 16 bytes, so a passphrase of any length yields a 128-bit AES key.
        return EncryptUtils.encryptMD5(key.getBytes(StandardCharsets.UTF_8));
    }
}
