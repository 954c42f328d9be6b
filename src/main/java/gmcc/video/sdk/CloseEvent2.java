package gmcc.video.sdk;

/**
 * Marker posted non-sticky by postClose.
 */
public class CloseEvent2 extends BaseEvent {
    public CloseEvent2() {
    }
}
