/*
 * Retrofit declaration of JSON POST calls for configuration, payment, verification codes and cloud
 * movie orders. Paths are relative, so they are appended to the base URL's path, and each returned
 * Observable sends its request only when subscribed. Nothing here ties calls together, so the
 * order of check, info, code sending and submission is left to callers.
 */
package gmcc.video.sdk;

import java.util.List;

import com.evledex.commonmodel.bean.NewConfigSet;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.VipPriceInfoEntity;
import gmcc.g5.retrofit.entity.cloudmovie.BatchOrderListEntity;
import gmcc.g5.retrofit.entity.cloudmovie.CloudMovieOrderEntity;
import gmcc.g5.retrofit.entity.svod.CheckPay;
import gmcc.g5.retrofit.entity.svod.PayInfoEntity;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 支付、订购、系统配置接口（基地址 ApiConfig2.BaseUrl）
 */
public interface ServiceApiFifteen {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/config/query")
    Observable<G5BaseEntity<NewConfigSet>> queryConfigSet(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/pay/check")
    Observable<G5BaseEntity<CheckPay>> checkPay(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/pay/info")
    Observable<G5BaseEntity<PayInfoEntity>> getPayInfo(@Body RequestBody body);

    /**
     * The payload is a list with one VipPriceInfoEntity per entry, not a single object.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/pay/vip/price")
    Observable<G5BaseEntity<List<VipPriceInfoEntity>>> getVipPriceList(@Body RequestBody body);

    /**
     * Sending and submitting both return an Object payload, so only the wrapper's fields are
     * typed.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/pay/verifycode/send")
    Observable<G5BaseEntity<Object>> sendPayVerifyCode(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/pay/verifycode/submit")
    Observable<G5BaseEntity<Object>> submitPayVerifyCode(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/cloudmovie/order/state")
    Observable<G5BaseEntity<Object>> setCloudMovieOrderState(@Body RequestBody body);

    /**
     * The order list and the batch list parse straight into their entities with no G5BaseEntity
     * wrapper, unlike the state call above.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/cloudmovie/order/list")
    Observable<CloudMovieOrderEntity> getOrderList(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/cloudmovie/order/batch")
    Observable<BatchOrderListEntity> getBatchOrderList(@Body RequestBody body);

}
