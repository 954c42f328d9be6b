/*
 * Reads the app label and versionName from the PackageManager and turns any failure into an empty
 * string, so callers can use the result without catching anything.
 */
package com.cmic.tyrz_android_common.utils;

import android.content.Context;

/**
 * 应用信息
 */
public class RzPackageUtils {

    /**
     * The visible application label, or "" when it cannot be read.
     */
    public static String getAppName(Context context) {
        try {
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        } catch (Exception e) {
            RzLogUtils.e("RzPackageUtils", e);
            return "";
        }
    }

    /**
     * The versionName, or "" when it cannot be read.
     */
    public static String getVersionInformation(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A manifest without versionName leaves it null, and that case also becomes "".
            return name == null ? "" : name;
        } catch (Exception e) {
            RzLogUtils.e("RzPackageUtils", e);
            return "";
        }
    }
}
