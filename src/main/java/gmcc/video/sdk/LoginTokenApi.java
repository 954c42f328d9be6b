/*
 * Retrofit endpoint for token login that posts a JSON body to client/user/login/token and emits a
 * base entity wrapping LoginTokenEntity.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.LoginTokenEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * token登录接口
 */

public interface LoginTokenApi {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/user/login/token")
    Observable<G5BaseEntity<LoginTokenEntity>> loginByToken(@Body RequestBody body);
}
