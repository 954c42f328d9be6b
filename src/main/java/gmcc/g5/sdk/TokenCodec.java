/*
 * NO_WRAP keeps the Base64 output free of line breaks; for example, "abc" becomes "YWJj".
 */
package gmcc.g5.sdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the user token for the TOKEN SASL mechanism: Base64 of its UTF-8 bytes, on one line.
 */
public class TokenCodec {

    /**
     * Null stays null.
     */
    public static String encode(String token) {
        if (token == null) {
            return null;
        }
        return Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
