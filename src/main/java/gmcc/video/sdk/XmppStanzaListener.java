package gmcc.video.sdk;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Nonza;
import org.jivesoftware.smack.packet.Stanza;

/**
 * xmpp stanza监听回调
 *
 */
public interface XmppStanzaListener {

    /**
     * 连接成功
     *
     * @param resource        resource
     * @param xmppConnection  xmppConnection
     */
    void onConnected(String resource, XMPPConnection xmppConnection);

    /**
     * 收到stanza返回
     * @param stanza
     */
    void onStanzaReceived(Stanza stanza);

    /**
     * Called for nonzas, with success telling whether the nonza reports a successful outcome.
     */
    void onNonzaReceived(boolean success, Nonza nonza);

    /**
     * 发送stanza回调
     * @param stanza
     */
    void onStanzaSent(Stanza stanza);
}
