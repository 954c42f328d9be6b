/*
 * Thin wrapper around one VisitorLoginPresenter made along with it: login goes straight to guest
 * login, while reLogin first asks for route scheduling and passes the retry flag on.
 */
package gmcc.video.sdk;

/**
 * 游客登录：5G 平台游客登录加华为游客认证，由 VisitorLoginPresenter 完成
 */
public class GuestLoginPresenter {

    private final VisitorLoginPresenter presenter = new VisitorLoginPresenter();

    /**
     * 在当前 VSP 地址上游客登录
     */
    public void login() {
        presenter.loginHwAsGuest();
    }

    /**
     * 先做登录调度取得 VSP 地址，再游客登录
     *
     * @param isRetry 是否已是重试调度
     */
    public void reLogin(boolean isRetry) {
        presenter.requestRouteScheduling(isRetry);
    }
}
