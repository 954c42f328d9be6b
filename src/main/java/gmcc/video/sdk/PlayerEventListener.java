/*
 * Single-method callback: implementers receive each event code with its extras bundle.
 */
package gmcc.video.sdk;

import android.os.Bundle;

/**
 * Receives the player's playback events (codes -99001 to -99031, see BaseVideoView).
 */
public interface PlayerEventListener {
    void onPlayerEvent(int eventCode, Bundle bundle);
}
