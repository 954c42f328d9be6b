/*
 * Computes MD5 digests as hex strings in two styles: md5String hashes a string's UTF-8 bytes to
 * uppercase hex, and md5Bytes hashes raw bytes to lowercase hex. SysLogTask uses the first for
 * "sign" and the second for "appsign", so the two fields differ in letter case.
 */
package com.cmic.data.sdk.log;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    private static final char[] HEX_LOWER = {
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    static char[] HEX_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String md5String(String input) {
        // Null or empty input returns null, as does any failure to get the digest or to encode the
        // text.
        if (TextUtils.isEmpty(input)) return null;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes("UTF-8"));
        } catch (Throwable t) {
            return null;
        }
        byte[] data = digest.digest();
        return toHexString(data);
    }

    public static String md5Bytes(byte[] input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input);
            byte[] md5 = digest.digest();
            // Only NoSuchAlgorithmException is caught, and it yields null.
            return bytesToHex(md5, 0, md5.length);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 将16字节的MD5摘要转换成大写的十六进制字符串
    private static String toHexString(byte[] data) {
        char[] chars = new char[32];
        int pos = 0;

        // Reads exactly 16 bytes, the size of every MD5 digest; the 0x0F mask after >>> keeps the
        // sign-extended bits of negative bytes out, so byte 0xAB gives "AB".
        for (int i = 0; i < 16; i++) {
            chars[pos++] = HEX_UPPER[(data[i] >>> 4) & 0x0F];
            chars[pos++] = HEX_UPPER[data[i] & 0x0F];
        }

        return new String(chars);
    }

    /**
     * @param buffer buffer储存的是二进制数据，将二进制数据转换成16进制数据
     * @return 返回的十六进制数据是一个字符串
     **/
    private static String bytesToHex(byte[] buffer, int bufferOffset, int bufferLen) {
        StringBuffer digest = new StringBuffer(2 * bufferLen);
        int end = bufferLen+bufferOffset;

        for (int i = bufferOffset; i < end; i++) {
            appendHexByte(buffer[i], digest);
        }
        return digest.toString();
    }

    private static void appendHexByte(byte b, StringBuffer buf) {
        // Masking with 0xf0 before shifting drops sign extension, so byte -1 maps to "ff".
        char temp1 = HEX_LOWER[(b&0xf0)>>4];
        char temp2 = HEX_LOWER[b&0x0f];
	    buf.append(temp1);
	    buf.append(temp2);
    }

}
