/*
 * Wraps HttpCacheClient for HTTP requests with certificate setup and bounded retries. getInstance
 * hands out one shared, lazily created object under a class lock. setCertPath passes a certificate
 * path to HttpCacheClient once and skips repeat calls with the same path; addHeader forwards a
 * certificate list to this object's client. execute validates the request, then calls the client
 * up to four times, retrying only while the response's origin code is listed in the request's
 * retry codes.
 */
package gmcc.video.sdk;

import android.content.Context;

import java.util.ArrayList;

/**
 * MSA HTTP交互类
 *
 */

public class MsaHttp {
    private static final String TAG = "i";
    private static MsaHttp instance = null;
    /**
     * Each MsaHttp object takes the client from HttpCacheClient.getInstance when it is created.
     */
    private HttpCacheClient client = HttpCacheClient.getInstance();
    private boolean certLoaded = false;
    private String certPath = "";

    public MsaHttp() {
        Logger2.debug(TAG, "new MsaHttp()");
    }

    public static synchronized MsaHttp getInstance() {
        if (null == instance) {
            Logger2.debug(TAG, "MsaHttp instance == null");
            instance = new MsaHttp();
        }
        return instance;
    }

    public static int loadLibrary(Context context) {
        Logger2.debug(TAG, "loadLibrary()");
        return 0;
    }

    public int setCertPath(String certPath) {
        Logger2.debug(TAG, "setCertPath()");
        if (null == certPath || certPath.isEmpty()) {
            Logger2.debug(TAG, "certPath can not be null, \"\" is allowed.");
            // Null or empty paths are rejected with 1000001 and leave the loaded path unchanged.
            return 1000001;
        }

        // A repeat call with the already loaded path returns 0 without calling HttpCacheClient
        // again; a different path is passed on and replaces it.
        if (certLoaded && certPath.equals(this.certPath)) {
            Logger2.debug(TAG, "this cert path had loaded success in application.");
            return 0;
        }

        HttpCacheClient.setCertPath(certPath);
        certLoaded = true;
        this.certPath = certPath;
        Logger2.debug(TAG, "set cert path success");

        return 0;
    }

    /**
     * 添加签名证书
     */
    public void addHeader(ArrayList<String> certificates) {
        Logger2.debug(TAG, "addHeader()");
        // Null or empty lists are ignored, leaving any certificates set earlier in place.
        if (null == certificates || certificates.isEmpty()) {
            return;
        }

        client.setCertificates(certificates);

        Logger2.debug(TAG, "add header success");
    }


    public CacheResult execute(HttpRequest request) {
        Logger2.debug(TAG, "execute()");
        // Invalid requests get a freshly built CacheResult instead of null, so callers can always
        // read a result object.
        if (null == request || !request.checkAvailable()) {
            Logger2.error(TAG, "null == request or request is missing some necessary parameters");
            return new CacheResult();
        }

        Logger2.debug(TAG, "execute: request url: \n" + request.getUrl());

        // The retry count is clamped to 0..3; for example 5 becomes 3 and -2 becomes 0.
        int retryTimes = request.getRetryTimes();
        if (retryTimes > 3) {
            Logger2.debug(TAG, "retryTime > 3, reset to 3");
            retryTimes = 3;
        }

        if (retryTimes < 0) {
            Logger2.debug(TAG, "retryTime < 0, reset to 0");
            retryTimes = 0;
        }

        CacheResult response = new CacheResult();
        // The loop makes retryTimes + 1 attempts, so a clamped value of 3 allows up to four calls.
        for (int i = 0; i <= retryTimes; i++) {
            response = client.executeHttp(request);
            if (null == response) {
                response = new CacheResult();
            }

            // Without retry codes the first response is returned at once, whatever its outcome.
            if (null == request.getRetryExceptionCodes()
                    || request.getRetryExceptionCodes().isEmpty()) {
                Logger2.debug(TAG, "null == request.getRetryExceptionCode() "
                        + "|| request.getRetryExceptionCode().isEmpty()");
                return response;
            }

            // The origin code is compared as a string; with codes ["500"], a response with origin
            // code 500 is retried and any other code returns immediately.
            if (!request.getRetryExceptionCodes().contains("" + response.getOriginCode())) {
                Logger2.debug(TAG, "response getOriginCode = " + response.getOriginCode());
                return response;
            }
        }

        Logger2.debug(TAG, "execute success");
        // Reached only when every attempt returned a listed retry code; the last response is
        // returned.
        return response;
    }

}
