/*
 * Wraps subscriber and device requests: related-content lookups, the bound subscriber, the device
 * list and unbinding. Each method builds a form or JSON body and calls the matching API from
 * ServiceLocator2 or ServiceLocatorExtra on the io scheduler, observing on the Android main
 * thread. It then maps the reply to success or error on the caller's callback. The related-content
 * calls use CallbackObserver and tolerate a null callback; the other three use a pair of RxJava
 * Consumers, call the callback without a null check, and reduce any stream error to a fixed
 * message with code 0.
 */
package gmcc.video.sdk;

import com.google.gson.Gson;

import gmcc.g5.retrofit.entity.G5HwBaseEntity;
import gmcc.g5.retrofit.entity.GetRelatedContentEntity;
import gmcc.g5.retrofit.entity.QueryBindedSubscriberEntity;
import gmcc.g5.retrofit.entity.QueryDeviceListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 盒子相关接口
 */
public class SubscriberApi2 {


    /**
     * 查询固移融合关联内容
     */
    public static void queryRelatedContent(String subscriberID, String inputType,final ResultCallback2<GetRelatedContentEntity> callback) {
        // subscriberID is sent as the contentID field after passing through
        // ParseUtils.getStringOrEmpty; vt is fixed at "9" and contentType at VOD, and only IDType
        // comes from the caller.
        String params = ParseUtils.getStringOrEmpty(subscriberID);
        FormBody body = new FormBody.Builder()
                .add("vt", "9")
                .add("contentID", params)
                .add("IDType", inputType)
                .add("contentType","VOD")
                .build();
        ServiceLocatorExtra.getRelatedContentApi().queryRelatedContent(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<GetRelatedContentEntity>() {

                    @Override
                    public void onSuccess(GetRelatedContentEntity entity) {
                        handleResult(entity);
                    }
                    public void handleResult(GetRelatedContentEntity entity){
                        // Only retCode 0 counts as success; any other code is reported with a
                        // fixed message and code 1, dropping the server's own message.
                        if(entity.getResult().getRetCode() == 0){
                            if(callback != null) {
                                callback.onSuccess(entity);
                            }
                        }else{
                            if(callback != null) {
                                callback.onError("查询固移融合关联内容接口失败", 1);
                            }
                        }

                    }

                    @Override
                    public void onError(String message, int code) {
                        if(callback != null) {
                            callback.onError(message, code);
                        }
                    }
                });

    }
    /**
     * 查询固移融合关联内容
     */
    public static void queryRelatedContentAlt(String subscriberID,String inputType, final ResultCallback2<GetRelatedContentEntity> callback) {
        // Builds the same form as queryRelatedContent; the two methods differ only in the API
        // method the body is sent to.
        String params = ParseUtils.getStringOrEmpty(subscriberID);
        FormBody body = new FormBody.Builder()
                .add("vt", "9")
                .add("contentID", params)
                .add("IDType", inputType)
                .add("contentType","VOD")
                .build();
        ServiceLocatorExtra.getRelatedContentApi().queryRelatedContentAlt(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<GetRelatedContentEntity>() {

                    @Override
                    public void onSuccess(GetRelatedContentEntity entity) {
                        handleResult(entity);
                    }
                    public void handleResult(GetRelatedContentEntity entity){
                        // Same mapping as queryRelatedContent: retCode 0 passes the entity on, and
                        // anything else becomes code 1 with a fixed message.
                        if(entity.getResult().getRetCode() == 0){
                            if(callback != null) {
                                callback.onSuccess(entity);
                            }
                        }else{
                            if(callback != null) {
                                callback.onError("查询固移融合关联内容接口失败", 1);
                            }
                        }

                    }

                    @Override
                    public void onError(String message, int code) {
                        if(callback != null) {
                            callback.onError(message, code);
                        }
                    }
                });

    }

