/*
 * Reads a package's signing certificate through the PackageManager and returns it as hex text.
 */
package com.cmic.tyrz_android_common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用签名工具
 */
public class SignUtil {

    /**
     * The first signing certificate of the package as hex chars, or "" when it cannot be read.
     */
    public static String getSign(Context context, String packageName) {
        try {
            // An unknown packageName throws NameNotFoundException, which is logged and ends in "".
            // When there are several signers, only the first one is used.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures != null && info.signatures.length > 0) {
                return info.signatures[0].toCharsString();
            }
        } catch (Exception e) {
            RzLogUtils.e("SignUtil", e);
        }
        return "";
    }
}
