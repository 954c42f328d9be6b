/*
 * Single-flag event whose public isLandscape field stays writable after construction.
 */
package gmcc.video.sdk;

/**
 * EventBus event with the orientation the user asked the player for.
 */
public class VideoOrientationEvent extends BaseEvent {
    public boolean isLandscape;

    public VideoOrientationEvent(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }
}
