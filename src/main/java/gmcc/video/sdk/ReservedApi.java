package gmcc.video.sdk;

/**
 * 预留接口
 */

public interface ReservedApi {
}
