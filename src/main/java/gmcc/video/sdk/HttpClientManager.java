/*
 * Builds OkHttp clients once, in the private constructor, and hands them out from a lazily created
 * singleton. A base builder gets a connection pool, timeouts, redirect following, a trust store
 * loaded from a certificate file, a per-host cookie jar and a hostname verifier. The other clients
 * are copied from that base with newBuilder and change only their redirect, certificate or
 * hostname settings, so they share its connection pool and the cookieStore map. Which client
 * getDefaultClient returns depends on SdkSettings.isDebugMode.
 */
package gmcc.video.sdk;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.apache.commons.io.FileUtils;

public class HttpClientManager {
    // 静态单例机制
    private static HttpClientManager instance;

    // 缓存器
    private final Map<String/*host*/, ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>>> cookieStore = new ConcurrentHashMap<>();
    // 缓存cookie

    public static HttpClientManager getInstance() {
        if (instance == null) {
            instance = new HttpClientManager();
        }
        return instance;
    }

    private OkHttpClient defaultClientWithCert;
    private OkHttpClient noRedirectClient;
    private OkHttpClient clientWithHosts;
    private OkHttpClient redirectFreeClient;
    private OkHttpClient cookieClient;

    private HttpClientManager() {
        // OkHttp's ConnectionPool takes a maximum idle-connection count and a keep-alive time.
        // Here the count comes from getMaxRetries and the keep-alive time from getTimeoutSeconds.
        ConnectionPool connectionPool = new ConnectionPool(SdkSettings.getMaxRetries(), SdkSettings.getTimeoutSeconds(), TimeUnit.SECONDS);
        // Passing null to cache() turns off the HTTP response cache. Only the connect timeout is
        // set, so read and write timeouts keep OkHttp's defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(null)
                .connectionPool(connectionPool)
                .connectTimeout(SdkSettings.getTimeoutSeconds(), TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true);
        // All three steps change this builder before build(), so every derived client inherits the
        // trust store, cookie jar and verifier unless it overrides them. If configureCertificate
        // gives up, the platform's default trust stays in place.
        configureCertificate(builder);
        configureCookieJar(builder);
        configureHostnameVerifier(builder);
        defaultClientWithCert = builder.build();
        // Same as the default client, except that 3xx responses go back to the caller instead of
        // being followed.
        noRedirectClient = defaultClientWithCert.newBuilder()
                .followSslRedirects(false)
                .followRedirects(false)
                .build();
        OkHttpClient.Builder builderForHosts = defaultClientWithCert.newBuilder();
        configureAcceptAllHosts(builderForHosts);
        clientWithHosts = builderForHosts.build();
        OkHttpClient.Builder builderForReduceRedirect = defaultClientWithCert.newBuilder();
        configureTrustAllCertificates(builderForReduceRedirect);
        configureAcceptAllHosts(builderForReduceRedirect);
        redirectFreeClient = builderForReduceRedirect.build();
        cookieClient = redirectFreeClient.newBuilder()
                .followSslRedirects(false)
                .followRedirects(false)
                .build();
    }

    public OkHttpClient getDefaultClient() {
        // The setting is read on every call, so changing debug mode switches the returned client
        // without rebuilding anything.
        if (SdkSettings.isDebugMode()) {
            return defaultClientWithCert;
        }
        return clientWithHosts;
    }

    public OkHttpClient getCookieClient() {
        return redirectFreeClient;
    }

    public OkHttpClient getNoRedirectClient() {
        return noRedirectClient;
    }

    public OkHttpClient getRedirectFreeClient() {
        return cookieClient;
    }

    private void configureHostnameVerifier(OkHttpClient.Builder builder) {
        /*
         * 主机名验证：证书须在有效期内，且证书上的 CN 与请求的主机名一致
         */
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                Logger2.debug("MsaHttpClient", "[HostnameVerifier] verify");
                try {
                    // Only the leaf certificate, at index 0 of the peer chain, is checked. If the
                    // peer is unverified, getPeerCertificates throws SSLPeerUnverifiedException,
                    // which is an SSLException, and the answer is false.
                    return matchesCertificate(hostname, (X509Certificate) session.getPeerCertificates()[0]);
                } catch (SSLException e) {
                    Logger2.logException("MsaHttpClient", e);
                    return false;
                }
            }

