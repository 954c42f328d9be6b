package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.PlayChannelEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 播放直播相关接口
 */

public interface PlayChannelApi {

    /**
     * 播放直播
     *
     * @param body 播放直播请求
     * @return Observable
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/PlayChannel")
    Observable<PlayChannelEntity> playChannel(@Body RequestBody body);
}
