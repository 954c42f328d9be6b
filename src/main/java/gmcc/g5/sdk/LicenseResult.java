/*
 * An immutable pair built by LicenseAuthenticator for every outcome and passed to both callbacks;
 * toString formats both fields for logs and prints null as "null".
 */
package gmcc.g5.sdk;

/**
 * Outcome of a licence check: the service's retCode ("000000000" is success) and retMsg, or for a
 * request that got no answer, a null retCode and the reason.
 */
public class LicenseResult {
    private final String retCode;
    private final String retMsg;

    public LicenseResult(String retCode, String retMsg) {
        this.retCode = retCode;
        this.retMsg = retMsg;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    @Override
    public String toString() {
        return "LicenseResult{retCode='" + retCode + "', retMsg='" + retMsg + "'}";
    }
}
