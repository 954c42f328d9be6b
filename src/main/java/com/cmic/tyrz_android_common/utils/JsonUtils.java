/*
 * Builds an org.json object from a map and skips entries it cannot store; getJsonFromObjectMap is
 * a second name for the same conversion.
 */
package com.cmic.tyrz_android_common.utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map 转 JSON
 */
public class JsonUtils {

    /**
     * One JSON member per entry; null keys and values are left out. Values that are JSONObject or
     * JSONArray stay nested objects.
     */
    public static JSONObject getJsonObjectFromMap(Map<String, ?> map) {
        JSONObject json = new JSONObject();
        // A null map gives an empty object, not null.
        if (map == null) {
            return json;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            try {
                // put throws for non-finite numbers such as NaN; that entry is logged and skipped,
                // and the remaining entries are still added.
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                RzLogUtils.e("JsonUtils", e);
            }
        }
        return json;
    }

    public static JSONObject getJsonFromObjectMap(Map<String, ?> map) {
        return getJsonObjectFromMap(map);
    }
}
