/*
 * Reads heightPixels fresh from the context's display metrics on each call.
 */
package gmcc.video.sdk;

import android.content.Context;

/**
 * 屏幕高度（像素）
 */
public class ScreenHeightHelper {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
