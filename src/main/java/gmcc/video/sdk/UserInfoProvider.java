/*
 * Delegates login state to UserInfo.isLoggedIn, with no caching.
 */
package gmcc.video.sdk;

/**
 * 登录状态
 */
public class UserInfoProvider {

    public static boolean isLogin() {
        return UserInfo.isLoggedIn();
    }
}
