/*
 * Holds interface configuration: a check that recognises two specific response codes, and a base
 * URL chosen from the environment type that AppContext reports. The base URL is worked out on the
 * first call and then reused, so a later change of environment type is not picked up.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 接口配置
 */
public class ApiConfig2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否为指定的返回码
     *
     * @param code 返回码
     * @return 是否为指定的返回码
     */
    public static boolean isKnownCode(int code) {
        // True only for exactly these two codes. Every other value, zero included, gives false.
        return 125023011 == code || 125023001 == code;
    }

    public static class BaseUrl {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static String cachedBaseUrl;
        private static String spareUrl;

        /**
         * 按环境类型返回接口根地址，首次计算后缓存
         */
        public static String getBaseUrl() {
            // When a Robust hot patch handles this method, its result replaces everything below.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3099, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // The address is picked once. Type 1 and any unlisted type give the same HTTPS
            // address, while types 2 and 3 give HTTP addresses that differ only in port.
            if (TextUtils.isEmpty(cachedBaseUrl)) {
                if (AppContext.getEnvType() == 1) {
                    cachedBaseUrl = "https://openapi.service.example/api/";
                } else if (AppContext.getEnvType() == 2) {
                    cachedBaseUrl = "http://203.0.113.10:7000/app/";
                } else if (AppContext.getEnvType() == 3) {
                    cachedBaseUrl = "http://203.0.113.10:9000/app/";
                } else {
                    cachedBaseUrl = "https://openapi.service.example/api/";
                }
            }
            return cachedBaseUrl;
        }
    }

}
