package gmcc.video.sdk;

import org.jivesoftware.smack.packet.Message;

/**
 * Callbacks for messages received on and sent over the XMPP connection.
 */
public interface MessageListener {

    /**
     * 收到消息回调
     * @param message
     */
    void onMessageReceived(Message message);

    /**
     * 消息已发出回调
     * @param message
     */
    void onMessageSent(Message message);
}
