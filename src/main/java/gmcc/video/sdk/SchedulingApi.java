/*
 * Retrofit declaration of two scheduling calls that share one body and response type; the
 * alternate call differs only in its path.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.LoginSchedulingEntity;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 登录调度：返回本次使用的 VSP 地址（vspURL / vspHttpsURL）
 */
public interface SchedulingApi {

    /**
     * The leading slash resolves against the host root of the base URL; the request is sent only
     * when the returned Observable is subscribed.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/Scheduling")
    Observable<LoginSchedulingEntity> schedulingPost(@Body RequestBody body);

    /**
     * 备用调度地址，请求体相同
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/SchedulingAlternate")
    Observable<LoginSchedulingEntity> schedulingPostAlternate(@Body RequestBody body);
}
