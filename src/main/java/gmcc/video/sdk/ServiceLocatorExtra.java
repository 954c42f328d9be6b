/*
 * Caches service proxies in the same way as ServiceLocator2, but most are created from the
 * LegacyApiConfig singleton, and only ServiceApiSixteen comes from DirectApiConfig. Each getter
 * uses double-checked locking on a volatile static field with one shared lock. Nothing here resets
 * a cache, so each proxy stays bound to the Retrofit its config held when it was created. Named
 * aliases return an existing cached proxy.
 */
package gmcc.video.sdk;

/**
 * <p>服务定位器</p>
 */
public class ServiceLocatorExtra {

    /**
     * This lock is separate from the one in ServiceLocator2, so the two locators never block each
     * other.
     */
    protected static final Object lock = new Object();

    private volatile static BehaviorApi behaviorApiCache;

    /**
     * LegacyApiConfig uses the base createService with the Retrofit built in its constructor. If
     * the base URL was empty or building failed, that field is null and this throws a
     * NullPointerException without caching. Later calls reach the same instance and fail the same
     * way.
     */
    public static BehaviorApi getBehaviorApi() {
        if (behaviorApiCache == null) {
            synchronized (lock) {
                if (behaviorApiCache == null) {
                    behaviorApiCache = LegacyApiConfig.getInstance().createService(BehaviorApi.class);
                }
            }
        }
        return behaviorApiCache;
    }

    private volatile static UserApi userApiCache;

    public static UserApi getUserApi() {
        if (userApiCache == null) {
            synchronized (lock) {
                if (userApiCache == null) {
                    userApiCache = LegacyApiConfig.getInstance().createService(UserApi.class);
                }
            }
        }
        return userApiCache;
    }

    private volatile static LoginTokenApi loginTokenApiCache;

    public static LoginTokenApi getLoginTokenApi() {
        if (loginTokenApiCache == null) {
            synchronized (lock) {
                if (loginTokenApiCache == null) {
                    loginTokenApiCache = LegacyApiConfig.getInstance().createService(LoginTokenApi.class);
                }
            }
        }
        return loginTokenApiCache;
    }

    private volatile static ServiceApiEleven serviceApiElevenCache;

    public static ServiceApiEleven getServiceApiEleven() {
        if (serviceApiElevenCache == null) {
            synchronized (lock) {
                if (serviceApiElevenCache == null) {
                    serviceApiElevenCache = LegacyApiConfig.getInstance().createService(ServiceApiEleven.class);
                }
            }
        }
        return serviceApiElevenCache;
    }

    private volatile static ServiceApiFourteen serviceApiFourteenCache;

    public static ServiceApiFourteen getServiceApiFourteen() {
        if (serviceApiFourteenCache == null) {
            synchronized (lock) {
                if (serviceApiFourteenCache == null) {
                    serviceApiFourteenCache = LegacyApiConfig.getInstance().createService(ServiceApiFourteen.class);
                }
            }
        }
        return serviceApiFourteenCache;
    }

    private volatile static ServiceApiFifteen serviceApiFifteenCache;

    public static ServiceApiFifteen getServiceApiFifteen() {
        if (serviceApiFifteenCache == null) {
            synchronized (lock) {
                if (serviceApiFifteenCache == null) {
                    serviceApiFifteenCache = LegacyApiConfig.getInstance().createService(ServiceApiFifteen.class);
                }
            }
        }
        return serviceApiFifteenCache;
    }

    private volatile static ServiceApiSixteen serviceApiSixteenCache;

    /**
     * DirectApiConfig supplies the fixed base URL, the 10-second timeouts and the retry
     * interceptor for this one service.
     */
    public static ServiceApiSixteen getServiceApiSixteen() {
        if (serviceApiSixteenCache == null) {
            synchronized (lock) {
                if (serviceApiSixteenCache == null) {
                    serviceApiSixteenCache = DirectApiConfig.getInstance().createService(ServiceApiSixteen.class);
                }
            }
        }
        return serviceApiSixteenCache;
    }

    private volatile static DesktopApi desktopApiCache;

    public static DesktopApi getDesktopApi() {
        if (desktopApiCache == null) {
            synchronized (lock) {
                if (desktopApiCache == null) {
                    desktopApiCache = LegacyApiConfig.getInstance().createService(DesktopApi.class);
                }
            }
        }
        return desktopApiCache;
    }

    /**
     * 登录、播放记录、收藏、点赞、会员等业务接口
     */
    public static ServiceApiEleven getApiService() {
        return getServiceApiEleven();
    }

    /**
     * getApiService, getLoginApi, getTokenApi and getUserService all return the same cached
     * ServiceApiEleven.
     */
    public static ServiceApiEleven getLoginApi() {
        return getServiceApiEleven();
    }

    public static ServiceApiEleven getTokenApi() {
        return getServiceApiEleven();
    }

    public static ServiceApiEleven getUserService() {
        return getServiceApiEleven();
    }

    public static ServiceApiFourteen getPersonalApi() {
        return getServiceApiFourteen();
    }

    /**
     * getPayService, getCloudMovieService and getConfigService all return the same
     * ServiceApiFifteen.
     */
    public static ServiceApiFifteen getPayService() {
        return getServiceApiFifteen();
    }

    public static ServiceApiFifteen getCloudMovieService() {
        return getServiceApiFifteen();
    }

    public static ServiceApiFifteen getConfigService() {
        return getServiceApiFifteen();
    }

    /**
     * These aliases return the ServiceApiSixteen built from DirectApiConfig. Despite the shared
     * name, this getSearchApi is unrelated to ServiceLocator2.getSearchApi, which returns a
     * SearchApi from RetrofitManager.
     */
    public static ServiceApiSixteen getRelatedContentApi() {
        return getServiceApiSixteen();
    }

    public static ServiceApiSixteen getRecommendService() {
        return getServiceApiSixteen();
    }

    public static ServiceApiSixteen getSearchApi() {
        return getServiceApiSixteen();
    }

}
