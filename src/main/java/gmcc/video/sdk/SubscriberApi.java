/*
 * Wraps the subscriber-binding and device REST calls from ServiceLocator2's API service, and sets
 * up the XMPP channel used to reach the bound screen. Request bodies are JSON, built either by
 * RequestParams.toRequestBody from a map or by buildSubscriberBody. Most calls subscribe through
 * RxHelper.subscribeWithTag with the caller's observer and activity. Several flows start with
 * queryBindedSubscriber and feed its first bound subscriber id into a second request.
 * sendOttMessage chains the bound-subscriber, device-list and XMPP send steps by nesting
 * observers. initCustomizeConfig initializes XmppManager from the fetched configuration, and
 * ensureSubscriber reruns it while SubscriberState reports not ready.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.base.BaseActivity;

import gmcc.g5.farscreen.FarScreenGuideActivity;
import gmcc.g5.retrofit.entity.G5HwBaseEntity;
import gmcc.g5.retrofit.entity.QueryBindedSubscriberEntity;
import gmcc.g5.retrofit.entity.QueryCustomizeConfigBean;
import gmcc.g5.retrofit.entity.QueryDeviceListEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubscriberApi {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The empty if-branch means a patch already handled the call; only otherwise is the request
     * built and sent.
     */
    public static void unbindSubscriber(final String unbindNumber, final DisposableObserver<G5HwBaseEntity> observer, BaseActivity activity){
        if(PatchProxy.proxy(new Object[]{unbindNumber, observer, activity}, (Object)null, changeQuickRedirect, true, 2613, new Class[]{String.class, DisposableObserver.class, BaseActivity.class}, Void.TYPE).isSupported) {
        } else {
            HashMap<String, Object> params = new HashMap();
            // The only field is targetSubscriberId. The response reaches observer, and activity is
            // passed along to RxHelper.subscribeWithTag.
            params.put("targetSubscriberId", unbindNumber);
            RequestBody body = RequestParams.toRequestBody(params);
            RxHelper.subscribeWithTag(ServiceLocator2.getApiService().unbindSubscriber(body), observer, activity);
        }
    }

    public static void cancelSubscriber(final String cancelNumber, final DisposableObserver<G5HwBaseEntity> observer, BaseActivity activity){
        if(PatchProxy.proxy(new Object[]{cancelNumber, observer, activity}, (Object)null, changeQuickRedirect, true, 2614, new Class[]{String.class, DisposableObserver.class, BaseActivity.class}, Void.TYPE).isSupported) {
        } else {
            HashMap<String, Object> params = new HashMap();
            params.put("targetSubscriberId", cancelNumber);
            RequestBody body = RequestParams.toRequestBody(params);
            // Sends the same targetSubscriberId body to the same unbindSubscriber endpoint as
            // unbindSubscriber, so the two methods produce identical requests.
            RxHelper.subscribeWithTag(ServiceLocator2.getApiService().unbindSubscriber(body), observer, activity);
        }
    }

    public static void queryBindedSubscriberById(final String targetSubscriberId, final DisposableObserver<G5HwBaseEntity> observer, BaseActivity activity){
        if(PatchProxy.proxy(new Object[]{targetSubscriberId, observer, activity}, (Object)null, changeQuickRedirect, true, 2615, new Class[]{String.class, DisposableObserver.class, BaseActivity.class}, Void.TYPE).isSupported) {
        } else {
            HashMap<String, Object> params = new HashMap();
            params.put("targetSubscriberId",targetSubscriberId );
            RequestBody body = RequestParams.toRequestBody(params);
            // Same body shape as above but posted to querySubscriber; the observer receives the
            // result typed as G5HwBaseEntity.
            RxHelper.subscribeWithTag(ServiceLocator2.getApiService().querySubscriber(body), observer, activity);
        }
    }

    public static void queryBindedSubscriber(final DisposableObserver<QueryBindedSubscriberEntity> observer, BaseActivity activity){
        if(PatchProxy.proxy(new Object[]{observer, activity}, (Object)null, changeQuickRedirect, true, 2616, new Class[]{DisposableObserver.class, BaseActivity.class}, Void.TYPE).isSupported) {
        } else {
            HashMap<String, Object> params = new HashMap();
            // No parameters are sent; the body is built from an empty map.
            RequestBody body = RequestParams.toRequestBody(params);
            RxHelper.subscribeWithTag(ServiceLocator2.getApiService().queryBindedSubscriber(body), observer, activity);
        }
    }

    public static void queryBindedSubscriberAndRequest(BaseActivity activity, final DisposableObserver<G5HwBaseEntity> observer){
        if(PatchProxy.proxy(new Object[]{activity, observer}, (Object)null, changeQuickRedirect, true, 2617, new Class[]{BaseActivity.class, DisposableObserver.class}, Void.TYPE).isSupported) {
        } else {
            HashMap<String, Object> params = new HashMap<>();
            RequestBody body = RequestParams.toRequestBody(params);
            RxHelper.subscribeWithTag(ServiceLocator2.getApiService().queryBindedSubscriber(body).flatMap(new Function<QueryBindedSubscriberEntity, ObservableSource<?>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public ObservableSource<?> apply(QueryBindedSubscriberEntity response) throws Exception {
                    // A patched apply returns its own source, which replaces the second request
                    // below.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2624, new Class[]{QueryBindedSubscriberEntity.class}, ObservableSource.class);
                    if(result.isSupported) {
                        return (ObservableSource)result.result;
                    } else {
                        // Continues only when retCode is 0 and at least one subscriber is bound.
                        // Only the first entry is used, so with bound subscribers [a, b] only a is
                        // queried, and the observer sees the querySubscriber result rather than
                        // the binding list.
                        if(response.result.retCode == 0 && response.getBindedSubscribers().length > 0) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("targetSubscriberId", response.getBindedSubscribers()[0]);
                            RequestBody body = RequestParams.toRequestBody(params);
                            return ServiceLocator2.getApiService().querySubscriber(body);
                        } else {
                            return null;
                        }
                    }
                }
            }), observer, activity);
        }
    }

    public static void queryDeviceList(String subscriberID, final DisposableObserver<QueryDeviceListEntity> observer, BaseActivity activity){
        if(PatchProxy.proxy(new Object[]{subscriberID, observer, activity}, (Object)null, changeQuickRedirect, true, 2618, new Class[]{String.class, DisposableObserver.class, BaseActivity.class}, Void.TYPE).isSupported) {
        } else {
            // buildSubscriberBody adds the deviceType choice, so this body differs from the
            // map-based bodies used above.
            RequestBody body = buildSubscriberBody(subscriberID);
            RxHelper.subscribeWithTag(ServiceLocator2.getApiService().queryDeviceList(body), observer, activity);
        }
    }

    // Does nothing.
    public static void queryCustomizeConfig(final DisposableObserver<QueryCustomizeConfigBean> observer){
    }

    /**
     * Fetches configuration with queryType 2 on the io scheduler and handles the result on the
     * Android main thread. It is tied to no activity or observer and the returned Disposable is
     * not kept, so callers cannot cancel or observe it.
     */
    public static void initCustomizeConfig(final Context context) {
        if(PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 2619, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> params = new HashMap();
        params.put("queryType", 2);
        RequestBody body = RequestParams.toRequestBody(params);
        ServiceLocator2.getApiService()
                .queryCustomizeConfig(body)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queryCustomizeConfigBean -> {
                    // The lambda's patch check uses the outer class's static redirect with a null
                    // receiver, while the anonymous classes check their own field.
                    if(PatchProxy.proxy(new Object[]{context, queryCustomizeConfigBean}, (Object)null, changeQuickRedirect, true, 2623, new Class[]{Context.class, QueryCustomizeConfigBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only the first configuration entry is read, for the getOTTIMPIP,
                    // getOTTIMPPort and getIMDomain values. The user id, token, group, area code
                    // and template come from the saved app preferences, and the device id comes
                    // from the display store.
                    if(queryCustomizeConfigBean.getConfigurations() != null && queryCustomizeConfigBean.getConfigurations().size() > 0) {
                        XmppManager.init(context, ServiceLocator.getAppPrefs().getUserId(), ((QueryCustomizeConfigBean.Configurations)queryCustomizeConfigBean.getConfigurations().get(0)).getOTTIMPIP(), ((QueryCustomizeConfigBean.Configurations)queryCustomizeConfigBean.getConfigurations().get(0)).getOTTIMPPort(), ServiceLocator.getDisplayStore().getDeviceId(), ((QueryCustomizeConfigBean.Configurations)queryCustomizeConfigBean.getConfigurations().get(0)).getIMDomain(), ServiceLocator.getAppPrefs().getUserToken(), ClientInfo.getClientVersion(), ServiceLocator.getAppPrefs().getUserGroup(), ServiceLocator.getAppPrefs().getAreaCode(), ServiceLocator.getAppPrefs().getTemplateName());
                        // Listeners are set up only after init, and only when a configuration
                        // arrived; a null or empty list leaves XmppManager untouched and logs
                        // nothing.
                        XmppManager.setupListeners();
                        Logger3.logArray(new Object[]{"Tom: ,onNext:------>初始化成功----->"});
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2625, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        } else {
                            // A failure is only logged and nothing retries here; a later
                            // ensureSubscriber call is what starts the fetch again.
                            Logger3.logArray(new Object[]{"Tom: ,onException:------>初始化错误"});
                        }

                    }
                });
    }

    public static void queryBoundDeviceList(BaseActivity activity, final ExceptionObserver<QueryDeviceListEntity> observer){
        if(PatchProxy.proxy(new Object[]{activity, observer}, (Object)null, changeQuickRedirect, true, 2620, new Class[]{BaseActivity.class, ExceptionObserver.class}, Void.TYPE).isSupported) {
        } else {
            HashMap<String, Object> params = new HashMap<>();
            RequestBody body = RequestParams.toRequestBody(params);
            RxHelper.subscribeWithTag(ServiceLocator2.getApiService().queryBindedSubscriber(body).flatMap(new Function<QueryBindedSubscriberEntity, ObservableSource<?>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public ObservableSource<?> apply(QueryBindedSubscriberEntity response) throws Exception {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2626, new Class[]{QueryBindedSubscriberEntity.class}, ObservableSource.class);
                    if(result.isSupported) {
                        return (ObservableSource)result.result;
                    } else {
                        // Unlike queryBindedSubscriberAndRequest, retCode is not checked here; any
                        // non-empty binding list leads to a device-list query for its first
                        // subscriber.
                        return response.getBindedSubscribers().length > 0?ServiceLocator2.getApiService().queryDeviceList(buildSubscriberBody(response.getBindedSubscribers()[0])):null;
                    }
                }
            }), observer, activity);
        }
    }

    /**
     * Runs three steps, each started from the previous step's onNext: query the bound subscribers,
     * query the first subscriber's devices, then send message over XMPP to the first device with
     * listener. Every step subscribes with the same activity, and every failure path ends in a
     * toast rather than a listener call.
     */
    public static void sendOttMessage(final BaseActivity activity, final String message, final MessageListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, message, listener}, null, changeQuickRedirect, true, 2621, new Class[] { BaseActivity.class, String.class, MessageListener.class }, void.class).isSupported) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        RequestBody body = RequestParams.toRequestBody(params);
        Logger3.log("XMPP# sendOttMsg #1");
        final Observable<QueryBindedSubscriberEntity> queryBindedSubscriberEntityObservable =ServiceLocator2.getApiService().queryBindedSubscriber(body);
        final ExceptionObserver<QueryBindedSubscriberEntity> tExceptionObserver = new ExceptionObserver<QueryBindedSubscriberEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(QueryBindedSubscriberEntity response) {
                handleSubscriber(response);
            }

            private void handleSubscriber(QueryBindedSubscriberEntity response){
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2627, new Class[] { QueryBindedSubscriberEntity.class }, void.class).isSupported) {
                    return;
                }
                // The base ExceptionObserver.onNext runs before any branching on the response.
                super.onNext(response);
                Logger3.log("XMPP# sendOttMsg #2 " + new Gson().toJson(response));
                if (response.getBindedSubscribers().length > 0) {
                    // Only the first bound subscriber is used, and its id is reused below as the
                    // XMPP target.
                    final RequestBody body = buildSubscriberBody(response.getBindedSubscribers()[0]);
                    final Observable<QueryDeviceListEntity> observable = ServiceLocator2.getApiService().queryDeviceList(body);
                    final ExceptionObserver<QueryDeviceListEntity> exceptionObserver = new ExceptionObserver<QueryDeviceListEntity>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onNext(QueryDeviceListEntity response) {
                            handleDeviceList(response);
                        }
                        private void handleDeviceList(QueryDeviceListEntity deviceListEntity){
                            if (PatchProxy.proxy(new Object[]{deviceListEntity}, this, changeQuickRedirect, false, 2629, new Class[] { QueryDeviceListEntity.class }, void.class).isSupported) {
                                return;
                            }
                            // The base onNext runs first here too, before the device checks.
                            super.onNext(deviceListEntity);
                            Logger3.log("XMPP# sendOttMsg #4 " + new Gson().toJson(deviceListEntity));
                            // Sends only when retCode is 0 and the first device has a non-empty
                            // ID. The target is the first bound subscriber from the outer response
                            // and the first device, so with devices [d1, d2] only d1 receives the
                            // message.
                            if ((deviceListEntity.getResult().getRetCode() == 0) && deviceListEntity.getDevices() != null && deviceListEntity.getDevices().size() > 0 && !TextUtils.isEmpty(deviceListEntity.getDevices().get(0).getID())) {
                                XmppManager.sendMessageWithReceipt(response.getBindedSubscribers()[0], deviceListEntity.getDevices().get(0).getID(), message, listener);
                            } else if ((deviceListEntity.getResult().getRetCode() == 0) && deviceListEntity.getDevices() != null && deviceListEntity.getDevices().size() == 0) {
                                ToastUtils2.getInstance().showToast("您还未绑定哦，请先去绑定吧");
                                EventPoster.postResetEvent();
                                FarScreenGuideActivity.start(activity, null);
                            }else {
                                // Anything else, such as a non-zero retCode, a null device list or
                                // a first device without an ID, goes through this observer's
                                // onException with code -1, which toasts the message.
                                onException("网络开小差了，请重试一次吧！", -1);
                            }
                        }

                        @Override
                        public void onException(String message, int code) {
                            if (PatchProxy.proxy(new Object[]{message, new Integer(code)}, this, changeQuickRedirect, false, 2630, new Class[] { String.class, Integer.TYPE }, void.class).isSupported) {
                                return;
                            }
                            // Base handling runs first, then the message is logged and shown as a
                            // toast; listener is not notified of the failure.
                            super.onException(message, code);
                            Logger3.log("XMPP# sendOttMsg #5 " + message);
                            ToastUtils2.getInstance().showToast(message);
                        }

                    };
                    RxHelper.subscribeWithTag(observable, exceptionObserver, activity);
                } else {
                    // No bound subscriber at all: the same reset event, toast and guide screen as
                    // the empty-device case, without any device query.
                    Logger3.log("XMPP# sendOttMsg #2");
                    EventPoster.postResetEvent();
                    ToastUtils2.getInstance().showToast("您还未绑定哦，请先去绑定吧");
                    FarScreenGuideActivity.start(activity, null);
                }
            }

            @Override
            public void onException(String message, int code) {
                if (PatchProxy.proxy(new Object[]{message, new Integer(code)}, this, changeQuickRedirect, false, 2628, new Class[] { String.class, Integer.TYPE }, void.class).isSupported) {
                    return;
                }
                // Failure of the first step ends here with a toast; the device query and the send
                // never start.
                super.onException(message, code);
                Logger3.log("XMPP# sendOttMsg #3 " + message);
                ToastUtils2.getInstance().showToast(message);
            }
        };
        // Subscribing here starts the first request; the code above only builds the observers.
        RxHelper.subscribeWithTag(queryBindedSubscriberEntityObservable,tExceptionObserver,activity);


    }


    public static RequestBody buildSubscriberBody(String subscriberId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subscriberId}, null, changeQuickRedirect, true, 2622, new Class[] { String.class }, RequestBody.class);
        if (result.isSupported) {
            return (RequestBody)result.result;
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("subscriberID", subscriberId);
            // deviceType is 0 when VodUtils.isPlayableModel accepts the subscriber id and 5
            // otherwise. For example, an id the check rejects yields the fields subscriberID and
            // deviceType 5, sent as JSON with the application/json UTF-8 media type.
            params.put("deviceType", VodUtils.isPlayableModel(subscriberId) ? 0 : 5);
            String json = new Gson().toJson(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            return body;
        }
    }

    /**
     * 网络不可用时提示用户检查网络
     */
    public static void showNetworkTip(BaseActivity activity) {
        // With no activity, or one that is finishing, no dialog is shown, so none is attached to a
        // closing window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogHelper.getInstance().showOkDialog(activity, "提示", "网络连接不可用，请检查网络设置", "我知道了", null);
    }

    /**
     * 遥控所需的订户通道未就绪时重新加载定制配置并连接 XMPP
     */
    public static void ensureSubscriber(Context context) {
        // Refetches only when SubscriberState is not ready. Nothing here tracks a request already
        // in flight, so each call made while not ready starts another independent fetch.
        if (!SubscriberState.isReady()) {
            initCustomizeConfig(context);
        }
    }
}
