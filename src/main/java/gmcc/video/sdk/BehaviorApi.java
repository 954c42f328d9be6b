/*
 * Retrofit endpoint that posts a JSON behaviour record to beheavior/add, relative to the base URL,
 * and emits the server's base entity.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.G5BaseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 行为收集接口
 */

public interface BehaviorApi {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("beheavior/add")
    Observable<G5BaseEntity> addBehavior(@Body RequestBody body);
}
