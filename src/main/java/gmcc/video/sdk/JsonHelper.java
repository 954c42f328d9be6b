/*
 * Wraps JSONObject.put so callers need no try/catch; on a JSONException, for example for a NaN
 * number, the error is logged and the key is left unset.
 */
package gmcc.video.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject 写入，出错时只记日志
 */
public class JsonHelper {

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger3.logError("[JsonHelper] put " + key, e);
        }
    }
}
