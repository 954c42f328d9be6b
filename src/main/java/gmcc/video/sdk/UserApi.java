package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.login.LoginResultEntity;
import gmcc.g5.retrofit.entity.login.RichVisitorLoginEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 用户相关接口
 *
 */

public interface UserApi {

    /**
     * 游客登录
     *
     * @return 游客登录实体
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/user/route")
    Observable<RichVisitorLoginEntity> routeUser(@Body RequestBody route);

    /**
     * 第三方SDK登录
     *
     * @param body body
     * @return LoginResultEntity
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/user/login/thirdsdk")
    Observable<LoginResultEntity> loginThirdSdk(@Body RequestBody body);

    /**
     * 添加APP异常日志
     *
     * @param body 日志
     * @return LoginResultEntity
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appabnormallog/add")
    Observable<LoginResultEntity> addAbnormalLog(@Body RequestBody body);
}
