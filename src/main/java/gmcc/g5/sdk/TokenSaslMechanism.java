/*
 * Plugs a token-only mechanism into Smack. Smack makes a fresh instance for each login through
 * newInstance, and getAuthenticationText supplies the bytes sent as the initial response.
 */
package gmcc.g5.sdk;

import javax.security.auth.callback.CallbackHandler;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.sasl.SASLMechanism;

/**
 * SASL mechanism "TOKEN": the password given to login (the encoded user token) is the whole
 * initial response, so the user is known from the token alone. The server answers with success
 * or failure at once; no challenge is expected.
 */
public class TokenSaslMechanism extends SASLMechanism {

    public static final String NAME = "TOKEN";

    @Override
    protected void authenticateInternal(CallbackHandler cbh) throws SmackException {
        // The callback-handler path is refused, so this mechanism works only with a password
        // login.
        throw new UnsupportedOperationException("TOKEN authentication needs the token as password");
    }

    @Override
    protected byte[] getAuthenticationText() throws SmackException {
        // The password is sent as it stands; any encoding must already have been done.
        return toBytes(password);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Lower is tried first: ahead of SCRAM-SHA-1 (110), so a server offering TOKEN gets it.
     */
    @Override
    public int getPriority() {
        return 100;
    }

    /**
     * Nothing to check: unlike SCRAM, the server's success carries no proof to verify.
     */
    @Override
    public void checkIfSuccessfulOrThrow() throws SmackException {
    }

    @Override
    protected SASLMechanism newInstance() {
        return new TokenSaslMechanism();
    }
}
