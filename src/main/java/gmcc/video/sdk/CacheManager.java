/*
 * Gates a URL-response cache behind a process-wide singleton. read and write run a fixed order of
 * checks: the initialized flag, then the closed flag, then the storage's running state. The first
 * check that fails returns a numeric status code, and only when every check passes does the call
 * go to UrlCacheManager. All three data methods are synchronized on the singleton, so the checks
 * and the storage call happen as one step per caller.
 */
package gmcc.video.sdk;

import java.util.ArrayList;

/**
 * 本地存储管理模块
 */
public class CacheManager {

    private static CacheManager INSTANCE = new CacheManager();

    private final String TAG = "p";
    /**
     * Created lazily by write; read uses this field as it stands and does not create it.
     */
    private UrlCacheManager storage = null;
    private boolean initialized = false;
    private boolean closed = false;

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CacheManager();
        }
        return INSTANCE;
    }

    /**
     * 获取缓存的URL列表，未初始化时返回 null
     */
    public synchronized ArrayList<String> getCachedUrls() {
        ArrayList<String> srvs = new ArrayList<>();

        if (!initialized) {
            Logger2.error(TAG, "return code is 1000014msasdk should Initialize first!!");

            return null;
        }
        // Falls back to the empty list built above when the registry has no shared config, so
        // callers get null only before initialization.
        return ServiceRegistry.getInstance().getSharedConfig() != null ? ServiceRegistry.getInstance().getSharedConfig().names : srvs;
    }

    /**
     * 读取缓存的结果以及缓存值
     *
     * @param rowResult 是否检查缓存过期
     */
    public synchronized CacheResult read(String url, String urlBody, ReportCallback callback, boolean rowResult) {
        CacheResult result = new CacheResult();
        Logger2.debug(TAG, "Enter [read] url = " + url + ", urlBody = " + urlBody + ", checkExpired=" + (rowResult ? "true" : "false"));

        if (!initialized) {
            Logger2.error(TAG, "return code is 1000014msasdk should Initialize first!");
            result.setCode(1000014);
            return result;
        }

        if (!closed) {
            Logger2.error(TAG, "return code is 1000027msasdk have been closed!");
            result.setCode(1000027);
            return result;
        }


        if (!storage.isRunning()) {
            Logger2.error(TAG, "return code is 1000016msasdk is in process");
            result.setCode(1000016);
            return result;
        }

        // The storage's result replaces the locally built one; rowResult is passed through
        // unchanged as the expiry-check flag.
        result = storage.getFromCache(url, urlBody, callback, rowResult);

        return result;
    }

    /**
     * 写入缓存
     *
     * @return 1000014/1000027/1000016/1000001，或写入的结果码
     */
    public synchronized int write(String url, String urlBody, String source) {
        if (!initialized) {
            return 1000014;
        }


        if (!closed) {
            return 1000027;
        }

        if (storage == null) {
            storage = new UrlCacheManager();
        }

        // Guarding on the log level skips building this message, and the getDiskSize and
        // getMemSize calls, when debug output is off.
        if (Logger2.isEnabled(0)) {
            Logger2.debug(TAG, "Enter [write] url = " + url + ", urlBody = " + urlBody + ", bufferSize=" + (source == null ? 0 : source.length()) + ", diskSize=" + storage.getDiskSize() + ", memSize=" + storage.getMemSize());
        }


        if (!storage.isRunning()) {
            return 1000016;
        }


        // Null and empty bodies are both rejected with 1000001, but only after the state checks,
        // so a state error takes precedence over a bad body.
        if (source == null || source.length() == 0) {
            return 1000001;
        }

        int returncode = storage.cacheResponse(url, urlBody, source);

        Logger2.debug(TAG, "Enter [write] write is finished, returncode is " + returncode);

        return returncode;
    }

}
