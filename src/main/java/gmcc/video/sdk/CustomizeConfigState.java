/*
 * Treats the customize config as loaded exactly when XmppManager reports a connection.
 */
package gmcc.video.sdk;

/**
 * 定制配置（IM 服务地址）加载成功后 XMPP 即已连接
 */
public class CustomizeConfigState {

    public static boolean isLoaded() {
        return XmppManager.isConnected();
    }
}
