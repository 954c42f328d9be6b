/*
 * OkHttp interceptor that lets cached responses stand in while offline. When NetworkUtils3 reports
 * no network, it forces cache-only loading before the call. Afterwards it rewrites Cache-Control:
 * online responses are marked stale at once, and offline ones may be served up to four weeks
 * stale.
 */
package gmcc.video.sdk;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用于okhttp添加本地缓存，无网时强制使用缓存
 */

public class LocalCacheInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 3645, new Class[]{Chain.class}, Response.class);
        if (proxyResult.isSupported) {
            return (Response) proxyResult.result;
        }
        Request request = chain.request();

        // 在没有网络时，强制使用缓存
        if (!NetworkUtils3.isNetworkAvailable(AppContext.application)) {
            // FORCE_CACHE makes OkHttp answer only from its cache. With nothing cached, OkHttp
            // returns a 504 response instead of using the network.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);

        // Network state is checked again here, so its state after the response decides which
        // header is written.
        if (NetworkUtils3.isNetworkAvailable(AppContext.application)) {
            // 有网时，不使用缓存
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + 0)
                    .build();
        } else {
            // 无网时，缓存保留四周的时间
            int maxStale = 60 * 60 * 24 * 7 * 4; // tolerate 4-weeks stale
            // maxStale is 60 × 60 × 24 × 7 × 4 = 2,419,200 seconds, which is 28 days.
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
        Logger3.log(Log.INFO, "[LocalCacheInterceptor] Request URL： " + chain.request().url().toString());
        Logger3.log(Log.INFO, "[LocalCacheInterceptor] Response Body：" + response.toString());
        return response;
    }
}
