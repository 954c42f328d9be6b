/*
 * Retrofit endpoints for PHM. One posts with no body to the absolute path /VSP/V3/LoginPHSRoute,
 * and one fetches PHM data from a full URL given at call time.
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
 * PHM相关接口
 */

public interface PhmApi {

    /**
     * 获取PHS路由
     *
     * @return phm config
     */
    @POST("/VSP/V3/LoginPHSRoute")
    Observable<LoginPHSRouteEntity> loginPhsRoute();

    /**
     * 按给定地址查询PHM
     *
     * @return PHMEntity
     */
    @GET
    Observable<PHMEntity> getPhmByUrl(@Url String phmUrl);

    /**
     * Because encoded is true, baseUrl is inserted without escaping, so any slashes in it become
     * real path segments in front of the fixed suffix.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("{phmserver}/video/phs/QueryPHMLauncherList")
    Observable<QueryPHMLauncherListEntity> queryPhmLauncherList(@Path(value = "phmserver", encoded = true) String baseUrl, @Body RequestBody queryPhm);
}
