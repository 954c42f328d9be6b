/*
 * Gives out 32 reusable Bundles in turn, so frequent events need not allocate a new one each time.
 * obtain is synchronized because every thread shares the slot index and the array.
 */
package gmcc.video.sdk;

import android.os.Bundle;

/**
 * Hands out event Bundles from a small ring, cleared on each hand-out. A Bundle is reused only
 * after the whole ring has gone round, so it must not be kept beyond the event it was made for.
 */
public class BundlePool {
    private static final int SIZE = 32;
    private static final Bundle[] POOL = new Bundle[SIZE];
    private static int next;

    public static synchronized Bundle obtain() {
        Bundle bundle = POOL[next];
        if (bundle == null) {
            bundle = new Bundle();
            POOL[next] = bundle;
        } else {
            bundle.clear();
        }
        // The index wraps at 32, so the 33rd call returns the first call's Bundle, emptied.
        next = (next + 1) % SIZE;
        return bundle;
    }
}
