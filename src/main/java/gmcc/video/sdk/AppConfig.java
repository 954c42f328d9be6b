/*
 * Lite mode is worked out on every call from AppContext.isOtherPackage, and nothing is cached.
 */
package gmcc.video.sdk;

/**
 * SDK 嵌入其它应用时为精简模式，播放器隐藏 VR、种草、活动、分享和投屏入口
 */
public class AppConfig {

    public static boolean isLiteMode() {
        return AppContext.isOtherPackage();
    }
}
