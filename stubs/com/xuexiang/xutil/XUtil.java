// Stand-in for XUtil's XUtil (not the real library): hands on to utilcodex's ThreadUtils.
package com.xuexiang.xutil;

import com.blankj.utilcode.util.ThreadUtils;

public final class XUtil {
    private XUtil() {
    }

    /** Runs at once on the main thread, otherwise posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
