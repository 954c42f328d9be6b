// Stand-in for XHttp2's XHttpSDK (not the real library). The project sends no request through
// XHttp (its requests go through its own okhttp clients), so this only keeps the set-up the
// application makes: base URL, interceptors and debug logging, on an okhttp client builder.
package com.xuexiang.xhttp2;

import android.app.Application;
import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class XHttpSDK {
    /**
     * Interceptors and logging added here go on a builder that no client is ever built from, so,
     * unlike XHttp, they reach no request.
     */
    private static final OkHttpClient.Builder sClientBuilder = new OkHttpClient.Builder();
    private static Application sContext;
    private static String sBaseUrl;

    private XHttpSDK() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    /** Logs every request and response under the given tag. */
    public static void debug(String tag) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d(tag, message));
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        sClientBuilder.addInterceptor(logging);
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static void addInterceptor(Interceptor interceptor) {
        sClientBuilder.addInterceptor(interceptor);
    }
}
