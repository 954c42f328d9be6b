/*
 * Builds an RSA public key once from an embedded X.509 Base64 key and uses it to encrypt byte
 * arrays with PKCS#1 v1.5 padding, returning Base64 text. The key is parsed in the private
 * constructor reached through getInstance, and any failure there only prints a stack trace,
 * leaving the key null.
 */
package com.cmic.tyrz_android_common.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {

    private static final String TAG = "RSAUtil";
    private static final String KEY_ALGORITHM = "RSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    private static RSAUtil mRSAUtil;
    /**
     * Stays null if key parsing failed; byPublicKeyEncrypt then logs and returns an empty string.
     */
    private PublicKey mServerPublicKey = null;

    private RSAUtil() {
        try {
            generateServerPublicKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成服务器公钥
     */
    private void generateServerPublicKey() throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        try {
            String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/YHP9utFGOhGk7Xf5L7jOgQz5\nv2JKxdrIE3yzYsHoZJwzKC7Ttx380UZmBFzr5I1k6FFMn/YGXd4ts6UHT/nzsCIc\ngZlTTem7Pjdm1V9bJgQ6iQvFHsvT+vNgJ3wAIRd+iCMXm8y96yZhD2+SH5odBYS2\nZzwTYXBQDvB/rTfdjwIDAQAB";
            byte[] decode = Base64.decode(publicKey.getBytes(),Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            mServerPublicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decode));
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public static RSAUtil getInstance() {
        if (mRSAUtil == null) {
            mRSAUtil = new RSAUtil();
        }
        return mRSAUtil;
    }

    public String byPublicKeyEncrypt(byte[] info) {
        if (null == mServerPublicKey) {
            RzLogUtils.e(TAG, "mServerPublicKey == null");
            return "";
        }
        String outStr = "";
        try {
            // With PKCS1 padding, doFinal accepts at most the modulus length minus 11 bytes.
            // Longer input throws, is caught below, and yields an empty string.
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, mServerPublicKey);
            byte[] outBytes = cipher.doFinal(info);
            // NO_WRAP keeps the Base64 output on one line with no trailing newline.
            outStr = Base64.encodeToString(outBytes,Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outStr;
    }

}
