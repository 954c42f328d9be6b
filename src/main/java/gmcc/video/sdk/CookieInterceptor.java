/*
 * OkHttp interceptor that attaches the stored session cookies and CSRF token to outgoing requests.
 * Both are read fresh on every request, the cookies from ServiceLocator.getDisplayStore() and the
 * token from ServiceLocator.getAppPrefs(). Search requests, recognised by s_SearchContent in the
 * URL, are handled separately. Once a JSESSIONID cookie is found, they are sent to a fixed host
 * and port, with the session carried in an epgsession header.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Locale;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用于OKHttp添加cookie
 */
public class CookieInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 3639, new Class[]{Chain.class}, Response.class);
        if (proxyResult.isSupported) {
            return (Response) proxyResult.result;
        }
        Request.Builder builder = chain.request().newBuilder();
        // This is a plain substring test on the full URL, so a query string containing the text
        // also qualifies.
        if (chain.request().url().toString().contains("s_SearchContent")) {
            Set<String> cookies = ServiceLocator.getDisplayStore().getCookies();
            String token = ServiceLocator.getAppPrefs().getCsrfToken();
            if (cookies != null) {
                for (String cookie : cookies) {
                    // Cookies are visited in the set's iteration order. Cookies seen before the
                    // JSESSIONID one are already added as Cookie headers and stay on the
                    // redirected request. Cookies after it are never added, and the CSRF token is
                    // not added on this path.
                    if (cookie.contains("JSESSIONID")) {

                        // 从请求URL中获取原始路径
                        HttpUrl originalUrl = chain.request().url();
                        // 构建新的 URL，修改 host 和端口，保留原始 scheme、路径和查询参数
                        HttpUrl newUrl = originalUrl.newBuilder()
                                .scheme(originalUrl.scheme())
                                .host("203.0.113.20")
                                .port(9008)
                                .build();


                        // Location carries the route URL for the current environment, as chosen by
                        // AppContext.isReleaseEnv().
                        builder.addHeader("Location", EnvironmentConfig.getRouteUrl(AppContext.isReleaseEnv()));
                        // For example, a cookie JSESSIONID=abc; Path=/ yields abc, which is sent
                        // as JSESSIONID=abc.
                        String session = extractSessionId(cookie);
                        builder.addHeader("epgsession", String.format(Locale.ENGLISH, "JSESSIONID=%s", session));
                        return chain.proceed(builder.url(newUrl).build());
                    } else {
                        builder.addHeader("Cookie", cookie);
                    }
                }
            }
            // Reached only when no JSESSIONID cookie was found or cookies is null. In that case
            // every cookie has already been added as a Cookie header.
            builder.addHeader("X_CSRFToken", token);
            return chain.proceed(builder.build());
        }

        // Every non-search request gets all stored cookies, one Cookie header each, followed by
        // the CSRF token.
        Set<String> cookies = ServiceLocator.getDisplayStore().getCookies();


        String token = ServiceLocator.getAppPrefs().getCsrfToken();

        if (cookies != null) {
            for (String cookie : cookies) {
                builder.addHeader("Cookie", cookie);
            }

        }

        builder.addHeader("X_CSRFToken", token);
        return chain.proceed(builder.build());
    }

    // 解析 Cookie 字符串，提取 JSESSIONID 的值
    private String extractSessionId(String cookieString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cookieString}, this, changeQuickRedirect, false, 3640, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String[] parts = cookieString.split(";");
        if (parts.length < 1) {
            return "";
        }
        String[] sessionParts = parts[0].split("=");
        if (sessionParts.length < 2) {
            return "";
        }
        return sessionParts[1];
    }
}
