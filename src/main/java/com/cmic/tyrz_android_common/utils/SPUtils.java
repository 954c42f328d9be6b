/*
 * Caches one wrapper per preferences file name in a static map, so every caller that uses the same
 * name shares one SharedPreferences handle. Reads and writes go straight through to that handle.
 * String writes can choose commit or apply; int writes always apply.
 */
package com.cmic.tyrz_android_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One SharedPreferences file per name, opened on the application that utilcode's Utils finds.
 */
public class SPUtils {

    private static final Map<String, SPUtils> INSTANCES = new ConcurrentHashMap<>();

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        // Double-checked lookup: the lock-free get serves the common case, and the second get
        // under the lock stops two threads from both creating a wrapper for a new name.
        SPUtils instance = INSTANCES.get(name);
        if (instance == null) {
            synchronized (SPUtils.class) {
                instance = INSTANCES.get(name);
                if (instance == null) {
                    instance = new SPUtils(name);
                    INSTANCES.put(name, instance);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    /**
     * isCommit writes synchronously; otherwise the write is applied in the background.
     */
    public void put(String key, String value, boolean isCommit) {
        SharedPreferences.Editor editor = sp.edit().putString(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            // apply updates the in-memory values at once, so a following getString sees the new
            // value before it reaches disk.
            editor.apply();
        }
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
