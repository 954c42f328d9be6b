/*
 * checkCallingOrSelfPermission also passes when the process making an IPC call holds the
 * permission, not only this app.
 */
package com.cmic.data.sdk.log;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限检查
 */
public class PermissionUtil {

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
