/*
 * Throttles repeated clicks per view id, using one shared, synchronized map of the last accepted
 * click times.
 */
package gmcc.video.sdk;

import android.util.SparseArray;

/**
 * 防重复点击：同一 id 在 interval 毫秒内的再次点击视为过快
 */
public class ClickUtils {

    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    public static synchronized boolean isFastClick(int id, long intervalMs) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(id);
        // A rejected click does not update the stored time, so the interval runs from the last
        // accepted click. With 500 ms, clicks at 0, 300 and 600 give false, true, false.
        if (last != null && now - last < intervalMs) {
            return true;
        }
        lastClickTimes.put(id, now);
        return false;
    }
}
