/*
 * Mutable holder for the licence query inputs: context, URL, cookie, CSRF token, licence type,
 * certificate file name, device type, and the verifyCert and debug flags. ParamValidator requires
 * context, URL, cookie and licence type; everything else passes unchecked.
 */
package gmcc.video.sdk;

import android.content.Context;

/**
 * 查询License参数
 */
public class QueryLicenseParam {

    private Context context;
    private String url;
    private String cookie;
    private boolean verifyCert;
    private boolean debug;
    private String csrfToken;
    private String licenseType;
    private String certFile;
    private String deviceType;

    public QueryLicenseParam() {
        // The certificate file name defaults to ott.pem and keeps that value unless setCertFile
        // replaces it.
        this.certFile = "ott.pem";
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isVerifyCert() {
        return verifyCert;
    }

    public void setVerifyCert(boolean verifyCert) {
        this.verifyCert = verifyCert;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getCertFile() {
        return certFile;
    }

    /**
     * Device type sent to the licence service, e.g. "OTTDEVICEXMPP".
     */
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setCertFile(String certFile) {
        this.certFile = certFile;
    }

    @Override
    public String toString() {
        // Prints only URL, context, verifyCert and licence type, so the cookie, CSRF token, cert
        // file, device type and debug flag are left out.
        return "QueryLicenseParam{" +
                "url='" + url + '\'' +
                ", context=" + context +
                ", verifyCert=" + verifyCert +
                ", licenseType='" + licenseType + '\'' +
                '}';
    }
}
