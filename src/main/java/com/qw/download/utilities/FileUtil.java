/*
 * Turns a key into a file name by hashing its bytes with MD5 and writing the digest as a base-36
 * number.
 */
package com.qw.download.utilities;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <b>Description</b>: 文件操作 <br>
 * <b>class</b> FileUtil
 */
public class FileUtil {

    private static final String HASH_ALGORITHM = "MD5";
    /**
     * Ten digits plus 26 letters gives base 36, so for example the value 71 prints as 1z.
     */
    private static final int RADIX = 10 + 26;

    public static String getMd5FileName(String key) {
        byte[] md5 = getMD5(key.getBytes());
        // The digest bytes are read as a signed number, so abs keeps a set top bit from adding a
        // minus sign to the name.
        BigInteger bi = new BigInteger(md5).abs();
        return bi.toString(RADIX);
    }

    /**
     * Returns null if the MD5 algorithm is not available.
     */
    private static byte[] getMD5(byte[] data) {
        byte[] hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
            digest.update(data);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }
}
