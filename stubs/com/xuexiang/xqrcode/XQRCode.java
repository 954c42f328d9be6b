// Stand-in for XQRCode (not the real library). Scanning needs the camera scanner screen that the
// real library brings, and there is none here: startScan tells the user and starts nothing, so the
// caller's onActivityResult gets no scan result.
package com.xuexiang.xqrcode;

import android.app.Activity;
import android.widget.Toast;

public final class XQRCode {
    private XQRCode() {
    }

    public static void startScan(Activity activity, int requestCode) {
        Toast.makeText(activity, "当前版本不支持扫码", Toast.LENGTH_SHORT).show();
    }
}
