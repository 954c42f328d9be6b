/*
 * Every entry lives in one private SharedPreferences file. The save methods take raw JSON strings
 * and store them unchecked, using apply(), which writes to disk asynchronously. The getters parse
 * with a fresh Gson whose date format is yyyy-MM-dd HH:mm:ss and return LoginContext or
 * TokenResponse, or null.
 */
package com.bratevel.parent.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;
import com.bratevel.parent.vo.LoginContext;
import com.bratevel.parent.vo.TokenResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Keeps the login JSON, the token JSON and the permissions the user refused for ever in the app's
 * SharedPreferences, so a restart can log in again and skip hopeless permission requests.
 */
public class LocalCacheUtil {

    private static final String PREFS_NAME = "local_cache";
    private static final String KEY_LOGIN_INFO = "LOGIN_INFO";
    private static final String KEY_TOKEN = "LOGIN_TOKEN";
    private static final String KEY_REJECT_FOREVER = "REJECT_FOREVER_PERMISSIONS";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Parses stored JSON; a missing or unreadable entry gives null.
     */
    private static <T> T read(Context context, String key, Class<T> type) {
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // Dates in the stored JSON must use this pattern. A mismatch, like any parse error, is
            // caught and gives null, the same as a missing entry.
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveLoginInfo(Context context, String loginInfo) {
        // Putting null removes the key, so the next getLoginInfo returns null. saveToken works the
        // same way.
        prefs(context).edit().putString(KEY_LOGIN_INFO, loginInfo).apply();
    }

    public static LoginContext getLoginInfo(Context context) {
        return read(context, KEY_LOGIN_INFO, LoginContext.class);
    }

    public static void saveToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public static TokenResponse getToken(Context context) {
        return read(context, KEY_TOKEN, TokenResponse.class);
    }

    /**
     * Replaces the stored list with the given one (duplicates are dropped).
     */
    public static void cacheRejectForeverPermissions(Context context, List<String> permissions) {
        // The set also loses the list's order, so a later read may return the entries in any
        // order.
        prefs(context).edit().putStringSet(KEY_REJECT_FOREVER, new HashSet<>(permissions)).apply();
    }

    /**
     * A new, modifiable list; callers add to it and store it back.
     */
    public static List<String> getRejectForeverPermissions(Context context) {
        // Android forbids changing the set that getStringSet returns, so it is copied into a new
        // list before callers add to it.
        return new ArrayList<>(prefs(context).getStringSet(KEY_REJECT_FOREVER, new HashSet<>()));
    }
}
