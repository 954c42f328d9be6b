// Stand-in for XUtil's ToastUtils (not the real library): shows an android Toast with the
// application context (from utilcodex's Utils), posted to the main thread, so it may be called
// from any thread.
package com.xuexiang.xutil.tip;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void toast(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    /** Toast.LENGTH_SHORT shows briefly; any other duration shows long. */
    public static void toast(CharSequence text, int duration) {
        int length = duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), text, length).show());
    }
}
