package gmcc.video.sdk;

/**
 * EventBus event asking the player to project the current video.
 */
public class VideoProjectionEvent extends BaseEvent {
}
