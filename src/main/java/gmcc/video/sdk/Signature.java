/*
 * Turns a preference name into its stored key by hashing it with Md5Helper.
 */
package gmcc.video.sdk;

/**
 * SecurePrefs 中加密值的存储键：原键名的 MD5
 */
public class Signature {

    public static String toPrefKey(String key) {
        return Md5Helper.md5(key);
    }
}
