/*
 * Field-less event that PlaybackEventPoster.postExit posts, not sticky.
 */
package gmcc.video.sdk;

public class ExitEvent {
    public ExitEvent() {
    }
}
