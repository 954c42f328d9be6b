package gmcc.video.sdk;

/**
 * EventBus事件
 * 事件动作：重置
 *
 */
public class ResetEvent extends BaseEvent {
}