            /*
             * 验证证书是否匹配...
             */
            private boolean matchesCertificate(String hostname, X509Certificate certificate) {
                Date start = certificate.getNotBefore();
                Date end = certificate.getNotAfter();
                if (end == null || start == null) return  false;
                long server_start_time = start.getTime();
                long server_end_time = end.getTime();
                // Validity is measured against ServerClock rather than the device clock, and both
                // bounds are inclusive, so a current time exactly equal to notAfter still passes.
                long curr_time = ServerClock.getCurrentTime();
                if (curr_time < server_start_time || curr_time > server_end_time) {
                    return false;
                }
                Logger2.debug("MsaHttpClient", "[HostnameVerifier] verify certificate");
                String cn = extractCommonName(certificate);
                Logger2.debug("MsaHttpClient", "[HostnameVerifier] cn:" + cn + "  host:" + hostname);
                // Only an exact, case-insensitive match passes. A wildcard CN, or a name found
                // only in subjectAltName, is rejected, and a null CN gives false.
                return hostname.equalsIgnoreCase(cn);
            }

            // 找到 CN=
            private String extractCommonName(X509Certificate certificate) {
                String principal = certificate.getSubjectX500Principal().getName();
                Logger2.debug("MsaHttpClient", "[HostnameVerifier] DN name: " + principal);
                if (principal != null && !principal.isEmpty()) {
                    // The search runs on an uppercased copy, but the cut is made on the original
                    // string; for ASCII text both have the same length, so the indexes line up.
                    // The value runs to the next comma, so "CN=a.b,O=x" yields "a.b", and a DN
                    // without "CN=" yields null.
                    int start = principal.toUpperCase().indexOf("CN=");
                    if (start != -1) {
                        int end = principal.indexOf(",", start);
                        return end != -1 ? principal.substring(start + 3, end) : principal.substring(start + 3);
                    }
                }
                return null;
            }
        });
    }

    /*
     * cookiejar：按 host、path、name 保存 cookie，请求时按路径层级取出
     */
    private void configureCookieJar(OkHttpClient.Builder builder) {
        builder.cookieJar(new CookieJar() {

            // 保存cookie
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                Logger2.debug("MsaHttpClient", "saveFromResponse: " + "url: " + url.toString());
                // Cookies are stored under the request's host rather than the cookie's domain
                // attribute, so they are sent back only to that exact host.
                String host = url.host();
                String path;
                String cookieName;// cookie名
                for (Cookie cookie : cookies) {
                    path = cookie.path();
                    cookieName = cookie.name();
                    // The inner maps for a new host or path are created when first needed.
                    if (cookieStore.get(host) == null) {
                        cookieStore.put(host, new ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>>());
                    }
                    ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>> m1 = cookieStore.get(host);
                    if (m1.get(path) == null) {
                        m1.put(path, new ConcurrentHashMap<String, Cookie>());
                    }
                    // A cookie name repeated under the same path overwrites the old cookie, while
                    // the same name under different paths keeps separate entries.
                    m1.get(path).put(cookieName, cookie);
                }
            }

            // 加载cookie
            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                Logger2.debug("MsaHttpClient", new String[]{"loadForRequest: " + "url: " + url.toString()});
                String host = url.host();
                List<Cookie> cookieList;
                ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>> m1 = cookieStore.get(host);
                // A host with no cookies gets an empty list rather than null, since OkHttp's
                // CookieJar contract does not allow null.
                if (m1 == null) return new ArrayList<>();
                Map<String, Cookie> m2 = new HashMap<>();
                // 从url中分离出不同的层级树
                List<String> paths = new ArrayList<>(); // 层级树
                // For the path /a/b the candidate paths are /, /a, /a/, /a/b and /a/b/. Cookies
                // found at each path are merged by name in that order, so a deeper path overrides
                // a shallower one.
                paths.add("/");
                String temp;
                List<String> paths2 = url.pathSegments();
                for (int i = 0; i < url.pathSize(); i++) {
                    // An empty segment stops the walk. OkHttp gives ["a", ""] for /a/ and [""] for
                    // /, so the root alone yields only "/".
                    if (paths2.get(i) == null || paths2.get(i).isEmpty()) break;
                    temp = paths.get(paths.size() - 1) + paths2.get(i);
                    paths.add(temp);
                    paths.add(temp + "/");
                }

                for (String path : paths) {
                    if (m1.get(path) != null) m2.putAll(m1.get(path));
                }
                cookieList = new ArrayList<>(m2.values());
                return cookieList;
            }
        });
    }

    /**
     * Reads the file at the path from SdkSettings.getCachedToken as text and loads every
     * certificate in it into an empty in-memory PKCS12 KeyStore. That store becomes this builder's
     * only trust source. A missing path, an unreadable file or any setup failure is logged and
     * leaves the builder unchanged.
     */
    private void configureCertificate(OkHttpClient.Builder builder) {
        String certPath = SdkSettings.getCachedToken();
        if (certPath != null && !certPath.isEmpty()) {
            Logger2.debug("MsaHttpClient", "setSSLSocketFactory: "  + "certificatePath : " + certPath);
            String caContent;
            try {
                File caFile = new File(certPath);
                caContent = FileUtils.readFileToString(caFile, StandardCharsets.UTF_8).trim();
                // Runs of CRLF or LF collapse into one, so "A\n\n\nB" becomes "A\nB".
                String newCaContent = caContent.replaceAll("\r\n(\r\n)+", "\r\n").replaceAll("\n(\n)+", "\n");
                caContent = newCaContent;
            } catch (IOException e) {
                Logger2.logException("MsaHttpClient", e);
                return;
            }
            Exception error;
            label75:
            {
                InputStream inputStream;
                try {
                    inputStream = new ByteArrayInputStream(caContent.getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    error = e;
                    break label75;
                }
                label72:
                {
                    try {
                        SSLContext sslContext = SSLContext.getInstance("SSL");
                        KeyStore keyStore = KeyStore.getInstance("PKCS12");
                        // Loading with null sets up an empty keystore; setCertificateEntry fails
                        // on a keystore that was never loaded.
                        keyStore.load(null, null);
                        Logger2.debug("MsaHttpClient", "setSSLSocketFactory: "  + "Start converting the file to certificates");
                        CertificateFactory cf = CertificateFactory.getInstance("X.509");
                        int i = 0;
                        // ByteArrayInputStream reports exactly how many bytes remain unread, so
                        // the loop parses certificates until the text is used up. The entries are
                        // named cert1, cert2 and so on, in file order.
                        while (inputStream.available() > 0) {
                            i++;
                            Certificate cert = cf.generateCertificate(inputStream);
                            keyStore.setCertificateEntry("cert" + i, cert);
                        }
                        Logger2.debug("MsaHttpClient", "setSSLSocketFactory: "  + "Import " + i + " certificates");
                        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        trustManagerFactory.init(keyStore);
                        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                        // Exactly one X509TrustManager is expected from the factory; anything else
                        // throws and goes to the failure path.
                        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                            throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                        }
                        // No key managers are given, so no client certificate is offered and only
                        // server trust changes.
                        sslContext.init(null, new TrustManager[]{trustManagers[0]}, new SecureRandom());
                        builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
                        Logger2.debug("MsaHttpClient", "setSSLSocketFactory: "  + "set cert success");
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            try {
                                inputStream.close();
                            } catch (Throwable closeFailure) {
                                try {
                                    failure.addSuppressed(closeFailure);
                                } catch (Exception e2) {
                                    error = e2;
                                    break label75;
                                }
                            }
                            try {
                                throw rethrown;
                            } catch (Exception e4) {
                                error = e4;
                                break label75;
                            }
                        }
                    }
                    // On success the stream is closed before returning. A failure to close is
                    // logged like a setup failure, even though the socket factory has already been
                    // set on the builder.
                    try {
                        inputStream.close();
                        return;
                    } catch (Exception e3) {
                        error = e3;
                        break label72;
                    }
                }
                Logger2.debug("MsaHttpClient", "setSSLSocketFactory: "  + "set cert fail,get an exception: " + error.getClass().getName() + " : " + error.getMessage());
                return;
            }
            Logger2.debug("MsaHttpClient", "setSSLSocketFactory: "  + "set cert fail,get an exception: " + error.getClass().getName() + " : " + error.getMessage());
            return;
        }
        Logger2.debug("MsaHttpClient", "certificatePath is null or empty!");
    }

    // 信任所有证书
    private void configureTrustAllCertificates(OkHttpClient.Builder builder) {
        TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {// 信任管理器
            @Override
            public void checkClientTrusted(java.security.cert.X509Certificate[] x509Certificates, String s) throws CertificateException {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
        } catch (Exception e) {
            Logger2.debug("MsaHttpClient", "setSSLSocketFactory: "  + "set cert fail,get an exception: " + e.getClass().getName() + " : " + e.getMessage());
            return;
        }

        builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustAllCerts[0]);
        Logger2.debug("MsaHttpClient", "setSSLSocketFactory: set cert success");
    }

    private void configureAcceptAllHosts(OkHttpClient.Builder builder) {
        builder.hostnameVerifier((hostname, session) -> true);
    }
}
