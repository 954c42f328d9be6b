/*
 * Wraps one private SharedPreferences file as a process-wide singleton that stores and reads
 * values, with each value's Java type picking the matching typed setter or getter. The first
 * context passed to getInstance fixes the backing file for the life of the process.
 */
package com.cmic.data.sdk.log;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreferences操作
 *
 */
public class ConfigStore {

    private static ConfigStore instance = null;

    private SharedPreferences prefs;

    protected ConfigStore(Context ctx) {
        // The first caller must pass a non-null context, because prefs is only assigned here and
        // the kept instance is never rebuilt.
        if (ctx != null)
            prefs = ctx.getSharedPreferences("mm_sdk_config_cmcc_tracking_android_1.4.0", Context.MODE_PRIVATE);
    }

    protected static synchronized ConfigStore getInstance(Context ctx) {
        if (instance == null) {
            instance = new ConfigStore(ctx);
        }
        return instance;
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Values of any other type, such as Double or null, fall through every branch, and apply
        // then commits nothing.
        if (value instanceof Long) {
            editor.putLong(key,(Long)value);
        } else if (value instanceof String) {
            editor.putString(key,(String)value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key,(Boolean)value);
        } else if (value instanceof Integer) {
            editor.putInt(key,(Integer)value);
        } else if (value instanceof Float) {
            editor.putFloat(key,(Float)value);
        }
        editor.apply();
    }

    public Object getValue(String key, Object defValue) {
        // The default's runtime type chooses the getter, so getValue("mm_aid", "") reads a String;
        // any other default type, including null, returns null.
        if (defValue instanceof Long) {
            return prefs.getLong(key,(Long)defValue);
        } else if (defValue instanceof String) {
            return prefs.getString(key,(String)defValue);
        } else if (defValue instanceof Boolean) {
            return prefs.getBoolean(key,(Boolean)defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key,(Integer)defValue);
        } else if (defValue instanceof Float) {
            return prefs.getFloat(key,(Float)defValue);
        }
        return null;
    }

}
