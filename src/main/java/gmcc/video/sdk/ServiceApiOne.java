/*
 * Retrofit endpoints for the VSP server: authentication, online heartbeat, device replacement and
 * listing, subscriber binding, customize config, and cast and VOD details. Typed methods map the
 * JSON response onto an entity. The ResponseBody methods hand back the raw response for the caller
 * to parse.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.G5HwBaseEntity;
import gmcc.g5.retrofit.entity.LoginAuthEntity;
import gmcc.g5.retrofit.entity.LoginHwReplaceEntity;
import gmcc.g5.retrofit.entity.LoginOnlineHeartbeatEntity;
import gmcc.g5.retrofit.entity.QueryBindedSubscriberEntity;
import gmcc.g5.retrofit.entity.QueryCustomizeConfigBean;
import gmcc.g5.retrofit.entity.QueryDeviceListEntity;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * VSP 登录、心跳、订户与设备相关接口（基地址为调度得到的 VSP 地址）
 */
public interface ServiceApiOne {

    /**
     * 登录认证；响应中的会话 cookie 由 ReceivedCookiesInterceptor 保存
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/Authenticate")
    Observable<LoginAuthEntity> authenticate(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/OnlineHeartbeat")
    Observable<LoginOnlineHeartbeatEntity> onlineHeartbeat();

    /**
     * A raw ResponseBody is a one-shot stream: the subscriber must read it once and close it, or
     * the connection stays held.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/SecondaryFilter")
    Observable<ResponseBody> secondaryFilter(@Body RequestBody body);

    /**
     * 账号在其它设备上登录时替换设备
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/ReplaceDevice")
    Observable<LoginHwReplaceEntity> hwReplace(@Body RequestBody body);

    /**
     * All paths here start with "/", so Retrofit resolves them from the host root and drops any
     * path in the base URL.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QueryDeviceList")
    Observable<QueryDeviceListEntity> queryDeviceList(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QueryBindedSubscriber")
    Observable<QueryBindedSubscriberEntity> queryBindedSubscriber(@Body RequestBody body);

    /**
     * Query and unbind share the bare G5HwBaseEntity, so only its common result fields come back
     * typed.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QuerySubscriber")
    Observable<G5HwBaseEntity> querySubscriber(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/UnBindSubscriber")
    Observable<G5HwBaseEntity> unbindSubscriber(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QueryCustomizeConfig")
    Observable<QueryCustomizeConfigBean> queryCustomizeConfig(@Body RequestBody body);

    /**
     * Cast and VOD details come back unparsed, like secondaryFilter, and carry the same duty to
     * read and close.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/GetCastDetail")
    Observable<ResponseBody> getCastDetails(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QueryVOD")
    Observable<ResponseBody> getVodDetail(@Body RequestBody body);
}
