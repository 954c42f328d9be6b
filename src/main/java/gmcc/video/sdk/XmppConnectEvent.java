/*
 * Holds one public boolean, which can be changed after posting because the field is not final.
 */
package gmcc.video.sdk;

/**
 * Tells the bus whether the XMPP connection is logged in, posted only non-sticky by
 * CallEventPoster.
 */
public class XmppConnectEvent {

    public boolean connected;

    public XmppConnectEvent(boolean connected) {
        this.connected = connected;
    }
}
