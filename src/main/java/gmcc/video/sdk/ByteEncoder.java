/*
 * Passes bytes straight to android.util.Base64 with the caller's flags. decode throws
 * IllegalArgumentException on malformed input.
 */
package gmcc.video.sdk;

import android.util.Base64;

/**
 * Base64 编解码，flags 同 android.util.Base64（2 = NO_WRAP）
 */
public class ByteEncoder {

    public static byte[] decode(byte[] input, int flags) {
        return Base64.decode(input, flags);
    }

    public static byte[] encode(byte[] input, int flags) {
        return Base64.encode(input, flags);
    }
}
