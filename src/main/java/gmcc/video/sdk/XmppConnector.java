package gmcc.video.sdk;

import android.os.Handler;
import android.os.Looper;

import gmcc.g5.sdk.XmppManager;

/**
 * XMPP 连接入口：参数交给 gmcc.g5.sdk.XmppManager，它先做 SDK 许可认证，认证成功后才建立连接。
 */
public class XmppConnector {

    private static XmppInitParam initParam;
    private static QueryLicenseParam licenseParam;

    /**
     * 保存连接与许可认证参数，start 时使用
     */
    public static void connect(XmppInitParam xmppInitParam, QueryLicenseParam queryLicenseParam) {
        initParam = xmppInitParam;
        licenseParam = queryLicenseParam;
    }

    /**
     * 延迟 delayMs 毫秒后开始认证并连接
     */
    public static void start(int delayMs) {
        final XmppInitParam xmppInitParam = initParam;
        final QueryLicenseParam queryLicenseParam = licenseParam;
        if (xmppInitParam == null || queryLicenseParam == null) {
            return;
        }
        Runnable init = () -> XmppManager.getInstance().init(xmppInitParam, queryLicenseParam);
        if (delayMs > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(init, delayMs);
        } else {
            init.run();
        }
    }

    public static void addStanzaListener(XmppStanzaListener listener) {
        XmppManager.getInstance().setStanzaListener(listener);
    }

    public static void addMessageListener(MessageListener listener) {
        XmppManager.getInstance().setMessageListener(listener);
    }

    public static void sendMessage(String toJid, String body) {
        XmppManager.getInstance().pushMessage(toJid, body);
    }

    public static void sendToken(String token) {
        XmppManager.getInstance().updateUserToken(token);
    }

    public static void disconnect() {
        XmppManager.getInstance().destroyXMPP();
    }
}
