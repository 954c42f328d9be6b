/*
 * Retrofit declaration of VSP content calls. Paths with a leading slash resolve at the host root
 * of the base URL, not under its path. The two @Url calls instead take their full address on each
 * call, and an absolute address replaces the base URL. Responses parse straight into their
 * entities, with no G5BaseEntity wrapper.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.ChannelEntity;
import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.FiveGPlayVodEntity;
import gmcc.g5.retrofit.entity.FiveGVodDetailsEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * VSP 点播内容接口
 */
public interface ServiceApiFour {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QueryEpisodeList")
    Observable<TVSeriesEntity> getEpisodes(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QueryVOD")
    Observable<FiveGVodDetailsEntity> getVodDetail(@Body RequestBody body);

    /**
     * Each call sends its request only when the returned Observable is subscribed.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/PlayVOD")
    Observable<FiveGPlayVodEntity> playVod(@Body RequestBody body);

    /**
     * 地址由配置给出（AppPrefs.getAllMediaUrl）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<ChannelEntity> queryAllMedia(@Url String url, @Body RequestBody body);

    /**
     * 地址由配置给出（AppPrefs.getSubjectVodUrl）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<FiveGFeaturesEntity> querySubjectVods(@Url String url, @Body RequestBody body);
}
