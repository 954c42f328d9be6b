/*
 * Single-method callback taking an event code and its extras bundle.
 */
package gmcc.video.sdk;

import android.os.Bundle;

/**
 * Receives the events the covers send up to the player.
 */
public interface ReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
