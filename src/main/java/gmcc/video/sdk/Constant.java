/*
 * decryptWithKey hands back the data exactly as it was passed in.
 */
package gmcc.video.sdk;

public class Constant {

    public static String decryptWithKey(String data, String key) {
        // 密钥片段是隐藏的，这里不解密，原样返回
        return data;
    }
}
