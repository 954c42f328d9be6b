/*
 * Formats millisecond durations as zero-padded clock strings, using hours only from one hour
 * upward.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

public class TimeFormatter {

    /**
     * 格式化时间  分:秒
     */
    public static String formatMinSec(long duration) {
        return formatWithPattern("%02d:%02d", duration);
    }

    /**
     * 格式化时间  时:分:秒
     */
    public static String formatHourMinSec(long duration) {
        return formatWithPattern("%02d:%02d:%02d", duration);
    }

    public static String formatDuration(long duration) {
        final int seconds = (int) (duration / 1000);
        if (seconds >= 60 * 60) {
            return formatHourMinSec(duration);
        } else {
            return formatMinSec(duration);
        }
    }

    public static String getFormatPattern(long duration) {
        final int seconds = (int) (duration / 1000);
        if (seconds >= 60 * 60) {
            return "%02d:%02d:%02d";
        }
        return "%02d:%02d";
    }

    /**
     * @param pattern  format pattern
     * @param duration time duration, unit ms
     */
    public static String formatWithPattern(String pattern, long duration) {
        // Negative durations clamp to zero and milliseconds are truncated; for example, 3725000 ms
        // gives 3725 s, so h 1, m 2, s 5 and "01:02:05".
        final int seconds = (int) ((duration <= 0 ? 0 : duration) / 1000);
        final int s = seconds % 60;
        final int m = seconds / 60 % 60;
        final int h = seconds / 60 / 60;
        if ("%02d:%02d".equals(pattern)) {
            // The two-field form has no hours, so minutes wrap at 60: 3725000 ms prints "02:05".
            return String.format(pattern, m, s);
        } else if ("%02d:%02d:%02d".equals(pattern)) {
            return String.format(pattern, h, m, s);
        } else {
            // Any other pattern receives hours, minutes and seconds in that order; an empty or
            // null pattern falls back to the three-field form.
            final String piv = TextUtils.isEmpty(pattern) ? "%02d:%02d:%02d" : pattern;
            return String.format(piv, h, m, s);
        }
    }
}
