/*
 * Answers three null-safe questions about an activity for the player's full-screen layout: whether
 * it is still usable, whether the system can take a cutout layout mode, and whether its window has
 * a display cutout.
 */
package gmcc.video.sdk;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Activity 状态与刘海屏判断
 */
public class ActivityChecker {

    /**
     * 未在结束或销毁
     */
    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 系统支持设置刘海区域布局模式（Android P 起）
     */
    public static boolean supportsCutoutMode(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * 窗口有刘海（显示挖孔），横屏内容需要让出状态栏高度
     */
    public static boolean needsCutoutPadding(Activity activity) {
        // Below Android P there is no cutout API, so the answer is false.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity.getWindow() == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Root insets are null until the decor view is attached to a window, so an activity that
        // is not yet shown reports no cutout.
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
