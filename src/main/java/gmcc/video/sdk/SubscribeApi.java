package gmcc.video.sdk;

/**
 * 云影院预约单查询，即 CloudMovieOrderApi 的同名静态方法
 */
public class SubscribeApi extends CloudMovieOrderApi {
}
