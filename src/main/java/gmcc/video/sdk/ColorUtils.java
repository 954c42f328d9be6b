/*
 * Forwards color parsing to ParseUtils, just as ColorUtil.parseColor does.
 */
package gmcc.video.sdk;

/**
 * 播放器面板使用的颜色解析
 */
public class ColorUtils {

    public static int parseColor(String color) {
        return ParseUtils.parseColor(color);
    }
}
