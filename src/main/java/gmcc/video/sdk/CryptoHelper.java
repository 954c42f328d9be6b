/*
 * Encrypts and decrypts strings with RsaUtils, choosing the key by environment type. Types 1 and 4
 * assemble a key from four decrypted parts on every call, while any other type uses a fixed
 * embedded public key.
 */
package gmcc.video.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class CryptoHelper {

    public static String encrypt(Application app, String content) {
        return RsaUtils.encryptString(content, getKey(app));
    }

    public static String decrypt(Application app, String encrypt) {
        return RsaUtils.decryptString(encrypt, getKey(app));
    }

    public static String buildKey(Application app) {
        long st = System.currentTimeMillis();

        List<String> cache = new ArrayList<String>();
        cache.add(KeyParts.getPartOne());
        cache.add(KeyParts.getPartTwo());
        cache.add(KeyParts.getPartThree());
        cache.add(KeyParts.getPartFour());

        // Replaces each part in place with its decrypted form; remove and add at the same index
        // keep the list size at four, so the loop visits each entry once.
        for (int i = 0; i < cache.size(); i++) {
            String part = Constant.decryptWithKey(cache.get(i), "YOUR_KEY_PASSWORD");
            cache.remove(i);
            cache.add(i, part);
        }

        StringBuilder builder = new StringBuilder();
        // Parts are joined in order one to four with no separator.
        builder.append(cache.get(0)).append(cache.get(1)).append(cache.get(2)).append(cache.get(3));

        return builder.toString();
    }

    public static String getKey(Application app) {
        int env = AppContext.getEnvType();
        if (env == 1 || env == 4) {
            return buildKey(app);
        }
        return getPublicKey(app);
    }

    public static String getPublicKey(Application app) {
        return "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC4YsTQSztvKZQ4tN51uq+A+PpZuU3m3aJ1IhcvR8fwOLAazVhKKaLaH8ohO8PYR6N8nuLZabkxMcpnnp+oXB2nOdH2CZv3X9gKdknJqRzPy8iuswfabWqWm3KHVyC7FUhr8iGkCLJl/27rd4g1pl7Wm9rG673ZoVf+pvK1V7pFpQIDAQAB";
    }

}
