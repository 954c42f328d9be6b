/*
 * Holds the system font scale, read once when the class loads; later changes to the system setting
 * are not seen.
 */
package gmcc.video.sdk;

import android.content.res.Resources;

/**
 * 系统显示配置：scale 为系统字体缩放比例
 */
public class DisplayConfig {
    public static float scale = Resources.getSystem().getConfiguration().fontScale;
}
