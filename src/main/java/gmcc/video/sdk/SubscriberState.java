/*
 * Reports readiness straight from XmppManager.isConnected and keeps no state of its own.
 */
package gmcc.video.sdk;

/**
 * 遥控所需的订户通道（XMPP）是否就绪
 */
public class SubscriberState {

    public static boolean isReady() {
        return XmppManager.isConnected();
    }
}
