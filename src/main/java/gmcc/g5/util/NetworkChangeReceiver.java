package gmcc.g5.util;

import android.content.BroadcastReceiver;

/**
 * A receiver of connectivity changes; VideoPlayerActivity2 keeps one only to unregister it, and
 * what it does on a change is left to the subclass that is registered.
 */
public abstract class NetworkChangeReceiver extends BroadcastReceiver {
}
