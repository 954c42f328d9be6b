/*
 * Sends cloud-movie order requests and reports each outcome to a ResultCallback2. Each public
 * method puts its arguments into a map and turns it into a request body through RequestParams. It
 * then calls the matching method of ServiceLocatorExtra.getCloudMovieService(), runs the request
 * on the IO scheduler and delivers the results on the Android main thread. An anonymous
 * CallbackObserver passes onBegin through. It treats a response whose retCode is not 0 as an error
 * by routing it to its own onError, and forwards only retCode 0 responses to onSuccess. The
 * callback may be null, and then nothing is forwarded.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.cloudmovie.BatchOrderListEntity;
import gmcc.g5.retrofit.entity.cloudmovie.CloudMovieOrderEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CloudMovieOrderApi {
    /**
     * Hook for Robust hot patches. Each static method below first asks PatchProxy whether a patch
     * takes over that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each argument is sent under a key with the same name as the parameter, and type goes into
     * the map as an Integer. The method returns once the subscription is set up, and the outcome
     * reaches callback later on the main thread.
     */
    public static void createOrder(String mediaid, String startime, String medianame, int type, String bill, String channelURL, String vodType,
                                   final ResultCallback2<G5BaseEntity<Object>> callback) {
        // If a hot patch handles this call, it takes over entirely and no request is sent.
        if (PatchProxy.proxy(new Object[]{mediaid, startime, medianame, type, bill, channelURL, vodType, callback}, null, changeQuickRedirect, true, 3650, new Class[]{String.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("mediaid", mediaid);
        map.put("startime", startime);
        map.put("medianame", medianame);
        map.put("type", type);
        map.put("bill", bill);
        map.put("channelURL", channelURL);
        map.put("vodType", vodType);
        // How the map is serialised into the body is up to RequestParams.toRequestBody. Keys whose
        // value is null are still present in the map at this point.
        RequestBody requestBody = RequestParams.toRequestBody(map);
        /**
         * subscribeOn 改变请求发起的线程，只有第一次调用的时候起作用，后面不用管
         * observeOn 改变其后面代码执行的线程，所以我们第二次改变仍去主线程
         */
        ServiceLocatorExtra.getCloudMovieService().setCloudMovieOrderState(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<G5BaseEntity<Object>>() {
            // The anonymous observer has its own patch hook, separate from the outer class's
            // field, so its three callbacks can be patched independently.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBegin(Disposable d) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3654, new Class[]{Disposable.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                // When callback is null, the Disposable is not handed on, so the caller has no
                // handle to cancel the request.
                if (callback != null) {
                    callback.onBegin(d);
                }
            }

            /**
             * @param t success()函数中返回的参数类型
             */
            @Override
            public void onSuccess(G5BaseEntity<Object> t) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 3655, new Class[]{G5BaseEntity.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                // Every response is logged here, before its retCode is looked at, whether it
                // succeeds or fails.
                Logger3.print("setCloudMovieOrderState=" + t.toString());
                // A response can arrive normally yet carry a failing retCode. Any value other than
                // 0, for example 1, goes to onError with the server's retMsg, so the caller sees
                // onSuccess only for retCode 0.
                if (t.retCode != 0) {
                    onError(t.retMsg, t.retCode);
                } else {
                    if (callback != null) {
                        callback.onSuccess(t);
                    }
                }
            }

            /**
             * 回调出错调用此方法
             *
             * @param message 错误信息描述
             * @param code    错误code
             */
            @Override
            public void onError(String message, int code) {
                // This is also reached from onSuccess when retCode is not 0, so business failures
                // and any failures CallbackObserver reports here share one path to the callback.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, code}, this, changeQuickRedirect, false, 3656, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.onError(message, code);
                }
            }
        });
    }

    /**
     * The parameter map is left empty, so the body carries no fields. Results follow the same
     * retCode 0 rule as createOrder.
     */
    public static void getOrderList(final ResultCallback2<CloudMovieOrderEntity> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 3652, new Class[]{ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap();
        RequestBody requestBody = RequestParams.toRequestBody(map);
        /**
         * subscribeOn 改变请求发起的线程，只有第一次调用的时候起作用，后面不用管
         * observeOn 改变其后面代码执行的线程，所以我们第二次改变仍去主线程
         */
        ServiceLocatorExtra.getCloudMovieService().getOrderList(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<CloudMovieOrderEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBegin(Disposable d) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3657, new Class[]{Disposable.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.onBegin(d);
                }
            }

            /**
             * @param t success()函数中返回的参数类型
             */
            @Override
            public void onSuccess(CloudMovieOrderEntity t) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 3658, new Class[]{CloudMovieOrderEntity.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                // Logged before the retCode check, as in createOrder.
                Logger3.print("getOrderList=" + t.toString());
                if (t.retCode != 0) {
                    onError(t.retMsg, t.retCode);
                } else {
                    if (callback != null) {
                        callback.onSuccess(t);
                    }
                }
            }

            /**
             * 回调出错调用此方法
             *
             * @param message 错误信息描述
             * @param code    错误code
             */
            @Override
            public void onError(String message, int code) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, code}, this, changeQuickRedirect, false, 3659, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.onError(message, code);
                }
            }
        });
    }

    /**
     * ids is passed through unchanged under the key ids. Whatever format the server expects for
     * several identifiers must already be in this one string.
     */
    public static void getBatchOrderList(String ids, final ResultCallback2<BatchOrderListEntity> callback) {
        if (PatchProxy.proxy(new Object[]{ids, callback}, null, changeQuickRedirect, true, 3653, new Class[]{String.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("ids", ids);
        RequestBody requestBody = RequestParams.toRequestBody(map);
        /**
         * subscribeOn 改变请求发起的线程，只有第一次调用的时候起作用，后面不用管
         * observeOn 改变其后面代码执行的线程，所以我们第二次改变仍去主线程
         */
        ServiceLocatorExtra.getCloudMovieService().getBatchOrderList(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<BatchOrderListEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onBegin(Disposable d) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3660, new Class[]{Disposable.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.onBegin(d);
                }
            }

            /**
             * @param t success()函数中返回的参数类型
             */
            @Override
            public void onSuccess(BatchOrderListEntity t) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 3661, new Class[]{BatchOrderListEntity.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                Logger3.print("getBatchOrderList=" + t.toString());
                // Same split as the other two methods: only retCode 0 reaches callback.onSuccess,
                // and everything else becomes onError with retMsg.
                if (t.retCode != 0) {
                    onError(t.retMsg, t.retCode);
                } else {
                    if (callback != null) {
                        callback.onSuccess(t);
                    }
                }
            }

            /**
             * 回调出错调用此方法
             *
             * @param message 错误信息描述
             * @param code    错误code
             */
            @Override
            public void onError(String message, int code) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, code}, this, changeQuickRedirect, false, 3662, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.onError(message, code);
                }
            }
        });
    }
}
