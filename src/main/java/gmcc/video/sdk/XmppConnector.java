/*
 * Static entry point. connect stores the parameters; start then runs licence authentication,
 * either at once or after a delay on the main looper. The answer lands in licensed, which
 * isLicensed reports. connect must come first, because start returns early without both
 * parameters.
 */
package gmcc.video.sdk;

import android.os.Handler;
import android.os.Looper;

import gmcc.g5.sdk.LicenseAuthenticator;
import gmcc.g5.sdk.LicenseResult;

/**
 * XMPP 连接入口：先做 SDK 许可认证，认证成功后才能建立连接。
 * The XMPP engine (gmcc.g5.sdk.XmppManager) needs a patched smack and is not in this build (see README),
 * so after a successful licence check nothing connects, and messages are not sent:
 * addStanzaListener, addMessageListener, sendToken and disconnect do nothing.
 */
public class XmppConnector {
    private static final String TAG = "XmppConnector";

    private static XmppInitParam initParam;
    private static QueryLicenseParam licenseParam;
    /** null until the licence service has answered the last start; then whether it granted the licence */
    private static volatile Boolean licensed;

    /**
     * 保存连接与许可认证参数，start 时使用
     */
    public static void connect(XmppInitParam xmppInitParam, QueryLicenseParam queryLicenseParam) {
        initParam = xmppInitParam;
        licenseParam = queryLicenseParam;
    }

    /**
     * 延迟 delayMs 毫秒后开始认证
     */
    public static void start(int delayMs) {
        // Copied into a final local, so the lambda authenticates with the parameters current at
        // start time even if connect replaces them during the delay.
        final QueryLicenseParam queryLicenseParam = licenseParam;
        if (initParam == null || queryLicenseParam == null) {
            return;
        }
        // Reset to null before scheduling, so isLicensed reports pending through the delay and
        // until the service answers.
        licensed = null;
        Runnable init = () -> new LicenseAuthenticator(new LicenseAuthenticator.LicenseAuthCallback() {
            @Override
            public void onSuccess(LicenseResult result) {
                licensed = true;
                Logger2.debug(TAG, "licence ok; the XMPP engine is not in this build, no connection");
            }

            @Override
            public void onFailure(LicenseResult result) {
                licensed = false;
                Logger2.debug(TAG, "licence refused, no connection");
            }
        }).authenticate(queryLicenseParam);
        // A positive delay posts to the main looper; 0 or less runs the check at once on the
        // calling thread.
        if (delayMs > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(init, delayMs);
        } else {
            init.run();
        }
    }

    /**
     * Returns a boxed Boolean that is null while pending; unboxing it without a null check throws
     * NullPointerException.
     */
    public static Boolean isLicensed() {
        return licensed;
    }

    public static void addStanzaListener(XmppStanzaListener listener) {
    }

    public static void addMessageListener(MessageListener listener) {
    }

    public static void sendMessage(String toJid, String body) {
        Logger2.debug(TAG, "not connected, message not sent to " + toJid);
    }

    public static void sendToken(String token) {
    }

    public static void disconnect() {
    }
}
