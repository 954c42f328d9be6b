package gmcc.video.sdk;

/**
 * EventBus 消息：华为平台登录完成
 */
public class HuaweiLoginEvent {
}
