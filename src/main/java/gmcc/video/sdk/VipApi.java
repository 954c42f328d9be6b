/*
 * Wraps two VIP calls to the API service: fetching the user's VIP info and removing a VIP product.
 * Each request runs on the io scheduler and delivers its result on the main thread to an inner
 * CallbackObserver, which unwraps the G5BaseEntity envelope and forwards either onSuccess or
 * onError to the caller's observer. Both methods are static and share no state apart from the
 * patch hook.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.personal.PersonalVipInfoEntity;
import gmcc.g5.retrofit.entity.personal.VerticalVipInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VipApi {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class; the static methods pass null
     * as the instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void getVipInfo(final CallbackObserver<VerticalVipInfoEntity> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 2987, new Class[]{CallbackObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        // Guests get no request, and their callback is never called.
        if (LoginState.isGuest()) {
            return;
        }
        // The request body is built from an empty parameter map.
        Map<String, Object> params = new HashMap<>();
        ServiceLocatorExtra.getApiService().getVipInfo(RequestParams.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<G5BaseEntity<VerticalVipInfoEntity>>() {
                    @Override
                    public void onSuccess(G5BaseEntity<VerticalVipInfoEntity> vipInfoEntityG5BaseEntity) {
                        if (PatchProxy.proxy(new Object[]{vipInfoEntityG5BaseEntity}, this, changeQuickRedirect, false, 2989, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A success envelope without retObj is reported as an error that carries
                        // the server's message and code.
                        if (vipInfoEntityG5BaseEntity.retObj != null) {
                            callback.onSuccess(vipInfoEntityG5BaseEntity.retObj);
                        } else {
                            callback.onError(vipInfoEntityG5BaseEntity.retMsg, vipInfoEntityG5BaseEntity.retCode);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (PatchProxy.proxy(new Object[]{msg, new Integer(code)}, this, changeQuickRedirect, false, 2990, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        callback.onError(msg, code);
                    }
                });
    }

    /**
     * Removes the given product for the current user; the raw callback receives the whole
     * G5BaseEntity on success.
     */
    public static void removeVipProduct(PersonalVipInfoEntity entity, CallbackObserver callback) {
        if (PatchProxy.proxy(new Object[]{entity, callback}, null, changeQuickRedirect, true, 2988, new Class[]{PersonalVipInfoEntity.class, CallbackObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("userid", UserInfo.getUserId());
        request.put("removeproductcode", entity.getProductClassifyCode());
        request.put("productid", entity.getProductId());
        ServiceLocatorExtra.getApiService().removeVipProduct(RequestParams.toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<G5BaseEntity>() {
                    @Override
                    public void onSuccess(G5BaseEntity voidG5BaseEntity) {
                        if (PatchProxy.proxy(new Object[]{voidG5BaseEntity}, this, changeQuickRedirect, false, 2991, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only retCode 0 counts as success.
                        if (voidG5BaseEntity.retCode == 0) {
                            callback.onSuccess(voidG5BaseEntity);
                        } else {
                            // Other codes go through this observer's own onError with code -1, so
                            // the caller sees the server's message but not its code.
                            onError(voidG5BaseEntity.retMsg, -1);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (PatchProxy.proxy(new Object[]{msg, new Integer(code)}, this, changeQuickRedirect, false, 2992, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        callback.onError(msg, code);
                    }
                });
    }
}
