/*
 * Runs one TimerTask repeatedly on a java.util.Timer background thread at a fixed period, with
 * start and stop controlling it.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 按固定周期重复执行的定时任务
 */
public class PeriodicTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TimerTask task;
    private Timer timer;
    private long periodMillis;

    /**
     * The Timer is created here, so its thread exists from construction even if start is never
     * called.
     */
    public PeriodicTask(long periodMillis, TimerTask timerTask) {
        this.task = timerTask;
        this.periodMillis = periodMillis;
        if (this.timer == null) {
            this.timer = new Timer();
        }
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Timer timer = this.timer;
        TimerTask timerTask = this.task;
        long period = this.periodMillis;
        // Both delay and period are periodMillis, so with 30000 the first run comes 30 s after
        // start and then every 30 s. A TimerTask can be scheduled only once, and a cancelled Timer
        // rejects new work. Calling start twice, or after stop, therefore throws
        // IllegalStateException.
        timer.schedule(timerTask, period, period);
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            TimerTask timerTask = this.task;
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
    }
}
