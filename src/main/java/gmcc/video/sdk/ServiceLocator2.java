/*
 * Caches one Retrofit service proxy per API interface, each created from the RetrofitManager
 * singleton. All of them use its route-URL Retrofit except the remote ServiceApiOne, which uses
 * the fixed remote Retrofit. Each getter uses double-checked locking on a volatile static field
 * with one shared lock, so concurrent first calls create a single proxy. clearCache nulls most
 * caches so the next getters rebuild from whatever Retrofit RetrofitManager holds then, which is
 * the step needed after RetrofitManager.reinitialize. Several named getters are aliases that
 * return an existing cached proxy.
 */
package gmcc.video.sdk;

/**
 * <p>服务定位器，缓存由 RetrofitManager 创建的 service 实例</p>
 */
public class ServiceLocator2 {

    /**
     * One lock guards every cache here, so a slow first creation of one service delays first
     * creations of the others. Caches that are already filled are read without locking.
     */
    protected static final Object lock = new Object();

    private volatile static SupplementApi supplementApiCache;

    private volatile static AuxiliaryApi auxiliaryApiCache;

    /**
     * 清除缓存的 service 实例（BookmarkApi 的缓存不清除）
     */
    public static void clearCache() {
        // After this, getBookmarkApi keeps returning a proxy bound to the Retrofit that existed
        // when it was first made, even across RetrofitManager.reinitialize.
        serviceApiOneCache = null;
        remoteServiceApiOneCache = null;
        vodApiCache = null;
        playChannelApiCache = null;
        serviceApiFourCache = null;
        searchApiCache = null;
        supplementApiCache = null;
        phmApiCache = null;
        auxiliaryApiCache = null;
    }

    private volatile static ServiceApiOne serviceApiOneCache;

    /**
     * The first call may construct RetrofitManager and both of its Retrofit objects. If that
     * failed, createService throws a NullPointerException, nothing is cached, and the next call
     * tries again.
     */
    public static ServiceApiOne getServiceApiOne() {
        if (serviceApiOneCache == null) {
            synchronized (lock) {
                if (serviceApiOneCache == null) {
                    serviceApiOneCache = RetrofitManager.getInstance().createService(ServiceApiOne.class);
                }
            }
        }
        return serviceApiOneCache;
    }

    private volatile static ServiceApiOne remoteServiceApiOneCache;

    /**
     * Uses createRemoteService, so this proxy targets the fixed remote host rather than the route
     * URL. It has its own cache even though it shares the ServiceApiOne interface.
     */
    public static ServiceApiOne getRemoteServiceApiOne() {
        if (remoteServiceApiOneCache == null) {
            synchronized (lock) {
                if (remoteServiceApiOneCache == null) {
                    remoteServiceApiOneCache = RetrofitManager.getInstance().createRemoteService(ServiceApiOne.class);
                }
            }
        }
        return remoteServiceApiOneCache;
    }

    private volatile static VodApi vodApiCache;

    public static VodApi getVodApi() {
        if (vodApiCache == null) {
            synchronized (lock) {
                if (vodApiCache == null) {
                    vodApiCache = RetrofitManager.getInstance().createService(VodApi.class);
                }
            }
        }
        return vodApiCache;
    }

    private volatile static PlayChannelApi playChannelApiCache;

    public static PlayChannelApi getPlayChannelApi() {
        if (playChannelApiCache == null) {
            synchronized (lock) {
                if (playChannelApiCache == null) {
                    playChannelApiCache = RetrofitManager.getInstance().createService(PlayChannelApi.class);
                }
            }
        }
        return playChannelApiCache;
    }

    private volatile static ServiceApiFour serviceApiFourCache;

    public static ServiceApiFour getServiceApiFour() {
        if (serviceApiFourCache == null) {
            synchronized (lock) {
                if (serviceApiFourCache == null) {
                    serviceApiFourCache = RetrofitManager.getInstance().createService(ServiceApiFour.class);
                }
            }
        }
        return serviceApiFourCache;
    }

    private volatile static SearchApi searchApiCache;

    public static SearchApi getSearchApi() {
        if (searchApiCache == null) {
            synchronized (lock) {
                if (searchApiCache == null) {
                    searchApiCache = RetrofitManager.getInstance().createService(SearchApi.class);
                }
            }
        }
        return searchApiCache;
    }

    private volatile static PhmApi phmApiCache;

    public static PhmApi getPhmApi() {
        if (phmApiCache == null) {
            synchronized (lock) {
                if (phmApiCache == null) {
                    phmApiCache = RetrofitManager.getInstance().createService(PhmApi.class);
                }
            }
        }
        return phmApiCache;
    }

    private volatile static BookmarkApi bookmarkApiCache;

    /**
     * Follows the same lazy pattern, but clearCache never resets this cache.
     */
    public static BookmarkApi getBookmarkApi() {
        if (bookmarkApiCache == null) {
            synchronized (lock) {
                if (bookmarkApiCache == null) {
                    bookmarkApiCache = RetrofitManager.getInstance().createService(BookmarkApi.class);
                }
            }
        }
        return bookmarkApiCache;
    }

    /**
     * 登录、心跳、订户、设备相关 VSP 接口
     */
    public static ServiceApiOne getApiService() {
        return getServiceApiOne();
    }

    /**
     * Returns the very same cached object as getApiService and getServiceApiOne. The alias adds no
     * cache of its own, so clearCache resets all three together.
     */
    public static ServiceApiOne getSubscriberApi() {
        return getServiceApiOne();
    }

    /**
     * getVodService and getContentApi both return the ServiceApiFour cache, and getLiveService
     * below returns the PlayChannelApi cache.
     */
    public static ServiceApiFour getVodService() {
        return getServiceApiFour();
    }

    public static ServiceApiFour getContentApi() {
        return getServiceApiFour();
    }

    public static PlayChannelApi getLiveService() {
        return getPlayChannelApi();
    }

    /**
     * Returns a SupplementApi held in supplementApiCache, which is separate from the PhmApi that
     * getPhmApi caches in phmApiCache.
     */
    public static SupplementApi getPhmService() {
        if (supplementApiCache == null) {
            synchronized (lock) {
                if (supplementApiCache == null) {
                    supplementApiCache = RetrofitManager.getInstance().createService(SupplementApi.class);
                }
            }
        }
        return supplementApiCache;
    }

    /**
     * Returns an AuxiliaryApi with its own cache, and clearCache resets it like the others.
     */
    public static AuxiliaryApi getSubjectApi() {
        if (auxiliaryApiCache == null) {
            synchronized (lock) {
                if (auxiliaryApiCache == null) {
                    auxiliaryApiCache = RetrofitManager.getInstance().createService(AuxiliaryApi.class);
                }
            }
        }
        return auxiliaryApiCache;
    }

}
