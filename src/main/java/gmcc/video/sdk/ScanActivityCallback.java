/*
 * Receives a scan outcome: a ZXing Result with a Bundle, or an Exception.
 */
package gmcc.video.sdk;

import android.os.Bundle;

import com.google.zxing.Result;

public interface ScanActivityCallback {
    void onScanResult(Result scanResult, Bundle bundle);
    void onScanError(Exception e);
}
