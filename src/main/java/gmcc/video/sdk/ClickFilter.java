/*
 * Suppresses repeated taps by keeping the last accepted key and time in static fields that every
 * caller shares. isRepeatClick reports true only when the same key comes back within the given
 * interval. Any other call is accepted and becomes the new reference point.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClickFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static int lastKey = 0;
    private static long lastTimeMillis = 0;

    public ClickFilter() {
    }

    public static boolean isRepeatClick(int key, long intervalMillis) {
        // When the patch redirect in changeQuickRedirect handles this call, its boxed result is
        // returned and the local logic below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(key), intervalMillis}, (Object)null, changeQuickRedirect, true, 1459, new Class[]{Integer.TYPE, Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // Math.abs also treats a clock set backwards as close. A repeat does not refresh
            // lastTimeMillis, so the window runs from the last accepted click. For example, with
            // key 1 and 500 ms, clicks at 0, 400 and 900 ms are accepted, rejected and accepted.
            if (Math.abs(currentTimeMillis - lastTimeMillis) < intervalMillis && key == lastKey) {
                return true;
            } else {
                lastTimeMillis = currentTimeMillis;
                lastKey = key;
                return false;
            }
        }
    }
}
