/*
 * Answers whether the app currently holds a runtime permission, checking against the shared
 * AppContext.application. The storage and camera helpers pass fixed permission names to
 * hasPermission, and a hot patch can override any result.
 */
package gmcc.video.sdk;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PermissionUtils {
    public PermissionUtils() {
    }

    public static boolean hasStoragePermission() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 1388, new Class[0], Boolean.TYPE);
        // Only WRITE_EXTERNAL_STORAGE is checked, so holding read access alone still yields false
        // here.
        return result.isSupported ? (Boolean)result.result : hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean hasCameraPermission() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 1389, new Class[0], Boolean.TYPE);
        return result.isSupported ? (Boolean)result.result : hasPermission("android.permission.CAMERA");
    }

    public static boolean hasPermission(String permission) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permission}, (Object)null, changeQuickRedirect, true, 1390, new Class[]{String.class}, Boolean.TYPE);
        // A result of 0 is PackageManager.PERMISSION_GRANTED. If AppContext.application has not
        // been set yet, the short-circuit returns false instead of calling checkSelfPermission.
        return result.isSupported ? (Boolean)result.result : AppContext.application != null && ContextCompat.checkSelfPermission(AppContext.application, permission) == 0;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
