/*
 * Wraps the service calls for user location, PHM page data, login route and launcher list. Each
 * call becomes an Observable that runs on the RxJava io scheduler and delivers results on the
 * Android main thread. No method subscribes: each returns the chain, and the caller decides when
 * to subscribe, how to handle errors and when to dispose. Each method defers to a Robust hot patch
 * when one supports the call.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.LoginPHSRouteEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.retrofit.entity.QueryPHMLauncherListEntity;
import gmcc.g5.retrofit.entity.phm.UserLocalEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public class PhmRepository extends DisposableHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<UserLocalEntity> getUserLocal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6106, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Sends an empty parameter map as the request body.
        RequestBody body = RequestParams.toRequestBody(new HashMap<>());
        // subscribeOn moves the call off the subscribing thread; observeOn delivers onNext and
        // onError on the main thread, so subscribers can touch views.
        return ServiceLocatorExtra.getUserService().queryUserLocal(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PHMEntity> getPhm(String phmCacheId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phmCacheId}, this, changeQuickRedirect, false, 6107, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // phmCacheId goes to the service unchanged.
        return ServiceLocator2.getPhmService().getPhm(phmCacheId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LoginPHSRouteEntity> getLoginRoute() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6108, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return ServiceLocator2.getPhmService().getLoginRoute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QueryPHMLauncherListEntity> queryLauncherList(String param, @Body RequestBody body) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param, body}, this, changeQuickRedirect, false, 6109, new Class[]{String.class, RequestBody.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // param and the prebuilt body are passed through as given.
        return ServiceLocator2.getPhmService().queryLauncherList(param, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
