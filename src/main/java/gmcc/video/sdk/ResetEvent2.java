/*
 * Field-less event that PlaybackEventPoster.postReset posts without stickiness.
 */
package gmcc.video.sdk;

public class ResetEvent2 {

    public ResetEvent2() {
    }
}
