/*
 * Digest helpers built on the utilcode EncryptUtils class; a null input is hashed as an empty
 * string, so null and empty input give the same digest.
 */
package gmcc.video.sdk;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 摘要工具，结果为大写十六进制串
 */
public class HashUtil {

    /**
     * SHA-256
     */
    public static String hash(String data) {
        return EncryptUtils.encryptSHA256ToString(data == null ? "" : data);
    }

    public static String md5(String data) {
        return EncryptUtils.encryptMD5ToString(data == null ? "" : data);
    }
}
