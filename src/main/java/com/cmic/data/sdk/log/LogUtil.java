/*
 * Both methods check LogState's debug flag on every call. Prefixing with "" makes a null msg print
 * as the text "null".
 */
package com.cmic.data.sdk.log;

import android.util.Log;

/**
 * SDK 日志输出，只在调试模式下打印
 */
public class LogUtil {

    public static void info(String tag, String msg) {
        if (LogState.isDebugMode()) {
            Log.i(tag, "" + msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (LogState.isDebugMode()) {
            Log.d(tag, "" + msg);
        }
    }
}
