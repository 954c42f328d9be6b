// Stand-in for utilcode's CacheUtils (not the real library): the served utilcodex has no
// CacheUtils, so every call hands on to its CacheDiskUtils for the same cache name.
package com.blankj.utilcode.util;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * Each getInstance call wraps CacheDiskUtils in a new CacheUtils, unlike utilcode's own
 * CacheUtils, which keeps one instance per cache in a map.
 */
public final class CacheUtils {
    private final CacheDiskUtils disk;

    private CacheUtils(CacheDiskUtils disk) {
        this.disk = disk;
    }

    public static CacheUtils getInstance() {
        return new CacheUtils(CacheDiskUtils.getInstance());
    }

    public static CacheUtils getInstance(String cacheName) {
        return new CacheUtils(CacheDiskUtils.getInstance(cacheName));
    }

    public void put(String key, String value) {
        disk.put(key, value);
    }

    public void put(String key, byte[] value) {
        disk.put(key, value);
    }

    public void put(String key, Parcelable value) {
        disk.put(key, value);
    }

    public void put(String key, Serializable value) {
        disk.put(key, value);
    }

    public String getString(String key) {
        return disk.getString(key);
    }

    public String getString(String key, String defaultValue) {
        return disk.getString(key, defaultValue);
    }

    public byte[] getBytes(String key) {
        return disk.getBytes(key);
    }

    public <T> T getParcelable(String key, Parcelable.Creator<T> creator) {
        return disk.getParcelable(key, creator);
    }

    public Object getSerializable(String key) {
        return disk.getSerializable(key);
    }

    public boolean remove(String key) {
        return disk.remove(key);
    }
}
