/*
 * Retrofit endpoints for the PHM launcher: fetch a PHM document, get the login route and list
 * launchers.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.LoginPHSRouteEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.retrofit.entity.QueryPHMLauncherListEntity;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * PHM 桌面接口
 */
public interface SupplementApi {

    @GET
    Observable<PHMEntity> getPhm(@Url String phmUrl);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/LoginPHSRoute")
    Observable<LoginPHSRouteEntity> getLoginRoute();

    /**
     * encoded = true inserts phmServer as is, slashes included, so a path prefix on the host can
     * be passed.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("{phmserver}/video/phs/QueryPHMLauncherList")
    Observable<QueryPHMLauncherListEntity> queryLauncherList(@Path(value = "phmserver", encoded = true) String phmServer, @Body RequestBody body);
}
