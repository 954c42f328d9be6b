/*
 * Lenient converters from text: the parsers trim their input, the OrDefault variants turn failures
 * into fallback values, and formatFileSize renders byte counts. All methods are static and keep no
 * state.
 */
package gmcc.video.sdk;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 字符串转数字、颜色等的解析工具
 */
public class ParseUtils {

    /**
     * 非数字（含 null）抛出 NumberFormatException
     */
    public static int parseInt(String value) {
        // Trimming lets " 42 " parse as 42; without it, the surrounding spaces would make the
        // parse fail.
        return Integer.parseInt(value == null ? null : value.trim());
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 解析 #RRGGBB / #AARRGGBB，无法解析时为白色
     */
    public static int parseColor(String color) {
        try {
            // A null color fails at trim, and that is caught here too, giving white.
            return Color.parseColor(color.trim());
        } catch (Exception e) {
            return Color.WHITE;
        }
    }

    public static int parseColorOrDefault(String color, String defaultColor) {
        try {
            return Color.parseColor(color.trim());
        } catch (Exception e) {
            // If the default is also unparseable, parseColor yields white.
            return parseColor(defaultColor);
        }
    }

    public static String getStringOrEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String getStringOrDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * 字节数格式化为 B/KB/MB/GB，保留一位小数
     */
    public static String formatFileSize(long size) {
        if (size < 1024L) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        // Divides until the value is below 1024 or the unit reaches GB. For example, 1536 gives
        // 1.5KB, 1048575 gives 1023.999KB, which prints as 1024.0KB, and sizes beyond GB stay in
        // GB, so 2 * 1024^4 gives 2048.0GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
