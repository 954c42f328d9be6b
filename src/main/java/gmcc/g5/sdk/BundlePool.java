/*
 * Delegates obtain to the video SDK's BundlePool, so covers here reuse that pool instead of
 * allocating.
 */
package gmcc.g5.sdk;

import android.os.Bundle;

/**
 * Event Bundles for the covers of this package, from the player's shared pool: a Bundle must not
 * be kept beyond the event it was obtained for.
 */
public class BundlePool {

    public static Bundle obtain() {
        return gmcc.video.sdk.BundlePool.obtain();
    }
}
