/*
 * Builds a Retrofit client for a subclass's base URL, backed by a configured OkHttpClient and a
 * lenient Gson, and creates service proxies from it. The constructor calls the overridable
 * getBaseUrl and, when that is non-empty, builds the Retrofit at once. So subclass overrides run
 * before any subclass field initialisers, and they must not depend on those fields.
 * buildOkHttpClient reads the timeout getters and the has*Interceptor flags to choose which
 * interceptors to install, and it adds a URL-rewriting interceptor last. The environment type and
 * a device SHA-1 whitelist decide whether logging is on and whether the system proxy is bypassed.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evledex.commonmodel.bean.NewConfigSet;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>网络配置源</p>
 */
public abstract class ApiConfig {

    /**
     * Only the constructor sets this field. It stays null when getBaseUrl is empty or building
     * throws, and then createService throws a NullPointerException.
     */
    private Retrofit retrofit;

    /**
     * This list is static and mutable, so every subclass shares it. isInWhiteList matches device
     * SHA-1 strings against its entries.
     */
    public static ArrayList<String> whiteList = new ArrayList<>();

    static {
        whiteList.add("41003685AAA0C5E94A8B2CEAF459127604AF35F30");
    }

    private OkHttpClient okHttpClient;

    private Gson gson;

    private SSLSocketFactory sslSocketFactory;
    private CertificatePinner trustManager;

    //连接超时默认
    private static int connectTimeout = 15;
    private static int readTimeout = 20;
    private static int writeTimeout = 20;


    /**
     * Values are in seconds. buildOkHttpClient reads them only through these overridable getters,
     * so an override wins over the static defaults: DirectApiConfig gets 10 s on each timeout and
     * RetrofitManager gets 5 s.
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * Logging is on for every environment type except 1 and 4. Those are the same two types in
     * which shouldUseDirectProxy may bypass the proxy.
     */
    public boolean isLoggingEnabled() {
        int env = AppContext.getEnvType();
        return env != 1 && env != 4;
    }

    public HttpLoggingInterceptor buildLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        // Level BODY makes the interceptor process headers and full bodies of every request and
        // response, and it passes each line to the logger callback above.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    /**
     * Returns true only in environment types 1 and 4, and only for devices that are not
     * whitelisted. buildOkHttpClient then sets Proxy.NO_PROXY, so those requests ignore any system
     * proxy, while whitelisted devices keep the default proxy selection.
     */
    public boolean shouldUseDirectProxy() {
        int env = AppContext.getEnvType();
        return (env == 1 || env == 4) && !isInWhiteList();
    }

