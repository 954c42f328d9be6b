package gmcc.video.sdk;

/**
 * 相关内容与绑定订户查询，即 SubscriberApi2 的同名静态方法
 */
public class ContentApi extends SubscriberApi2 {
}
