/*
 * RSA encryption and decryption with a public key given as encoded text. The key string is turned
 * into bytes by the inherited decodeToBytes and parsed as an X.509 public key. Data is processed
 * in chunks, 117 plaintext bytes per block when encrypting and 128 ciphertext bytes per block when
 * decrypting, which are the PKCS#1 v1.5 sizes for a 1024-bit key. The string helpers join this
 * with ByteCodec text encoding and swallow errors, returning "" from encryptString and null from
 * decryptString on failure.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils extends ByteCodec {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static byte[] decryptByPublicKey(byte[] data, String key) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, key}, null, changeQuickRedirect, true, 1889,
                new Class[]{byte[].class, String.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        // Key text to X.509 SubjectPublicKeyInfo bytes, then to an RSA PublicKey.
        byte[] keyBytes = decodeToBytes(key);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, publicKey);
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache = null;
        int i = 0;
        while (inputLen - offSet > 0) {
            // Each block is 128 bytes, one 1024-bit RSA block; a 256-byte input is decrypted as
            // two separate doFinal calls whose outputs are concatenated.
            if (inputLen - offSet > 128) {
                cache = cipher.doFinal(data, offSet, 128);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i = i + 1;
            // The offset is recomputed from the block count, so it advances by exactly 128 per
            // pass.
            offSet = i * 128;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        return decryptedData;
    }

    public static byte[] encryptByPublicKey(byte[] data, String key) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, key}, null, changeQuickRedirect, true, 1890,
                new Class[]{byte[].class, String.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        byte[] keyBytes = decodeToBytes(key);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, publicKey);
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache = null;
        int i = 0;
        while (inputLen - offSet > 0) {
            // PKCS#1 v1.5 padding takes 11 bytes of a 128-byte block, leaving 117 for data; a
            // 300-byte input is split into 117, 117 and 66 bytes, giving 3 × 128 = 384 bytes of
            // ciphertext.
            if (inputLen - offSet > 117) {
                cache = cipher.doFinal(data, offSet, 117);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i = i + 1;
            offSet = i * 117;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }

    public static String encryptString(String result, String publicKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result, publicKey}, null, changeQuickRedirect, true,
                1894, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Stays "" if any step throws, so callers cannot tell a failure from an empty result by
        // null.
        String signature = "";
        try {
            // The plaintext uses the platform default charset, while decryptString decodes as
            // UTF-8.
            signature = encodeToString(encryptByPublicKey(result.getBytes(), publicKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }

    public static String decryptString(String result, String publicKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result, publicKey}, null, changeQuickRedirect, true,
                1897, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Stays null if decoding or decryption throws.
        String string = null;
        try {
            byte[] signature = decodeToBytes(result);
            string = new String(decryptByPublicKey(signature, publicKey), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }
}
