/*
 * Supplies the barrage input's default text, looked up on every call.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

/**
 * The text put in the barrage input: the last barrage text kept, or else a random daily one.
 */
public class BarrageTextProvider {

    public static String getDefaultText() {
        String cached = SecurePrefs.getSecureValue("CACHE_BARRAGE_TEXT");
        // A null or empty cached value counts as none, so the random text is used instead.
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        return BarrageTracker.getRandomBarrage();
    }
}
