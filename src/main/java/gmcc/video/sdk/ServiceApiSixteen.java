/*
 * Retrofit endpoints for recommendations, related content and VOD search.
 */
package gmcc.video.sdk;

import java.util.Map;

import gmcc.g5.retrofit.entity.GetRelatedContentEntity;
import gmcc.g5.retrofit.entity.HuaweiRecomList;
import gmcc.g5.retrofit.entity.SearchV2ResuleResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 推荐与搜索引擎接口（表单请求，基地址 DirectApiConfig，会话由 HostSessionInterceptor 带上）
 */
public interface ServiceApiSixteen {

    /**
     * 推荐列表，表单 vt/sceneId/contentId
     */
    @POST("/recommend/list")
    Observable<HuaweiRecomList> getRecommendList(@Body RequestBody body);

    /**
     * 相关内容，表单 vt/contentID/IDType/contentType
     */
    @POST("/recommend/related")
    Observable<GetRelatedContentEntity> queryRelatedContent(@Body RequestBody body);

    @POST("/recommend/related/alternate")
    Observable<GetRelatedContentEntity> queryRelatedContentAlt(@Body RequestBody body);

    /**
     * Retrofit encodes each map entry as a form field and fails the call on a null key or value.
     */
    @FormUrlEncoded
    @POST("/search/vod")
    Observable<SearchV2ResuleResponse> searchVod(@FieldMap Map<String, String> params);
}
