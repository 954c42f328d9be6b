/*
 * Mutable holder for XMPP connection settings. It holds host, port, credentials, service name,
 * resource, SASL mechanism and certificate file name, plus flags for certificate checking,
 * compression and debug and a security mode. ParamValidator checks it before use, and the copy
 * constructor builds a second holder from an existing one.
 */
package gmcc.video.sdk;

import android.content.Context;

import org.jivesoftware.smack.ConnectionConfiguration;

public class XmppInitParam {

    private Context context;
    private String host;
    private int port;
    private String userName;
    private String userPass;
    private String serviceName;
    private String resource;
    private String saslMechanism;
    private String certFile;
    private boolean verifyCert;
    private boolean debug;
    private boolean compressed;
    private ConnectionConfiguration.SecurityMode securityMode;

    public XmppInitParam() {
        // Defaults are SASL mechanism TOKEN, cert file ott.pem, certificate checking on,
        // compression off, and security mode required, which in Smack makes TLS mandatory for the
        // connection.
        this.saslMechanism = "TOKEN";
        this.certFile = "ott.pem";
        this.verifyCert = true;
        this.compressed = false;
        this.securityMode = ConnectionConfiguration.SecurityMode.required;
    }

    public XmppInitParam(XmppInitParam xmppInitParam) {
        // Runs the defaults first, so a null source yields a default object; a non-null source's
        // values then overwrite them.
        this();

        if (null != xmppInitParam) {
            this.certFile = xmppInitParam.certFile;
            // Fields are copied by reference, so the copy and the source share the same Context.
            this.context = xmppInitParam.context;
            this.compressed = xmppInitParam.compressed;
            this.host = xmppInitParam.host;
            this.port = xmppInitParam.port;
            this.resource = xmppInitParam.resource;
            this.saslMechanism = xmppInitParam.saslMechanism;
            this.securityMode = xmppInitParam.securityMode;
            this.serviceName = xmppInitParam.serviceName;
            this.userName = xmppInitParam.userName;
            this.userPass = xmppInitParam.userPass;
            this.verifyCert = xmppInitParam.verifyCert;
        }
    }

    @Override
    public String toString() {
        // Prints only host, port, service name and certificate checking, so the user name and
        // password are not printed.
        return "XMPPInitParam " + "host = " + this.host + ", port = " + this.port +
                ",serviceName=" + this.serviceName+",verityCert="+this.verifyCert;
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

    public String getCertFile() {
        return certFile;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Stays 0 when never set, which ParamValidator accepts since only negative ports fail.
     */
    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getSaslMechanism() {
        return saslMechanism;
    }

    public void setSaslMechanism(String saslMechanism) {
        this.saslMechanism = saslMechanism;
    }

    public ConnectionConfiguration.SecurityMode getSecurityMode() {
        return securityMode;
    }

    public void setSecurityMode(ConnectionConfiguration.SecurityMode securityMode) {
        this.securityMode = securityMode;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /**
     * Writes the same certFile field that getCertFile returns, replacing the ott.pem default.
     */
    public void setCertFileName(String certFile) {
        this.certFile = certFile;
    }

}
