/*
 * Retrofit declaration of JSON POST calls. Each takes a prebuilt RequestBody and returns a cold
 * Observable that sends the request only when subscribed, once per subscription. Paths have no
 * leading slash, so Retrofit appends them to the base URL's path, which must end in a slash. Most
 * responses are wrapped in G5BaseEntity with a typed payload; the login, user and desktop lookups
 * above the token call parse straight into their own entity types, so callers read their status
 * fields differently.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.HomeDesktopIdEntity;
import gmcc.g5.retrofit.entity.LiekCount;
import gmcc.g5.retrofit.entity.LikeStatus;
import gmcc.g5.retrofit.entity.LoginTokenEntity;
import gmcc.g5.retrofit.entity.PatchInfoEntity;
import gmcc.g5.retrofit.entity.VideoRecordEntity;
import gmcc.g5.retrofit.entity.VideoReportIdEntity;
import gmcc.g5.retrofit.entity.VideoTitbitsEntity;
import gmcc.g5.retrofit.entity.login.LoginResultEntity;
import gmcc.g5.retrofit.entity.login.RichVisitorLoginEntity;
import gmcc.g5.retrofit.entity.personal.VerticalVipInfoEntity;
import gmcc.g5.retrofit.entity.phm.UserLocalEntity;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 5G 业务平台接口（基地址 ApiConfig2.BaseUrl）：登录、播放记录、收藏、点赞、会员、配置等
 */
public interface ServiceApiEleven {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/user/route")
    Observable<RichVisitorLoginEntity> visitorLogin(@Body RequestBody body);

    /**
     * Parses straight into LoginResultEntity; uploadLog below reuses that same type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/user/login/thirdsdk")
    Observable<LoginResultEntity> thirdPartyLogin(@Body RequestBody body);

    /**
     * Posts to a path outside the client/ prefix, unlike most calls here; oplog/add below is the
     * other such call.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appabnormallog/add")
    Observable<LoginResultEntity> uploadLog(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/user/login/token")
    Observable<G5BaseEntity<LoginTokenEntity>> getLoginToken(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/user/local")
    Observable<UserLocalEntity> queryUserLocal(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/desktop/getid")
    Observable<HomeDesktopIdEntity> queryHomeDesktopId(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/patch/info")
    Observable<G5BaseEntity<PatchInfoEntity>> getPatchInfo(@Body RequestBody body);

    /**
     * The payload is typed Object, so only the wrapper's own fields have a fixed shape.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("oplog/add")
    Observable<G5BaseEntity<Object>> postOplog(@Body RequestBody body);

    /**
     * Reads records through this path; adding a record goes through reportPlayRecord on a separate
     * path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/video/record")
    Observable<G5BaseEntity<VideoRecordEntity>> getVideoRecord(@Body RequestBody body);

    /**
     * The add call returns only a String payload.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/video/record/add")
    Observable<G5BaseEntity<String>> reportPlayRecord(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/video/reportid")
    Observable<G5BaseEntity<VideoReportIdEntity>> getVideoReportId(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/video/duration/upload")
    Observable<G5BaseEntity<Object>> uploadVideoDuration(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/video/titbits")
    Observable<G5BaseEntity<VideoTitbitsEntity>> getTitbitsInfo(@Body RequestBody body);

    /**
     * Add and cancel share the untyped payload; the current state is read with queryCollectStatus,
     * whose payload is a String.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/collect/add")
    Observable<G5BaseEntity<Object>> addCollect(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/collect/cancel")
    Observable<G5BaseEntity<Object>> cancelCollect(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/collect/status")
    Observable<G5BaseEntity<String>> queryCollectStatus(@Body RequestBody body);

    /**
     * Add, status and count are three separate calls: adding returns only a String payload, so the
     * count comes from queryLikeCount.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/praise/add")
    Observable<G5BaseEntity<String>> praiseVideo(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/praise/status")
    Observable<G5BaseEntity<LikeStatus>> queryLikeStatus(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/praise/count")
    Observable<G5BaseEntity<LiekCount>> queryLikeCount(@Body RequestBody body);

    /**
     * getVipInfo and queryVerticalVipInfo parse into the same VerticalVipInfoEntity, though they
     * post to different paths.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/vip/info")
    Observable<G5BaseEntity<VerticalVipInfoEntity>> getVipInfo(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/vip/vertical/info")
    Observable<G5BaseEntity<VerticalVipInfoEntity>> queryVerticalVipInfo(@Body RequestBody body);

    /**
     * Raw G5BaseEntity, so the payload type is left unchecked.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/vip/remove")
    Observable<G5BaseEntity> removeVipProduct(@Body RequestBody body);

    /**
     * The payload is typed Object, like the oplog and collect calls.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/vip/profit/icons")
    Observable<G5BaseEntity<Object>> getVipProfitIcons(@Body RequestBody body);

}
