/*
 * Builds a TLS SSLSocketFactory whose only trust manager is a new CertificatePinner, and returns
 * the platform's default hostname verifier.
 */
package gmcc.video.sdk;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SslUtils {

    public static HostnameVerifier getAllowAllHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static SSLSocketFactory createTrustAllSocketFactory() throws Exception {
        try {
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLS");
            TrustManager[] tm = {new CertificatePinner()};
            // No key managers are passed, so no client certificate is offered; any failure makes
            // the method return null instead of throwing.
            sslContext.init(null, tm, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
    }

}
