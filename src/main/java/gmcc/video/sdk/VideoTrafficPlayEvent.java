package gmcc.video.sdk;

/**
 * EventBus event sent when the user agrees to play over mobile data.
 */
public class VideoTrafficPlayEvent extends BaseEvent {
}
