/*
 * Formats the current moment as a compact timestamp string.
 */
package com.cmic.tyrz_android_common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * Current local time as 17 digits, yyyyMMddHHmmssSSS.
     */
    public static String getCurrentTime() {
        // A new formatter is created on each call because SimpleDateFormat keeps mutable state and
        // is not thread-safe.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }
}
