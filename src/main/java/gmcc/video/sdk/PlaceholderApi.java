package gmcc.video.sdk;

/**
 * 占位接口
 */

public interface PlaceholderApi {
}