    /**
     * Reports the first bound subscriber ID as a String to callback, which must be non-null.
     */
    public static void queryBindedSubscriber(final ResultCallback2<String> callback) {
        // The form body is empty, so nothing from the caller goes into this request.
        FormBody body = new FormBody.Builder().build();
        ServiceLocator2.getSubscriberApi().queryBindedSubscriber(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QueryBindedSubscriberEntity>() {
                    @Override
                    public void accept(QueryBindedSubscriberEntity queryBindedSubscriber) throws Exception {
                        handleResponse(queryBindedSubscriber);
                    }
                    void handleResponse(QueryBindedSubscriberEntity queryBindedSubscriber) throws Exception {
                        // Only the first bound subscriber is returned, even when the array holds
                        // several; a null or empty array is reported as not bound, with code 0.
                        if (queryBindedSubscriber.bindedSubscribers != null && queryBindedSubscriber.bindedSubscribers.length > 0) {
                            callback.onSuccess(queryBindedSubscriber.bindedSubscribers[0]);
                        } else {
                            callback.onError("未绑定设备", 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    void handleError(Throwable t) throws Exception {
                        // The throwable is ignored, so network failures, parse failures and
                        // exceptions thrown from handleResponse all reach the caller as the same
                        // unknown-error message with code 0.
                        callback.onError("未知错误", 0);
                    }
                });
    }

    //查看设备列表
    public static void queryDeviceList(final boolean IsBindQuery,String SubscriberId, final ApiCallback<List<QueryDeviceListEntity.Devices>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("subscriberID", SubscriberId);
        //设备类型随查询方式取0或5
        map.put("deviceType", IsBindQuery ? 0 : 5);
        // Gson serialises the map into a JSON object with the fields subscriberID and deviceType.
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ServiceLocator2.getSubscriberApi().queryDeviceList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QueryDeviceListEntity>() {
                    @Override
                    public void accept(QueryDeviceListEntity queryDeviceListEntity) throws Exception {
                        handleResponse(queryDeviceListEntity);
                    }
                    void handleResponse(QueryDeviceListEntity queryDeviceListEntity) throws Exception {
                        // An empty or missing device list goes to onError with the result's retMsg
                        // and retCode, even when that code marks success, so onSuccess only ever
                        // receives a non-empty list.
                        if (queryDeviceListEntity != null && queryDeviceListEntity.getDevices() != null && queryDeviceListEntity.getDevices().size() > 0) {
                            callback.onSuccess(queryDeviceListEntity.getDevices());
                        } else {
                            callback.onError(queryDeviceListEntity.getResult().getRetMsg(), queryDeviceListEntity.getResult().getRetCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    void handleError(Throwable t) throws Exception {
                        callback.onError("未知错误", 0);
                    }
                });
    }

    public static void unbindSubscriber(String targetSubscriberID,final ApiCallback callback){
        Map<String, Object> map = new HashMap<>();
        // The JSON key is targetSubscriberId, with a lowercase d, unlike the subscriberID key used
        // by queryDeviceList.
        map.put("targetSubscriberId", targetSubscriberID);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ServiceLocator2.getSubscriberApi().unbindSubscriber(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<G5HwBaseEntity>() {
                    @Override
                    public void accept(G5HwBaseEntity baseEntity) throws Exception {
                        handleResponse(baseEntity);
                    }
                    void handleResponse(G5HwBaseEntity baseEntity) throws Exception {
                        // retCode 0 calls onSuccess with null, since nothing from the reply is
                        // passed on; other codes forward the server's message and code.
                        if (baseEntity.getResult().getRetCode() == 0) {
                            callback.onSuccess(null);
                        } else {
                            callback.onError(baseEntity.getResult().getRetMsg(), baseEntity.getResult().getRetCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    void handleError(Throwable t) throws Exception {
                        // As in the other Consumer-based calls, every failure, including one
                        // thrown by handleResponse, collapses to the unknown-error message with
                        // code 0.
                        callback.onError("未知错误", 0);
                    }
                });
    }
}
