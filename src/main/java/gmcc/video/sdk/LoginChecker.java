/*
 * Hands out the shared LoginDialogHelper instance and holds no state of its own.
 */
package gmcc.video.sdk;

/**
 * 游客操作时的登录提示，见 LoginDialogHelper
 */
public class LoginChecker {

    public static LoginDialogHelper getInstance() {
        return LoginDialogHelper.getInstance();
    }
}
