/*
 * Singleton countdown on a main-thread Handler. The IntHolder subscriber arms it and the timeUp
 * runnable ends it. Callers can work out the time left from duration and startTime.
 */
package gmcc.video.sdk;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The player's sleep timer. A timed choice in the rest-screen dialog (posted as IntHolder, in
 * minutes) starts it; when it runs out it posts SleepTimerEndEvent, on which the player stops. "Stop after
 * the current video" is the play tag kept in AppPrefs.
 */
public class SleepTimer {
    private static SleepTimer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration;
    private long startTime;
    private final Runnable timeUp = new Runnable() {
        @Override
        public void run() {
            // These are reset before posting, so SleepTimerEndEvent subscribers see no countdown
            // running.
            duration = 0;
            startTime = 0;
            EventBus.getDefault().post(new SleepTimerEndEvent());
        }
    };

    /**
     * The instance registers on EventBus only when it is created, so exactly one subscriber
     * receives IntHolder posts.
     */
    public static synchronized SleepTimer getInstance() {
        if (instance == null) {
            instance = new SleepTimer();
            EventBus.getDefault().register(instance);
        }
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerChosen(IntHolder minutes) {
        // Dropping the pending runnable makes a new choice replace the old countdown instead of
        // firing twice.
        handler.removeCallbacks(timeUp);
        // Minutes become milliseconds, e.g. 30 gives 1,800,000; 0 posts timeUp with no delay.
        duration = minutes.value * 60_000L;
        startTime = System.currentTimeMillis();
        handler.postDelayed(timeUp, duration);
    }

    /**
     * Length of the running countdown in ms; 0 when none runs.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * When the running countdown started (System.currentTimeMillis()); 0 when none runs.
     */
    public long getStartTime() {
        return startTime;
    }

    public boolean isStopAfterCurrent() {
        return ServiceLocator.getAppPrefs().isPlayEndAfterCurrent();
    }
}
