/*
 * Static logging helpers that forward to android.util.Log only after setDebugMode(true); by
 * default every call is a no-op. Each tag gets a fixed prefix, and the Throwable overloads write
 * the full stack trace as the message.
 */
package com.cmic.tyrz_android_common.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志类，只在debug模式下打印日志
 */

public class RzLogUtils {
    private static final RzLogUtils instance = new RzLogUtils();
    private static boolean isDebug = false;

    public static RzLogUtils getInstance() {
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        isDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            // Prefixing with an empty string turns a null message into the text null before it
            // reaches Log.
            Log.d("CMCC-SDK:" + tag, "" + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i("CMCC-SDK:" + tag, "" + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e("CMCC-SDK:" + tag, "" + msg);
        }
    }

    public static void d(String tag, Throwable tr) {
        if (isDebug) {
            StringWriter sw = new StringWriter();
            // The trace is rendered into a StringWriter so it goes out through the same tagged Log
            // call as plain messages.
            tr.printStackTrace(new PrintWriter(sw));
            Log.d("CMCC-SDK:" + tag, "Exception" + sw.getBuffer().toString());
        }
    }

    public static void e(String tag, Throwable tr) {
        if (isDebug) {
            StringWriter sw = new StringWriter();
            tr.printStackTrace(new PrintWriter(sw));
            Log.e("CMCC-SDK:" + tag, "Exception" + sw.getBuffer().toString());
        }
    }
}
