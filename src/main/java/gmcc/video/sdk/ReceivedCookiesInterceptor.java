/*
 * OkHttp interceptor that captures session cookies after authentication. It lets each request
 * proceed and logs the URL and the response. When the URL contains VSP/V3/Authenticate and the
 * response has Set-Cookie headers, it stores their values in the display store, where
 * CookieInterceptor reads them for later requests.
 */
package gmcc.video.sdk;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 用于okhttp在认证成功后返回的header中获取cookie，便于后续设置到okhttp的header中
 */

public class ReceivedCookiesInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 3646, new Class[]{Chain.class}, Response.class);
        if (proxyResult.isSupported) {
            return (Response) proxyResult.result;
        }
        final Response originalResponse = chain.proceed(chain.request());
        Logger3.log(Log.INFO, "[ReceivedCookiesInterceptor] HW Request URL： " + chain.request().url().toString());
        Logger3.log(Log.INFO, "[ReceivedCookiesInterceptor] HW Response Body：" + originalResponse.toString());
        // An Authenticate response without Set-Cookie leaves the stored cookies untouched. Putting
        // the values in a HashSet drops duplicate values.
        if (chain.request().url().toString().contains("VSP/V3/Authenticate") &&
                !originalResponse.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>(originalResponse.headers("Set-Cookie"));
            ServiceLocator.getDisplayStore().setCookies(cookies);
        }
        return originalResponse;
    }

}
