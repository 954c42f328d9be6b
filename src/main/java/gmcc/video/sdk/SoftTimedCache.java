/*
 * Keeps values in a static HashMap keyed by string, each wrapped in a SoftReference to a
 * CacheEntry holding an absolute expiry time in milliseconds. put computes that time from now plus
 * the timeout, and get returns the value only while the entry is still reachable and unexpired.
 * Entries are lost when the garbage collector clears them or when get finds them expired.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * App business级别时效性缓存
 */
public class SoftTimedCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HashMap<String, SoftReference<CacheEntry>> cache = new HashMap<>();

    public static class CacheEntry {
        public long expireTime;
        public Object value;

        public CacheEntry(long expireTime2, Object value2) {
            this.expireTime = expireTime2;
            this.value = value2;
        }
    }

    public static void put(String key, Object value, int expireMinutes) {
        if (!PatchProxy.proxy(new Object[]{key, value, new Integer(expireMinutes)}, (Object) null, changeQuickRedirect, true, 1610, new Class[]{String.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            put(key, value, expireMinutes, TimeUnit.MINUTES);
        }
    }

    public static void put(String key, Object value, int timeout, TimeUnit unit) {
        if (!PatchProxy.proxy(new Object[]{key, value, new Integer(timeout), unit}, (Object) null, changeQuickRedirect, true, 1612, new Class[]{String.class, Object.class, Integer.TYPE, TimeUnit.class}, Void.TYPE).isSupported) {
            long currMillis = System.currentTimeMillis();
            // For example, a timeout of 5 minutes at time T stores T + 300000. A zero or negative
            // timeout stores an entry that get already treats as expired, and putting the same key
            // again replaces the old entry.
            cache.put(key, new SoftReference(new CacheEntry(unit.toMillis((long) timeout) + currMillis, value)));
        }
    }

    public static Object get(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, (Object) null, changeQuickRedirect, true, 1614, new Class[]{String.class}, Object.class);
        if (proxy.isSupported) {
            return (Object) proxy.result;
        }
        SoftReference<CacheEntry> valueRef = (SoftReference) cache.get(key);
        if (valueRef == null) {
            return null;
        }
        CacheEntry entry = (CacheEntry) valueRef.get();
        if (entry == null) {
            return null;
        }
        // The comparison is strict, so at exactly expireTime the value is no longer returned. An
        // expired entry is removed from the map, while one cleared by the collector stays in the
        // map until its key is overwritten.
        if (entry.expireTime > System.currentTimeMillis()) {
            return entry.value;
        }
        cache.remove(key);
        return null;
    }
}
