/*
 * Wraps android.util.Log's debug and error calls so that each one prints only while
 * RobustConfig.isPrintLog is true.
 */
package com.meituan.robust;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        if (RobustConfig.isPrintLog) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (RobustConfig.isPrintLog) {
            Log.e(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (RobustConfig.isPrintLog) {
            Log.e(tag, msg);
        }
    }
}
