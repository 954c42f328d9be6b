/*
 * Retrofit endpoints for the personal center: play history (list, delete, clear), favorites (list,
 * delete, clear) and pay records. Each method posts a JSON RequestBody that the caller builds and
 * returns an RxJava Observable of the payload wrapped in G5BaseEntity.
 */
package gmcc.video.sdk;

import java.util.ArrayList;
import java.util.List;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.VideoRecordEntity;
import gmcc.g5.retrofit.entity.personal.CollectEntity;
import gmcc.g5.retrofit.entity.svod.MyPayRecordEntity;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 个人中心接口（基地址 ApiConfig2.BaseUrl）：播放历史、收藏、消费记录
 */
public interface ServiceApiFourteen {

    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's own path
     * instead of replacing it. The caller's body must be JSON to match the fixed Content-Type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/personal/history/list")
    Observable<G5BaseEntity<List<VideoRecordEntity>>> queryPlayHistory(@Body RequestBody body);

    /**
     * Delete and clear calls return G5BaseEntity<Object>, so only the wrapper's own fields are
     * worth reading.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/personal/history/delete")
    Observable<G5BaseEntity<Object>> deletePlayHistory(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/personal/history/clear")
    Observable<G5BaseEntity<Object>> clearPlayHistory(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/personal/collect/list")
    Observable<G5BaseEntity<ArrayList<CollectEntity>>> queryCollects(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/personal/collect/delete")
    Observable<G5BaseEntity<Object>> removeCollects(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/personal/collect/clear")
    Observable<G5BaseEntity<Object>> removeAllCollects(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/personal/pay/records")
    Observable<G5BaseEntity<List<MyPayRecordEntity>>> queryPayRecords(@Body RequestBody body);

}
