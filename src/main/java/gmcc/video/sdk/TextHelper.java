/*
 * Whitespace-aware empty check for strings.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

/**
 * 字符串判断
 */
public class TextHelper {

    /**
     * null、空串或仅空白
     */
    public static boolean isStringEmpty(String str) {
        // TextUtils.isEmpty tests for null first, so trim is never called on null.
        return TextUtils.isEmpty(str) || str.trim().isEmpty();
    }
}
