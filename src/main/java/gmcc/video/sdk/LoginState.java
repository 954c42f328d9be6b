/*
 * Reads guest status from SessionConfig on each call and caches nothing here.
 */
package gmcc.video.sdk;

/**
 * 登录状态查询
 */
public class LoginState {

    public static boolean isGuest() {
        return SessionConfig.isGuestUser();
    }
}
