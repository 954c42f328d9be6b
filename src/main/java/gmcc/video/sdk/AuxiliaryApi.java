/*
 * Four Retrofit methods post the same JSON body to the same subject VOD list path and map the
 * reply to FiveGFeaturesEntity. They differ only in the name of the request header that carries
 * the first argument. The returned Observable sends the request when it is subscribed, not when
 * the method is called.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * VSP 专题（栏目）点播列表接口；第一个参数随请求头发送
 */
public interface AuxiliaryApi {

    /**
     * Retrofit omits a header whose value is null, so a null first argument sends the body without
     * that header.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QueryVODListBySubject")
    Observable<FiveGFeaturesEntity> querySubjectVods(@Header("token") String token, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QueryVODListBySubject")
    Observable<FiveGFeaturesEntity> queryVodListBySubject(@Header("sessionId") String sessionId, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QueryVODListBySubject")
    Observable<FiveGFeaturesEntity> queryVods(@Header("accountId") String accountId, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QueryVODListBySubject")
    Observable<FiveGFeaturesEntity> getVodList(@Header("sessionToken") String sessionToken, @Body RequestBody body);
}
