/*
 * Sends a request for the full media list: a JSON body {"isReturnAllMedia":1} is posted to the URL
 * held in the app preferences through the content API, and the resulting stream is subscribed
 * through RxHelper's subscribeWithTag with the caller's observer and tag.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有媒体资源
 */
public class AllMediaApi extends RxHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void fetchAllMedia(DisposableObserver disposableObserver, Object obj) {
        // When a loaded Robust patch claims this method, the patched code runs instead and the
        // body below is skipped; the same guard opens the other methods.
        if (PatchProxy.proxy(new Object[]{disposableObserver, obj}, null, changeQuickRedirect, true, 2749, new Class[]{DisposableObserver.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isReturnAllMedia", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        subscribeWithTag(ServiceLocator2.getContentApi().queryAllMedia(ServiceLocator.getAppPrefs().getAllMediaUrl(), requestBody), disposableObserver, obj);
    }
}
