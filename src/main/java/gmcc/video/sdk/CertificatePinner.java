/*
 * Trusts a server chain only if the platform's default trust checks accept it and, unless the
 * device is whitelisted, the chain also matches a SHA-1 pin. Each certificate's subject CN is
 * compared with two suffixes: one derived from the API base URL host and one fixed host suffix.
 * Each suffix that matched requires at least one fingerprint from its own pin list somewhere in
 * the chain. Client checks and accepted issuers go straight to the platform manager.
 */
package gmcc.video.sdk;

import android.net.Uri;
import android.text.TextUtils;

import com.evledex.commonmodel.bean.NewConfigSet;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertificatePinner implements X509TrustManager {

    private List<String> primaryPins; // 证书域名以接口域名后缀结尾时使用
    private List<String> backupPins; // 证书域名以 hostSuffix 结尾时使用
    /**
     * Static, and set at the start of every server check before any result is known, so it becomes
     * true once any handshake reaches this manager, including one that then fails.
     */
    public static boolean serverChecked = false;

    private String domainSuffix;
    private String hostSuffix = ".pinned.example";

    private final X509TrustManager platformTrustManager = createPlatformTrustManager();

    public CertificatePinner() {
        // domainSuffix keeps the host from its first dot onward; for example, host api.example.com
        // gives .example.com. A host without a dot makes indexOf return -1, and substring then
        // throws.
        Uri uri = Uri.parse(ApiConfig2.BaseUrl.getBaseUrl());
        int index = uri.getHost().indexOf(".");
        domainSuffix = uri.getHost().substring(index);
        primaryPins = new ArrayList<>();
        primaryPins.add("0a3dd818bd698a4b2f288bcfefc769a27a2cc33f");
        primaryPins.add("62649f312eb8a4fed85e7e7e20f68952dbf561d9");
        primaryPins.add("24d0b817f1da584feeadabc0d7e4ae0e021fb1c1");

        backupPins = new ArrayList<>();
        backupPins.add("594f2dd10352c2360138ee35aa906f973aa30bd3");
        backupPins.add("a8985d3a65e5e5c4b2d7d66d40c6dd2fb19c5436");
        backupPins.add("f932ae0e64b4b40d3a0601e89faf27c415cb4c98");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        serverChecked = true;
        // Platform validation runs first and throws on a chain the system store rejects, so the
        // whitelist only skips the pin comparison, never this check.
        platformTrustManager.checkServerTrusted(chain, authType);
        if(shouldSkipPinning()) {
            // 白名单
            return;
        }
        boolean isDomainSuffix = false;
        boolean isHostSuffix = false;
        List<String> sha1Pins = new ArrayList<>();
        // Every certificate in the chain, leaf and issuers alike, adds a fingerprint and may set a
        // flag, so a pin can match any certificate in the chain.
        for (X509Certificate cert : chain) {
            sha1Pins.add(sha1Fingerprint(cert));
            Principal principal = cert.getSubjectDN();
            if(principal != null) {
                String principalName = principal.getName();
                if(TextUtils.isEmpty(principalName)) {
                    continue;
                }
                String[] nameArray = principalName.split(",");
                for (String s : nameArray) {
                    if(s.toLowerCase().startsWith("cn=")) {
                        String common = s.substring(3);
                        // The host suffix is tested first, so a CN ending in both suffixes sets
                        // only isHostSuffix.
                        if(common.endsWith(hostSuffix)) {
                            isHostSuffix = true;
                        } else if(common.endsWith(domainSuffix)) {
                            isDomainSuffix = true;
                        }
                    }
                }
            }
        }

        // 每个匹配到的域名后缀都必须在对应的指纹列表中找到证书
        if ((isDomainSuffix && !containsAnyPin(primaryPins, sha1Pins)) || (isHostSuffix && !containsAnyPin(backupPins, sha1Pins))) {
            // If no CN matched either suffix, both flags stay false and the chain passes on
            // platform validation alone.
            throw new CertificateException("Certificate Pinner Error");
        }
    }

    /**
     * Returns true at the first entry of validNode found in certificateChain by exact string
     * equality; an empty validNode gives false.
     */
    private boolean containsAnyPin(List<String> validNode, List<String> certificateChain) {
        for (String validPin : validNode) {
            if (certificateChain.contains(validPin)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }

    private static X509TrustManager createPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted CAs, and the
            // first X509TrustManager it offers is used.
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    private String sha1Fingerprint(X509Certificate cert) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(cert.getEncoded());
            // SHA-1 gives 20 bytes, so the fingerprint is 40 lowercase hex characters, the same
            // form as the pin lists; on failure the empty string is returned, which matches no
            // pin.
            return bytesToHex(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private boolean shouldSkipPinning() {
        int phoneType = AppContext.getEnvType();
        boolean white = true;
        // 仅在环境类型 1 和 4 下校验白名单，其余环境直接跳过
        if (phoneType == 1 || phoneType == 4) {
            try {
                String key = DeviceIdHelper.getDeviceId(AppContext.application);
                // The device id must appear in ApiConfig.whiteList, or, when isOtherPackage is
                // true, the id with "0" appended must appear there.
                if (!(white = ApiConfig.whiteList.contains(key)) && AppContext.isOtherPackage()) {
                    white = ApiConfig.whiteList.contains(key + "0");
                }
                if (!white) {
                    NewConfigSet configSet = NewConfigSet.getInstance();
                    String whiteDeviceId = "";
                    if (configSet != null) {
                        whiteDeviceId = NewConfigSet.getEntityValue(configSet.whiteDeviceId);
                    }
                    if (!TextUtils.isEmpty(whiteDeviceId)) {
                        // contains here is a substring test on the configured text, so an id
                        // appearing anywhere in it counts as whitelisted.
                        white = whiteDeviceId.contains(key);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return white;
    }

    private final static String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public String bytesToHex(byte[] b) {
        char[] hexChars = new char[b.length * 2];
        StringBuilder stringBuilder = new StringBuilder(hexChars.length);
        for (int i = 0; i < b.length; i++) {
            // Masking with 0x0f removes sign extension: for byte -1 (0xFF), -1 >> 4 is -1, and &
            // 0x0f gives 15, so "ff" is appended.
            stringBuilder.append(hexDigits[(b[i] >> 4) & 0x0f]);
            stringBuilder.append(hexDigits[b[i] & 0x0f]);
        }
        return stringBuilder.toString();
    }
}
