/*
 * Field-less event; PlaybackEventPoster.refreshClearCache keeps one stored as sticky.
 */
package gmcc.video.sdk;

public class ClearCacheEvent {

    public ClearCacheEvent() {
    }
}
