/*
 * Retrofit endpoint that posts a JSON body to client/desktop/getlist and emits the desktop list as
 * HomeDesktopIdEntity.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.HomeDesktopIdEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DesktopApi {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("client/desktop/getlist")
    Observable<HomeDesktopIdEntity> getDesktopList(@Body RequestBody route);
}
