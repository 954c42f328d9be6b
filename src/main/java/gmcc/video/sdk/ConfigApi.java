/*
 * Fetches configuration sets for the given keys. The keys string goes into a map under the key
 * keys and is turned into a request body. That body is passed to the config service's
 * queryConfigSet, and the resulting Observable is subscribed through RxHelper.subscribeSimple with
 * the caller's observer.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.evledex.commonmodel.bean.NewConfigSet;

import gmcc.g5.retrofit.entity.G5BaseEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 配置类接口
 */

public class ConfigApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No retCode check happens here. How a failing response reaches the caller depends only on
     * subscribeSimple and the supplied observer.
     */
    public static void getConfig(String keys,
                                 ExceptionObserver<G5BaseEntity<NewConfigSet>> exceptionObserver) {
        if (PatchProxy.proxy(new Object[]{keys, exceptionObserver}, null, changeQuickRedirect, true, 3664, new Class[]{String.class, ExceptionObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("keys", keys);
        RequestBody requestBody = RequestParams.toRequestBody(map);
        Observable<G5BaseEntity<NewConfigSet>> observable = ServiceLocatorExtra.getConfigService().queryConfigSet(requestBody);
        RxHelper.subscribeSimple(observable, exceptionObserver);
    }
}
