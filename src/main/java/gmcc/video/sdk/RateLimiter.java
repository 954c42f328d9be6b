/*
 * A singleton keeps, per URL, the times of recorded failures: record appends one, and tryAcquire
 * prunes those older than the window and counts the rest. Both methods lock on the instance.
 */
package gmcc.video.sdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * 按 URL 限制失败请求的频率：页面策略给出次数上限（columnCount）和时间窗（rowCount 秒），
 * 时间窗内失败次数达到上限后拒绝再请求。
 */
public class RateLimiter {

    private static final RateLimiter INSTANCE = new RateLimiter();

    private final Map<String, LinkedList<Long>> failures = new HashMap<>();

    public static RateLimiter getInstance() {
        return INSTANCE;
    }

    public synchronized boolean tryAcquire(ReportCallback cb) {
        // Missing limits, as in a ReportCallback that was never reported into, mean no limit.
        if (cb == null || cb.url == null || cb.columnCount <= 0 || cb.rowCount <= 0) {
            return true;
        }
        LinkedList<Long> times = failures.get(cb.url);
        if (times == null) {
            return true;
        }
        // The long literal keeps rowCount * 1000 from overflowing int. Example: with a limit of 3
        // and a 60 s window, and failures 70, 30 and 10 s ago, the first is dropped and 2 < 3
        // allows the request; one more recent failure would refuse it.
        long windowStart = System.currentTimeMillis() - cb.rowCount * 1000L;
        Iterator<Long> it = times.iterator();
        while (it.hasNext()) {
            if (it.next() < windowStart) {
                it.remove();
            }
        }
        return times.size() < cb.columnCount;
    }

    /**
     * 记录一次失败请求
     */
    public synchronized void record(ReportCallback cb) {
        if (cb == null || cb.url == null) {
            return;
        }
        LinkedList<Long> times = failures.get(cb.url);
        if (times == null) {
            times = new LinkedList<>();
            failures.put(cb.url, times);
        }
        times.add(System.currentTimeMillis());
    }
}
