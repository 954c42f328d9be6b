/*
 * A process-wide singleton that holds a lazily created shared PageStats and a concurrent map of
 * PageStateCache entries keyed by a type string.
 */
package gmcc.video.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry {
    private static ServiceRegistry instance = new ServiceRegistry();
    private Map<String, PageStateCache> entries = new ConcurrentHashMap<>();
    public PageStateCache.PageStats sharedConfig = null;

    public static ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }

    private ServiceRegistry() {
    }


    /**
     * Created on the first call, after which the same object is returned; the field is public, so
     * callers can also read or replace it directly.
     */
    public PageStateCache.PageStats getSharedConfig() {
        if (sharedConfig == null) {
            sharedConfig = new PageStateCache.PageStats();
        }
        return sharedConfig;
    }

    public PageStateCache getEntry(String type) {
        // An unknown type yields null; ConcurrentHashMap rejects null keys, so a null type throws.
        if (!entries.containsKey(type)) {
            return null;
        }
        return entries.get(type);
    }
}
