package gmcc.video.sdk;

/**
 * EventBus事件
 *
 */
public class CloseEvent extends BaseEvent {
}
