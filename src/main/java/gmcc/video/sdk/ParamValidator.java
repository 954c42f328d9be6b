/*
 * Checks the XMPP connection and licence query parameter objects before use. It returns false for
 * a null object, or when any required field is missing, empty or, for the port, negative. Most
 * failing checks are logged through Logger2 under TAG.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

/**
 * 验证参数是否可用
 */
public class ParamValidator {

    public static final String TAG = "am";

    /**
     * 检查xmppInitParam是否可用
     * @param xmppInitParam
     * @return
     */
    public static boolean isValidXmppInitParam(XmppInitParam xmppInitParam) {

        Logger2.debug(TAG, "checkXMPPInitParam()");

        if (null == xmppInitParam) {
            return false;
        }

        // Checks never return early, so every missing field is logged in one call, and valid only
        // ever goes from true to false.
        boolean valid = true;

        // Context and cert-file failures change the result without a log line.
        if (null == xmppInitParam.getContext()) {
            valid = false;
        }

        if (TextUtils.isEmpty(xmppInitParam.getCertFile())) {
            valid = false;
        }

        if (TextUtils.isEmpty(xmppInitParam.getSaslMechanism())) {
            Logger2.debug(TAG, "xmppInitParam.getSaslMechanism() is empty");
            valid = false;
        }

        // Only negative ports fail; the int default 0 passes.
        if (xmppInitParam.getPort() < 0) {
            Logger2.debug(TAG, "xmppInitParam.getPort() < 0");
            valid = false;
        }

        if (TextUtils.isEmpty(xmppInitParam.getHost())) {
            Logger2.debug(TAG, "xmppInitParam.getHost() is empty");
            valid = false;
        }

        if (TextUtils.isEmpty(xmppInitParam.getUserName())) {
            Logger2.debug(TAG, "xmppInitParam.getUserName() is empty");
            valid = false;
        }

        if (TextUtils.isEmpty(xmppInitParam.getUserPass())) {
            Logger2.debug(TAG, "xmppInitParam.getUserPass() is empty");
            valid = false;
        }

        // Resource only has to be non-null; an empty string passes.
        if (null == xmppInitParam.getResource()) {
            Logger2.debug(TAG, "xmppInitParam.getResource() is null");
            valid = false;
        }

        if (TextUtils.isEmpty(xmppInitParam.getServiceName())) {
            Logger2.debug(TAG, "xmppInitParam.getServiceName() is empty");
            valid = false;
        }


        return valid;
    }

    public static boolean isValidQueryLicenseParam(QueryLicenseParam queryLicenseParam) {

        // A null object is rejected at once, before any field is read.
        if (null == queryLicenseParam) {
            Logger2.debug(TAG, "null == queryLicenseParam");
            return false;
        }

        // verifyCert, debug, certFile and deviceType are not checked, so any value passes.
        boolean valid = true;

        if (null == queryLicenseParam.getContext()) {
            Logger2.debug(TAG, "null == queryLicenseParam.getContext()");
            valid = false;
        }

        if (TextUtils.isEmpty(queryLicenseParam.getUrl())) {
            Logger2.debug(TAG, "queryLicenseParam.getURL() is empty");
            valid = false;
        }

        if (TextUtils.isEmpty(queryLicenseParam.getCookie())) {
            Logger2.debug(TAG, "queryLicenseParam.getCookie() is empty");
            valid = false;
        }

        if (TextUtils.isEmpty(queryLicenseParam.getLicenseType())) {
            Logger2.debug(TAG, "queryLicenseParam.getLicenseType() is empty");
            valid = false;
        }

        // CSRF token 为空只记录日志，不影响结果
        if (TextUtils.isEmpty(queryLicenseParam.getCsrfToken())) {
            Logger2.debug(TAG, "queryLicenseParam.getCSRFToken() is empty");
        }

        return valid;
    }

}
