package gmcc.video.sdk;

/**
 * Marker event, posted sticky.
 */
public class HomeStickyEvent extends BaseEvent {
}
