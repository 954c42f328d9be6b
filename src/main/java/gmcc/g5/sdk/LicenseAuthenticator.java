/*
 * authenticate builds the request on the caller's thread, then sends it with OkHttp. readResult
 * turns the HTTP reply into a LicenseResult, and its retCode selects onSuccess or onFailure. An
 * exception while building the body, headers or TLS client is reported through onFailure at once
 * on the caller's thread, and no request is sent. Each call makes a new OkHttpClient through
 * createClient, so calls share nothing but the callback.
 */
package gmcc.g5.sdk;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import gmcc.video.sdk.LicenseInfo;
import gmcc.video.sdk.Logger2;
import gmcc.video.sdk.QueryLicenseParam;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the video platform's licence service whether this SDK may run: POST
 * {url}/VSP/V3/AuthenticateSDKLicense with the session cookie and CSRF token of the logged-in
 * user, and the licence items (LicenseInfo) plus the device type as JSON. Only a reply whose
 * result.retCode is "000000000" is a success; any other code, an HTTP error, an unreadable reply
 * or no answer is a failure. The callback runs on the HTTP thread.
 */
public class LicenseAuthenticator {
    private static final String TAG = "LicenseAuthenticator";
    private static final String PATH = "/VSP/V3/AuthenticateSDKLicense";
    private static final String SUCCESS = "000000000";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public interface LicenseAuthCallback {
        void onSuccess(LicenseResult result);

        void onFailure(LicenseResult result);
    }

    private final LicenseAuthCallback callback;

    public LicenseAuthenticator(LicenseAuthCallback callback) {
        this.callback = callback;
    }

    public void authenticate(QueryLicenseParam param) {
        Request request;
        OkHttpClient client;
        try {
            // With no licence type, the default LicenseInfo is used.
            LicenseInfo licenseInfo = TextUtils.isEmpty(param.getLicenseType())
                    ? new LicenseInfo() : new LicenseInfo(param.getLicenseType());
            // The string from toJson2 becomes the base object, so deviceType sits next to its
            // keys; a string that cannot be parsed lands in the catch below.
            JSONObject body = new JSONObject(licenseInfo.toJson2());
            if (!TextUtils.isEmpty(param.getDeviceType())) {
                body.put("deviceType", param.getDeviceType());
            }
            // PATH is appended as it stands, so url must be the bare base with no trailing slash.
            Request.Builder builder = new Request.Builder()
                    .url(param.getUrl() + PATH)
                    .post(RequestBody.create(body.toString(), JSON));
            // An empty cookie or token leaves the header out rather than sending it empty.
            if (!TextUtils.isEmpty(param.getCookie())) {
                builder.header("Cookie", param.getCookie());
            }
            if (!TextUtils.isEmpty(param.getCsrfToken())) {
                builder.header("X_CSRFToken", param.getCsrfToken());
            }
            request = builder.build();
            client = createClient(param);
        } catch (JSONException | IOException | GeneralSecurityException | RuntimeException e) {
            Logger2.logException(TAG, e);
            // A null retCode marks a failure that never got an answer from the service.
            callback.onFailure(new LicenseResult(null, e.toString()));
            return;
        }
        // enqueue returns at once; both callbacks below run on OkHttp's dispatcher thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger2.logException(TAG, e);
                callback.onFailure(new LicenseResult(null, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                LicenseResult result = readResult(response);
                // A null retCode or any other code goes to onFailure, even with HTTP 200; putting
                // the constant first keeps the null case safe.
                if (SUCCESS.equals(result.getRetCode())) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result);
                }
            }
        });
    }

    private static LicenseResult readResult(Response response) {
        // try-with-resources closes the body on every path, which OkHttp needs to release the
        // connection.
        try (ResponseBody body = response.body()) {
            // A non-2xx reply is reported by its code only, for example "HTTP 500", and its body
            // is not read.
            if (!response.isSuccessful() || body == null) {
                return new LicenseResult(null, "HTTP " + response.code());
            }
            // body.string() reads the whole reply into memory; a body that is not JSON throws
            // JSONException, which is caught below.
            JSONObject result = new JSONObject(body.string()).optJSONObject("result");
            if (result == null) {
                return new LicenseResult(null, "no result in reply");
            }
            // With a null default, a missing retCode stays null and so fails the success check.
            return new LicenseResult(result.optString("retCode", null), result.optString("retMsg", null));
        } catch (IOException | JSONException e) {
            return new LicenseResult(null, e.toString());
        }
    }

    /**
     * With verifyCert the server must present a certificate of the param's cert file (assets);
     * otherwise the system's trusted CAs apply.
     */
    private static OkHttpClient createClient(QueryLicenseParam param) throws IOException, GeneralSecurityException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (param.isVerifyCert()) {
            // load(null) sets up an empty store, so only the certificates from the file end up
            // trusted.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            // The file is read from the APK's assets through the param's Context; a missing file
            // throws IOException, which is reported before any request is sent.
            try (InputStream in = param.getContext().getAssets().open(param.getCertFile())) {
                int i = 0;
                // A file may hold several certificates; each gets its own alias: license0,
                // license1, and so on.
                for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                    keyStore.setCertificateEntry("license" + i++, certificate);
                }
            }
            // A trust manager built on this store replaces the system CAs for this client.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            TrustManager[] trustManagers = factory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);
            // OkHttp needs the trust manager alongside the socket factory; the first one the
            // factory returns is used.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
        }
        return builder.build();
    }
}
