/*
 * Returns true when this app, or the process calling into it over IPC, holds the named permission.
 */
package com.cmic.tyrz_android_common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限检查
 */
public class PermissionUtils {

    public static boolean checkSelfPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
