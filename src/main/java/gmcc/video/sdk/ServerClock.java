/*
 * Estimates server time by adding the time elapsed since a recorded point to a server timestamp.
 * Both bases are read under one lock, and while serverTimeBase is 0 local wall-clock time is
 * returned.
 */
package gmcc.video.sdk;

import android.os.SystemClock;

import java.util.TimerTask;

/**
 * 根据服务器时间基准和开机时长计算当前服务器时间
 */

public class ServerClock {
    private static final String TAG = "o";
    private static ServerClock INSTANCE = new ServerClock();
    private static final Object lock = new Object();
    private static long serverTimeBase = 0;
    private static long elapsedBase = 0;
    private TimerTask timerTask = null;

    private ServerClock() {

    }

    /**
     * 获取矫正后的服务时间戳，未同步过服务器时间时返回本地时间
     *
     * @return 当前时间戳
     */
    public static long getCurrentTime() {
        synchronized (lock) {
            if (serverTimeBase == 0) {
                return System.currentTimeMillis();
            }
            // For example, a base of 1,000,000 ms recorded at elapsed 5,000 ms and read at 8,000
            // ms gives 1,003,000 ms.
            long deltaElapsed = SystemClock.elapsedRealtime() - elapsedBase;
            // 服务器时间
            long now = serverTimeBase + deltaElapsed;
            return now;
        }
    }
}
