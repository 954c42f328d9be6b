/*
 * Immutable event: the lock state is fixed in the constructor and read only through isLocked.
 */
package gmcc.video.sdk;

/**
 * EventBus event telling whether the player controls are locked.
 */
public class VideoLockEvent extends BaseEvent {
    private final boolean locked;

    public VideoLockEvent(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
