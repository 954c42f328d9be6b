/*
 * Returns a null base URL so the superclass builds nothing, and instead builds two Retrofit
 * objects in its own constructor. One uses the route URL or a caller-supplied URL, and the other
 * uses a fixed remote host. Both get 5-second timeouts plus the sign and token interceptors. The
 * Retrofit fields are static, so constructing a new instance replaces them for every caller.
 */
package gmcc.video.sdk;

import retrofit2.Retrofit;

public class RetrofitManager extends ApiConfig {

    /**
     * <p>连接超时</p>
     */
    @Override
    public int getConnectTimeout() {
        return 5;
    }

    /**
     * <p>读取超时</p>
     */
    @Override
    public int getReadTimeout() {
        return 5;
    }

    /**
     * <p>写入超时</p>
     */
    @Override
    public int getWriteTimeout() {
        return 5;
    }

    private static volatile RetrofitManager instance;
    /**
     * Both Retrofit fields are static and are reassigned by each construction, including one run
     * through reinitialize.
     */
    private static volatile Retrofit retrofit2;

    private static volatile Retrofit remoteRetrofit;

    @Override
    public String getBaseUrl() {
        return null;
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager(EnvironmentConfig.getRouteUrl());
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the singleton and both static Retrofit objects with ones built for baseUrl. Proxies
     * already cached in ServiceLocator2 keep using the old Retrofit until
     * ServiceLocator2.clearCache runs.
     */
    public static void reinitialize(String baseUrl) {
        instance = null;
        synchronized (RetrofitManager.class) {
            if (instance == null) {
                instance = new RetrofitManager(baseUrl);
            }
        }
    }

    /**
     * Only drops the reference. The static Retrofit objects stay in place until the next
     * getInstance builds a new instance from EnvironmentConfig.getRouteUrl.
     */
    public static void clearInstance() {
        instance = null;
    }

    /**
     * If the first build throws, the second is skipped and the exception is only logged. Both
     * fields then keep their earlier values, which are null on the first attempt.
     */
    private RetrofitManager(String baseUrl) {
        try {
            retrofit2 = buildRetrofit(baseUrl);
            remoteRetrofit = buildRetrofit("https://vod.service.example:33207");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("RetrofitManager 异常：" + e.getMessage());
        }
    }

    public <T> T createRemoteService(Class<T> tClass) {
        return remoteRetrofit.create(tClass);
    }

    @Override
    public <T> T createService(Class<T> tClass) {
        return retrofit2.create(tClass);
    }

    @Override
    public boolean hasSignInterceptor() {
        return true;
    }

    @Override
    public boolean hasTokenInterceptor() {
        return true;
    }

}
