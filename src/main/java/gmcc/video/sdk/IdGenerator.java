/*
 * Produces a hashed identifier string from fixed app, account and device facts plus values that
 * change per call, so repeated calls on the same device give different results.
 */
package gmcc.video.sdk;

import android.os.SystemClock;

import com.blankj.utilcode.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Random;

public class IdGenerator {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Hashes app, user and device details together with the current time and a random value.
    public static String generateUniqueId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4892, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The parts are joined with no separators, so the hash input depends on this exact order
        // of appends.
        String id = AppContext.application.getPackageName() + DeviceInfo.getAppId(AppContext.application);
        id += DeviceInfo.getVersionCode(AppContext.application);
        id += AppUtils.getAppVersionName();
        id += SessionConfig.isGuestUser();
        id += UserInfo.getUserId();
        id += DeviceIdHelper.getDeviceId(AppContext.application);
        id += DeviceImei.getImei();
        // The wall clock, the time since boot and a random int vary from call to call. Without
        // them, every call for one device and account would hash the same string.
        id += System.currentTimeMillis();
        id += SystemClock.elapsedRealtime();
        id += new Random().nextInt();
        return HashUtil.hash(id);
    }
}
