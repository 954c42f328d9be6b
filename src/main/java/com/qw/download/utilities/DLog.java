/*
 * Writes messages at error level under the QDownload tag, and only while debug is true.
 */
package com.qw.download.utilities;

import android.util.Log;

/**
 * <b>Description</b>: Log输出 <br>
 * <b>class</b> DLog
 */
public class DLog {

    public static boolean debug;
    public static final String TAG = "QDownload";

    public static void d(String message) {
        if(debug) {
            Log.e(TAG, "" + message);
        }
    }
}
