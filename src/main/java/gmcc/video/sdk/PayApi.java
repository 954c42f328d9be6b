/*
 * Wraps pay-service calls. Each method collects parameters in a map, converts it with
 * RequestBuilder2.toRequestBody, runs the request on the IO scheduler and delivers results on the
 * main thread. fetchPayInfo and checkPay pass the caller's observer straight to the request.
 * fetchVipPrices subscribes itself, filters the returned price list, and forwards either the kept
 * entries or an error to the given observer.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.VipPriceInfoEntity;
import gmcc.g5.retrofit.entity.svod.CheckPay;
import gmcc.g5.retrofit.entity.svod.PayInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p>
 * 订购相关API
 */
public class PayApi {

    private PayApi.PayListener listener;

    public PayApi(PayApi.PayListener listener) {
        this.listener = listener;
    }

    public PayApi() {
    }

    /**
     * 获取订购产品手段
     *
     * @param modelType 订购类型
     * @param productId 要订购的产品编码
     * @param observer  结果回调
     */
    public void fetchPayInfo(int modelType, String productId, CallbackObserver<G5BaseEntity<PayInfoEntity>> observer) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("objtype", modelType);
        paramsMap.put("userid", PlayerUtils.getUserId());
        paramsMap.put("objid", productId);
        // The keys objtype, userid and objid are the names sent to the service; the user ID is
        // read from PlayerUtils on each call.
        RequestBody requestBody = RequestBuilder2.toRequestBody(paramsMap);

        // In RxJava, where subscribeOn sits in the chain does not matter, so the request still
        // runs on the IO scheduler while observeOn moves delivery to the main thread.
        ServiceLocatorExtra.getPayService()
                           .getPayInfo(requestBody)
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribeOn(Schedulers.io())
                           .subscribe(observer);
    }

    /**
     * 预校验
     *
     * @param playId    播放ID
     * @param seriesId  剧集ID，为空时不传
     * @param isLive    是否直播
     * @param observer  预校验结果
     */
    public void checkPay(String playId, String seriesId, String chipLibrary, String isLive, CallbackObserver<G5BaseEntity<CheckPay>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", PlayerUtils.getUserId());
        map.put("playid", playId);
        map.put("isLive", isLive);
        map.put("chiplibrary", chipLibrary);
        // The series ID is added under the key "seriseid" only when non-empty, so null and "" both
        // leave it out of the body.
        if (!TextUtils.isEmpty(seriesId)) {
            map.put("seriseid", seriesId);
        }
        RequestBody requestBody = RequestBuilder2.toRequestBody(map);
        ServiceLocatorExtra.getPayService().checkPay(requestBody)
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribeOn(Schedulers.io())
                           .subscribe(observer);
    }

    /**
     * 获取会员价格
     */
    public void fetchVipPrices(final CallbackObserver<List<VipPriceInfoEntity>> listener) {
        // No parameters are sent: the request body is built from an empty map.
        Map<String, Object> paramsMap = new HashMap<>();

        RequestBody requestBody = RequestBuilder2.toRequestBody(paramsMap);

        ServiceLocatorExtra.getPayService()
                .getVipPriceList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null or empty retObj counts as a failure and forwards retMsg and retCode.
                    // A non-empty list whose entries all fail the filter still succeeds,
                    // delivering an empty list.
                    if (result.retObj != null && result.retObj.size() > 0) {
                        List<VipPriceInfoEntity> entities = new ArrayList<>();
                        for (VipPriceInfoEntity model : result.retObj) {
                            // Keeps only entries whose verticalvipflag is exactly 1; for example,
                            // flags [1, 0, 1] keep the first and third entries.
                            if (model.verticalvipflag != 1) continue;
                            entities.add(model);
                        }
                        listener.onNext(entities);
                    } else {
                        listener.onError(result.retMsg, result.retCode);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and parsing failures arrive here as a Throwable and go to the
                        // observer's Throwable overload.
                        listener.onError(throwable);
                    }
                });
    }

    public interface PayListener {
    }

}
