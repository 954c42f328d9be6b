package gmcc.video.sdk;

/**
 * EventBus事件
 *
 */
public class NotifyEvent extends BaseEvent {
}
