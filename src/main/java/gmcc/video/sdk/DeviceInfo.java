/*
 * Reads the host app's identity values from its manifest meta-data, the version code and the
 * screen size, and checks whether a string is all digits. The meta-data and version lookups give
 * an empty string or 0 on failure instead of throwing. The screen size calls need a non-null
 * context.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * 应用与设备信息。AppID、渠道号、AppKey 取自宿主清单中 application 的 meta-data
 * （G5_APP_ID、G5_CHANNEL、G5_APP_KEY），未配置时为空串。
 */
public class DeviceInfo {

    public static String getAppId(Context context) {
        return getMetaData(context, "G5_APP_ID");
    }

    public static String getChannel(Context context) {
        return getMetaData(context, "G5_CHANNEL");
    }

    public static String getAppKey(Context context) {
        return getMetaData(context, "G5_APP_KEY");
    }

    private static String getMetaData(Context context, String key) {
        // A null context returns an empty string instead of throwing a NullPointerException.
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // Bundle.get returns a value of any type, so a value written as a number in the
            // manifest is still returned, as its String.valueOf text.
            if (meta == null || meta.get(key) == null) {
                return "";
            }
            return String.valueOf(meta.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            // Any failure, a null context included, is caught and returns 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getScreenWidth(Context context) {
        // The values come from the context's resources, so they follow that context's current
        // configuration, for example its orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 非空且全为数字
     */
    public static boolean isNumeric(String str) {
        // TextUtils.isDigitsOnly accepts an empty string, so the isEmpty test is what rejects it;
        // it also rejects null.
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }
}
