/*
 * Wraps the player host and forwards each query to it on every call, with nothing cached, so a
 * held instance always reports the host's current values.
 */
package gmcc.g5.sdk;

import gmcc.video.sdk.EventDispatcher;

/**
 * What a cover may read of the player it is shown on. States: -2 released, -1 error, 0 idle,
 * 1 source set, 2 prepared, 3 playing, 4 paused, 5 stopped, 6 completed.
 */
public class PlayerStatus {
    private final EventDispatcher.Host player;

    public PlayerStatus(EventDispatcher.Host player) {
        this.player = player;
    }

    public int getState() {
        return player.getState();
    }

    /**
     * In ms.
     */
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * In ms; 0 before the media is prepared.
     */
    public int getDuration() {
        return player.getDuration();
    }

    public boolean isBuffering() {
        return player.isBuffering();
    }
}
