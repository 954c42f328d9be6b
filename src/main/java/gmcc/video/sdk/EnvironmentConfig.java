/*
 * Stores and reads the VSP server addresses. applyServerRoute copies the HTTP and HTTPS URLs from
 * a login scheduling response into the display store, and getRouteUrl later picks one of them.
 * Every method first offers its arguments to the Robust PatchProxy hook, and when isSupported is
 * true it returns the patched result instead.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.LoginSchedulingEntity;

public class EnvironmentConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void applyServerRoute(LoginSchedulingEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 3849,
                new Class[]{LoginSchedulingEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only non-empty URLs overwrite the stored ones, so a response with a blank vspHttpsURL
        // keeps the earlier HTTPS address. The entity itself must not be null, since its fields
        // are read directly.
        if (!TextUtils.isEmpty(entity.vspURL)) {
            ServiceLocator.getDisplayStore().setVspUrl(entity.vspURL);
        }
        if (!TextUtils.isEmpty(entity.vspHttpsURL)) {
            ServiceLocator.getDisplayStore().setVspHttpsUrl(entity.vspHttpsURL);
        }
        // Both values are logged even when empty or null, so the log shows what the response held
        // rather than what was stored.
        Logger3.log("[ServerRouteUtil] vspURL: " + entity.vspURL);
        Logger3.log("[ServerRouteUtil] vspHttpsURL: " + entity.vspHttpsURL);
    }

    public static String getRouteUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3850,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Release builds get the HTTPS address and other builds get the plain one, because
        // isReleaseEnv is passed straight through as the isHttps flag.
        return getRouteUrl(AppContext.isReleaseEnv());
    }

    public static String getRouteUrl(boolean isHttps) {
        // The boolean is boxed as a byte, 1 or 0, for the patch hook's argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isHttps ? (byte) 1 : (byte) 0}, null,
                changeQuickRedirect, true, 3851, new Class[]{Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (isHttps) {
            return getVspHttpsUrl();
        }
        return getVspUrl();
    }

    private static String getVspHttpsUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3852,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ServiceLocator.getDisplayStore().getVspHttpsUrl();
    }

    private static String getVspUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3853,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ServiceLocator.getDisplayStore().getVspUrl();
    }
}
