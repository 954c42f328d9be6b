/*
 * Retrofit endpoint that posts a JSON body to VSP/V3/QueryBookmarkByID and emits the parsed
 * playback bookmark as an RxJava Observable.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.bookmark.QueryBookmark;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BookmarkApi {

    /**
     * 获取播放书签
     *
     *
     * @param body body
     * @return QueryBookmark
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("VSP/V3/QueryBookmarkByID")
    Observable<QueryBookmark> queryBookmarkById(@Body RequestBody body);
}
