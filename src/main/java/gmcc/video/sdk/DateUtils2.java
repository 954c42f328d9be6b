/*
 * Parses and formats date strings with SimpleDateFormat, building a new formatter on each call.
 * parseDate and parseDateWithPattern return the current time for empty input, and null when
 * parsing fails after printing the stack trace. formatMonthDay builds on parseDate.
 * getWeekdayChinese parses its own yyyy-MM-dd input to choose a Chinese weekday character.
 * getToday formats the current date in that same day pattern.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Date parseDate(String dateStr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateStr}, (Object) null, changeQuickRedirect, true, 1445, new Class[]{String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        } else if (TextUtils.isEmpty(dateStr)) {
            // An empty or null string yields the current time, not null.
            return new Date();
        } else {
            // The pattern needs both date and time. Input that ends before the time part throws
            // ParseException here, so null is returned.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }
    }

    /**
     * Pure alias, so both names share the empty-input and failure behaviour of
     * parseDateWithPattern.
     */
    public static Date parseDate(String dateStr, String pattern) {
        return parseDateWithPattern(dateStr, pattern);
    }

    public static Date parseDateWithPattern(String dateStr, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateStr, pattern}, (Object) null, changeQuickRedirect, true, 1446, new Class[]{String.class, String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        } else if (TextUtils.isEmpty(dateStr)) {
            return new Date();
        } else {
            // The pattern is used as given. A null or malformed pattern throws from this
            // constructor, and the catch below does not handle that.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date date = null;
            try {
                date = sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }
    }

    public static String formatMonthDay(String date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, (Object) null, changeQuickRedirect, true, 1452, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(date)) {
            return "";
        } else {
            // If parseDate returns null for bad input, "" is returned.
            Date d = parseDate(date);
            if (d == null) {
                return "";
            }
            // Month and day are zero padded with Chinese suffixes, so month 3, day 7 gives 03月07日.
            return new SimpleDateFormat("MM月dd日").format(d);
        }
    }

    public static String getWeekdayChinese(String date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, (Object) null, changeQuickRedirect, true, 1454, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String weekday = "";
        // Only the leading yyyy-MM-dd part is read, because parse(String) stops once the pattern
        // is matched and ignores trailing text such as a time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // On a ParseException the trace is printed and the empty string set above is returned.
        try {
            c.setTime(format.parse(date));
            // In DAY_OF_WEEK Sunday is 1. After subtracting one, Sunday becomes 0, so Sunday is
            // matched by the 0 branch.
            int weekIndex = c.get(Calendar.DAY_OF_WEEK) - 1;
            if (weekIndex == 1) {
                weekday = "一";
            } else if (weekIndex == 2) {
                weekday = "二";
            } else if (weekIndex == 3) {
                weekday = "三";
            } else if (weekIndex == 4) {
                weekday = "四";
            } else if (weekIndex == 5) {
                weekday = "五";
            } else if (weekIndex == 6) {
                weekday = "六";
            } else if (weekIndex == 0) {
                weekday = "日";
            }
            Logger2.d(">>>>>>>>>>>>>>>>>>>>>" + weekIndex);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return weekday;
    }

    public static String getToday() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1455, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the default locale and time zone, like the other formatters in this class.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
