package gmcc.video.sdk;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 点播相关接口
 */

public interface VodApi {

    /**
     * 查询点播内容
     *
     * @param requestBody 查询点播内容请求
     * @return Observable
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/QueryVOD")
    Observable<ResponseBody> queryVod(@Body RequestBody requestBody);

    /**
     * 获取演职人员详情
     *
     * @param requestBody 获取演职人员详情请求
     * @return Observable
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/VSP/V3/GetCastDetail")
    Observable<ResponseBody> getCastDetail(@Body RequestBody requestBody);
}
