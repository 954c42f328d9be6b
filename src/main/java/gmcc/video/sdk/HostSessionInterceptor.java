/*
 * OkHttp interceptor that adds session headers only to requests aimed at one fixed host. Those
 * requests get epgSession set to JSESSIONID= followed by SessionConfig.getSessionId(), and
 * Location set to the release route URL. Requests to any other host pass through unchanged.
 */
package gmcc.video.sdk;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用于OKHttp添加session信息
 *
 */

public class HostSessionInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 3641, new Class[]{Chain.class}, Response.class);
        if (proxyResult.isSupported) {
            return (Response) proxyResult.result;
        }
        //判断是否需要设置Session
        boolean onlyHost = chain.request().url().host().equals(getSessionHost());
        // Only the host is compared, so any scheme or port on that host matches. The fixed address
        // is parsed again on every request.
        if (onlyHost) {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // header replaces any existing value with the same name, unlike addHeader, so a
            // request that already has epgSession ends up with only this one.
            requestBuilder.header("epgSession", "JSESSIONID=" + SessionConfig.getSessionId());
            // The route URL is taken with the release flag set to true, whatever environment
            // AppContext reports.
            String web = EnvironmentConfig.getRouteUrl(true);
            Uri baseUri = Uri.parse(web);
            requestBuilder.header("Location", web);
            return chain.proceed(requestBuilder.build());
        }
        return chain.proceed(chain.request());
    }
    private String getSessionHost() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3642, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Only the host part of this address is returned, and its port plays no part in the match.
        Uri baseUri = Uri.parse("http://203.0.113.20:9008");
        return baseUri.getHost();
    }
}
