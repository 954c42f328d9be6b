/*
 * Lazily builds one OkHttpClient with 15 s connect and 30 s read/write timeouts, plus an
 * interceptor that passes every request URL through toBackend. backendUrl applies the same rewrite
 * to a URL string, for addresses that aren't fetched by this client. The system property is read
 * on every call, so changing it affects the next request without rebuilding the client.
 */
package com.bratevel.parent.http;

import com.bratevel.parent.BuildConfig;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds the one OkHttpClient the app's direct calls share, so they share its connection pool and
 * threads.
 * <p>
 * Setting: with the system property {@value #BACKEND_PROPERTY} set to a base address (e.g.
 * {@code -Dparent.backend=http://127.0.0.1:8080}), every request to a host of the parent backend
 * goes to that address instead (scheme, host and port replaced, path and query kept). Unset,
 * requests go where the code sends them.
 */
public class ApiManager {

    public static final String BACKEND_PROPERTY = "parent.backend";

    /** The hosts the app's code names for its backend. */
    private static final List<String> BACKEND_HOSTS = Arrays.asList("portal.nursery.example", "portal.example",
            "parent-api.example", "app-backend.example", "app.preschool.example", "kid.example", "api.example",
            "api.parent-app.example", "files.nursery.example", HttpUrl.get(BuildConfig.API_HOST).host());

    /**
     * volatile makes a thread that sees a non-null value also see the fully built client.
     */
    private static volatile OkHttpClient okHttpClient;

    public static OkHttpClient getOkHttpClient() {
        // The double check lets only the first caller build the client. Later calls read the field
        // without taking the lock.
        if (okHttpClient == null) {
            synchronized (ApiManager.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(chain -> {
                                Request request = chain.request();
                                HttpUrl url = toBackend(request.url());
                                // toBackend returns the very same instance when nothing changes,
                                // so the identity test sends the original request on untouched.
                                return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
                            })
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    /** The address a backend URL is sent to under the setting (the URL itself when unset). */
    public static String backendUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        return httpUrl == null || toBackend(httpUrl) == httpUrl ? url : toBackend(httpUrl).toString();
    }

    private static HttpUrl toBackend(HttpUrl url) {
        String base = System.getProperty(BACKEND_PROPERTY);
        HttpUrl backend = base == null ? null : HttpUrl.parse(base);
        // An unset or unparsable property, or a host not in the list, leaves the URL as it is.
        if (backend == null || !BACKEND_HOSTS.contains(url.host())) {
            return url;
        }
        return url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
    }
}
