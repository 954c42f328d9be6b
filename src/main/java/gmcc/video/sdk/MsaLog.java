package gmcc.video.sdk;

/**
 * HTTP 缓存客户端日志：debug / error / logException 即 Logger2 的同名方法
 */
public class MsaLog extends Logger2 {
}
