/*
 * Holds a string-keyed bag of mixed values in a ConcurrentHashMap with typed put and get helpers,
 * so one bundle can be filled and read from several threads. Puts skip a null key, and for strings
 * and byte arrays a null value too, because the map rejects nulls. Typed gets return the caller's
 * default when the key is null or absent, and otherwise cast whatever is stored, so a key must be
 * read with the same type it was put with.
 */
package com.cmic.tyrz_android_common.utils;

import java.io.Serializable;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentBundle implements Serializable {

    private static final int EMPTY_INT = 0;
    private static final String EMPTY_STRING = "";


    /**
     * Backing map; getValue hands it out directly and the map constructor adopts the caller's map,
     * so changes through either reference are seen by both.
     */
    private ConcurrentHashMap<String, Object> mConcurrentHashMap;

    public ConcurrentBundle() {
        mConcurrentHashMap = new ConcurrentHashMap<>(64);
    }

    public ConcurrentBundle(int capacity) {
        mConcurrentHashMap = new ConcurrentHashMap<>(capacity);
    }

    public ConcurrentBundle(ConcurrentHashMap<String, Object> map) {
        this.mConcurrentHashMap = map;
    }

    @Override
    public ConcurrentBundle clone() {
        // Copies the entries into a new map, so the clone's keys are independent, but values such
        // as byte arrays are shared with the original.
        return new ConcurrentBundle(getCloneValue());
    }

    public ConcurrentHashMap<String, Object> getCloneValue() {

        ConcurrentHashMap<String, Object> result = new ConcurrentHashMap<>();

        Set<String> keys = mConcurrentHashMap.keySet();
        // Iteration over a ConcurrentHashMap key set is weakly consistent, so puts made during the
        // copy may or may not appear in the result.
        for (String key : keys) {
            Object value = mConcurrentHashMap.get(key);
            result.put(key, value);
        }
        return result;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (key != null && mConcurrentHashMap.containsKey(key)) {
             // Unboxing a stored value of another type throws ClassCastException. getInt and
             // getLong cast the same way, so a value put with putInt cannot be read back with
             // getLong.
             return (boolean) mConcurrentHashMap.get(key);
        }
        return defaultValue;
    }

    public byte[] getByteArray(String key) {
        if (key == null) {
            return null;
        }
        return (byte[]) mConcurrentHashMap.get(key);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        if (key != null && mConcurrentHashMap.containsKey(key)) {
            return (int) mConcurrentHashMap.get(key);
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        if (key != null && mConcurrentHashMap.containsKey(key)) {
            return (long) mConcurrentHashMap.get(key);
        }
        return defaultValue;
    }


    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        if (key != null && mConcurrentHashMap.containsKey(key)) {
            return (String) mConcurrentHashMap.get(key);
        }
        return defaultValue;
    }

    public ConcurrentHashMap<String, Object> getValue() {
        return mConcurrentHashMap;
    }

    public void putBoolean(String key, boolean value) {
        if (key != null) {
            mConcurrentHashMap.put(key, value);
        }
    }

    public void putByteArray(String key, byte[] value) {
        if (key != null && value != null) {
            mConcurrentHashMap.put(key, value);
        }
    }

    public void putInt(String key, int value) {
        if (key != null) {
            mConcurrentHashMap.put(key, value);
        }
    }

    public void putLong(String key, long value) {
        if (key != null) {
            mConcurrentHashMap.put(key, value);
        }
    }

    public void putString(String key, String value) {
        if (key != null && value != null) {
            mConcurrentHashMap.put(key, value);
        }
    }


}
