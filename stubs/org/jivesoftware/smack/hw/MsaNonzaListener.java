/*
 * Stand-in header for the nonza listener of a patched XMPP client library
 * (org.jivesoftware.smack.hw). It is NOT the real library: it is told about top-level stream
 * elements (e.g. MsaAuthSuccess, SASL failure) the server sends.
 */
package org.jivesoftware.smack.hw;

import org.jivesoftware.smack.packet.Nonza;

public interface MsaNonzaListener {

    void processNonza(Nonza nonza);
}