    /**
     * Runs up to three checks and stops at the first match. First it looks for the exact SHA-1 in
     * whiteList, then, for another package, the SHA-1 with "0" appended. Last it does a substring
     * test against the configured whiteDeviceId value, so a SHA-1 found anywhere inside that
     * string counts. Any exception is printed and the method returns whatever was decided before
     * it, which is false when it fails before a match.
     */
    public static boolean isInWhiteList() {
        boolean isIn = false;
        try {
            String deviceSHA1 = DeviceIdHelper.getDeviceSha1(AppContext.application);
            isIn = whiteList.contains(deviceSHA1);
            if (!isIn && AppContext.isOtherPackage()) {
                isIn = whiteList.contains(deviceSHA1 + "0");
            }
            if (!isIn) {
                NewConfigSet config = NewConfigSet.getInstance();
                String idStr = "";
                if (config != null) {
                    idStr = NewConfigSet.getEntityValue(config.whiteDeviceId);
                }
                if (!TextUtils.isEmpty(idStr)) {
                    isIn = idStr.contains(deviceSHA1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isIn;
    }

    /**
     * These four flags are hooks read by buildOkHttpClient. With the base defaults only
     * LocalCacheInterceptor is installed. RetrofitManager turns on the sign and token flags, and
     * DirectApiConfig turns on the retry flag.
     */
    public boolean hasSignInterceptor() {
        return false;
    }

    public boolean hasTokenInterceptor() {
        return false;
    }

    public boolean hasCommonInterceptor() {
        return true;
    }

    public boolean hasRetryInterceptor() {
        return false;
    }

    public abstract String getBaseUrl();

    /**
     * A null or empty base URL skips building entirely, and RetrofitManager uses this to build its
     * own clients instead. A build exception is printed and swallowed, which leaves retrofit null.
     */
    public ApiConfig() {
        try {
            if (!TextUtils.isEmpty(getBaseUrl())) {
                retrofit = buildDefaultRetrofit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Retrofit buildDefaultRetrofit() throws Exception {
        return buildRetrofit(getBaseUrl());
    }

    /**
     * Each call builds a fresh OkHttpClient, so every Retrofit made here has its own client and
     * interceptors. RetrofitManager relies on this for its two base URLs.
     */
    public Retrofit buildRetrofit(String baseUrl) throws Exception {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Application interceptors run in the order they are added: cache, logging, sign, token,
     * retry, then the URL rewrite. Because logging comes before the rewrite, the logger sees the
     * request URL before it is rewritten.
     */
    public OkHttpClient buildOkHttpClient() throws Exception {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(getWriteTimeout(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new IPv4FirstDns());

        if (hasCommonInterceptor()) {
            builder.addInterceptor(new LocalCacheInterceptor());
        }

        // 日志拦截器
        if (isLoggingEnabled()) {
            builder.addInterceptor(buildLoggingInterceptor());
        }
        if (hasSignInterceptor()) {
            builder.addInterceptor(new CookieInterceptor());
        }
        if (hasTokenInterceptor()) {
            builder.addInterceptor(new ReceivedCookiesInterceptor());
        }
        if (hasRetryInterceptor()) {
            builder.addInterceptor(new HostSessionInterceptor());
        }

        if (shouldUseDirectProxy()) {
            builder.proxy(Proxy.NO_PROXY);
        }

        // Setting: -Dvideo.platform=http://127.0.0.1:PORT sends every request to that address (scheme, host and
        // port replaced, path kept); unset, requests go where the code sends them.
        builder.addInterceptor(chain -> {
            // The property is read on every request, so changing it takes effect without
            // rebuilding the client. For the empty default, HttpUrl.parse returns null, and the
            // request passes through unchanged.
            HttpUrl platform = HttpUrl.parse(System.getProperty("video.platform", ""));
            Request request = chain.request();
            return chain.proceed(platform == null ? request : request.newBuilder().url(request.url().newBuilder()
                    .scheme(platform.scheme()).host(platform.host()).port(platform.port()).build()).build());
        });
        okHttpClient = builder.build();
        return okHttpClient;
    }

    /**
     * RetrofitManager overrides this so it can use its own static Retrofit instead of this field.
     */
    public <T> T createService(Class<T> tClass) {
        return retrofit.create(tClass);
    }

    /**
     * Lenient parsing lets GsonConverterFactory accept JSON that strict mode rejects, such as
     * unquoted names or single-quoted strings.
     */
    public Gson getGson() {
        if (gson == null) {
            synchronized (ApiConfig.class) {
                gson = new GsonBuilder()
                        .setLenient()
                        .create();
            }
        }
        return gson;
    }

    /**
     * Calls the system resolver and returns the same addresses reordered: IPv4 first in their
     * original order, then the rest. For example, [v6a, v4a, v6b, v4b] becomes [v4a, v4b, v6a,
     * v6b]. OkHttp tries addresses in list order, so IPv4 routes are attempted first. Resolution
     * failures surface as the UnknownHostException from Dns.SYSTEM.
     */
    public static class IPv4FirstDns implements Dns {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            List<InetAddress> systemDnsResult = Dns.SYSTEM.lookup(hostname);
            List<InetAddress> v4Result = new ArrayList<>();
            List<InetAddress> v6Result = new ArrayList<>();
            for (InetAddress ip : systemDnsResult) {
                if (ip instanceof Inet4Address) {
                    // 优先加入到v4Result
                    v4Result.add(ip);
                } else {
                    // v6的IP地址加入到v6Result
                    v6Result.add(ip);
                }
            }
            v4Result.addAll(v6Result);
            return v4Result;
        }
    }
}
