/*
 * Stand-in header for the auth-success element of a patched XMPP client library
 * (org.jivesoftware.smack.hw). It is NOT the real library: a SASL success that also carries the
 * heartbeat the server asks for. The served smack 4.3.4 never produces it.
 */
package org.jivesoftware.smack.hw;

import org.jivesoftware.smack.sasl.packet.SaslStreamElements;

public class MsaAuthSuccess extends SaslStreamElements.Success {
    private final String heartbeat;
    private final String heartbeatTimes;

    public MsaAuthSuccess(String data, String heartbeat, String heartbeatTimes) {
        super(data);
        this.heartbeat = heartbeat;
        this.heartbeatTimes = heartbeatTimes;
    }

    /**
     * Ping interval in seconds, as text; null or empty when the server sets none.
     */
    public String getHeartbeat() {
        return heartbeat;
    }

    public String getHeartbeatTimes() {
        return heartbeatTimes;
    }
}
