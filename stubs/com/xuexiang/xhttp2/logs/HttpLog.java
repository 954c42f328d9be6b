// Stand-in for XHttp2's HttpLog (not the real library): writes to android.util.Log.
package com.xuexiang.xhttp2.logs;

import android.util.Log;

public final class HttpLog {
    private static final String TAG = "HttpLog";

    private HttpLog() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
