/*
 * Forwards color parsing, and integer parsing with a fallback value, to ParseUtils, adding no
 * logic of its own.
 */
package gmcc.video.sdk;

/**
 * 颜色与数字解析
 */
public class ColorUtil {

    public static int parseColor(String color) {
        return ParseUtils.parseColor(color);
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        return ParseUtils.parseIntOrDefault(value, defaultValue);
    }
}
