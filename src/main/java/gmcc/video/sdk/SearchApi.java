/*
 * Retrofit endpoint that posts a JSON search query. The leading slash makes the path resolve from
 * the host root, ignoring any path in the base URL.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.SearchResultResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SearchApi {
    /**
     * 内容搜索
     *
     *
     * @param body body
     * @return SearchContent
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/SearchContent")
    Observable<SearchResultResponse> searchContent(@Body RequestBody body);
}
