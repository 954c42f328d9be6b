/*
 * Reads the display metrics from the context's resources to give the screen size in pixels and to
 * convert dp to pixels.
 */
package com.cmic.tyrz_android_common.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class RzDensityUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 10 dip at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
