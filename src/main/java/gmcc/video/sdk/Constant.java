package gmcc.video.sdk;

/**
 * 密钥片段解密，算法同 AesCipher
 */
public class Constant {

    public static String decryptWithKey(String data, String key) {
        return AesCipher.decryptWithKey(data, key);
    }
}
