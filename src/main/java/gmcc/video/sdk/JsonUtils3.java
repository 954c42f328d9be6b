/*
 * Guards puts into an org.json JSONObject. Both methods first offer the call to the Robust patch
 * hook. They then refuse a null root, an empty key or a null value by logging a Throwable and
 * returning. Otherwise they put the value under the key, and any JSONException is logged rather
 * than rethrown, so callers never see a failure.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: JsonUtils3
 * @Description: util class about putting parameters into JSONObject
 */
public class JsonUtils3 {
    /**
     * Robust patch hook; when a patch answers PatchProxy.proxy with isSupported, the method
     * returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @return void
     * @Method: putValue
     * @Description: put params value into JSONObject
     */
    public static void putValue(JSONObject root, String key, Object object) {
        if (PatchProxy.proxy(new Object[]{root, key, object}, null, changeQuickRedirect, true, 3792, new Class[]{JSONObject.class, String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null value is refused rather than passed on, so this cannot be used to remove an
        // existing key; root is left unchanged.
        if (root == null || TextUtils.isEmpty(key) || object == null) {
            Logger3.logError("JsonUtils", new Object[]{new Throwable(" put params is null")});
            return;
        }
        try {
            root.put(key, object);
        } catch (JSONException e) {
            Logger3.logError("JsonUtils", new Object[]{e});
        }
    }

    public static void putJsonObject(JSONObject root, String key, JSONObject serRoot) {
        if (PatchProxy.proxy(new Object[]{root, key, serRoot}, null, changeQuickRedirect, true, 3794, new Class[]{JSONObject.class, String.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (serRoot == null || root == null || TextUtils.isEmpty(key)) {
            Logger3.logError("JsonUtils", new Object[]{new Throwable(" put params is null")});
            return;
        }
        try {
            root.put(key, serRoot);
        } catch (JSONException e) {
            Logger3.logError("JsonUtils", new Object[]{e});
        }
    }
}
