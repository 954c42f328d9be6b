/*
 * Tells whether the current session belongs to a guest, by asking SessionConfig.
 */
package gmcc.video.sdk;

/**
 * 当前会话信息
 */
public class BuildInfo {

    public static boolean isGuestUser() {
        return SessionConfig.isGuestUser();
    }
}
