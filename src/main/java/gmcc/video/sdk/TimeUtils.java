/*
 * Chooses a clock pattern from a duration and formats millisecond times with it.
 */
package gmcc.video.sdk;

import java.util.Locale;

/**
 * 播放时间格式化，时间单位为毫秒
 */
public class TimeUtils {

    public static final String PATTERN_HOUR = "HH:mm:ss";
    public static final String PATTERN_MINUTE = "mm:ss";

    /**
     * 时长达到 1 小时用 HH:mm:ss，否则 mm:ss
     */
    public static String getFormatPattern(int durationMs) {
        return durationMs >= 3600 * 1000 ? PATTERN_HOUR : PATTERN_MINUTE;
    }

    public static String formatTime(String pattern, int timeMs) {
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (PATTERN_HOUR.equals(pattern)) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        // Minutes absorb the hours here, e.g. 3,725,000 ms gives "62:05", while HH:mm:ss gives
        // "01:02:05". Negative times show as zero, and partial seconds are dropped.
        return String.format(Locale.US, "%02d:%02d", hours * 60 + minutes, seconds);
    }
}
