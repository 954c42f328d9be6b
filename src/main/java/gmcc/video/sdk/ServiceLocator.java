/*
 * Static entry points that hand out the app's store objects, AppPrefs, AppCacheManager and
 * AppPrefs2, each taken from its class's getInstance. The first three methods consult PatchProxy
 * first and return its result when it reports isSupported.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 服务定位器
 */

public class ServiceLocator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static AppPrefs getAppPrefs() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1615, new Class[0], AppPrefs.class);
        return proxy.isSupported ? (AppPrefs) proxy.result : AppPrefs.getInstance();
    }

    public static AppCacheManager getSessionStore() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1618, new Class[0], AppCacheManager.class);
        return proxy.isSupported ? (AppCacheManager) proxy.result : AppCacheManager.getInstance();
    }

    public static AppPrefs2 getDisplayStore() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1619, new Class[0], AppPrefs2.class);
        return proxy.isSupported ? (AppPrefs2) proxy.result : AppPrefs2.getInstance();
    }

    /**
     * 用户令牌与心跳时间存储
     */
    public static AppPrefs2 getUserStore() {
        // Calls the same AppPrefs2.getInstance() as getDisplayStore but skips the PatchProxy
        // check.
        return AppPrefs2.getInstance();
    }
}
