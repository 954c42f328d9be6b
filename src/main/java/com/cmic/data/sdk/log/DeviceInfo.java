/*
 * Collects device, app, locale, screen, carrier and network facts for the start-up log payload,
 * along with helpers for ids, timestamps and sanitizing. The screen and network probes catch their
 * own exceptions, add them to LogState.errors and return 0. LogReporter.buildStackTrace later
 * drains that list, so each failure travels with the next report instead of aborting the caller.
 * Cached LogState values for the app version and package name take precedence over fresh
 * package-manager lookups.
 */
package com.cmic.data.sdk.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息类
 */
public class DeviceInfo {

    /**
     * Always 1; SysLogTask sends it as the "pid" field.
     */
    public static int getApiVersion() {
        return 1;
    }

    /**
     * Null is never longer than any length, and otherwise the comparison is strict, so "abc" with
     * len 3 gives false.
     */
    protected static boolean isLongerThan(String str, int len) {
        if (str == null) {
            return false;
        }
        if (str.length() > len) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the raw bytes of the first signature reported for the package, or null when the
     * package is not found; SysLogTask hashes these bytes into "appsign".
     */
    public static byte[] getSignature(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        if (info.packageName.equals(packageName)) {
            return info.signatures[0].toByteArray();
        }
        return null;
    }

    /**
     * Maps both null and "" to "", so callers always get a non-null string.
     */
    private static String orEmpty(String v) {
        return TextUtils.isEmpty(v) ? "" : v;
    }

    static {
        new ArrayList<String>() {
            {
                add("9774d56d682e549c");
                add("0123456789abcdef");
            }
        };
    }

    public static String getModel() {
        return sanitize(Build.MODEL);
    }

    /**
     * The cached LogState version wins; otherwise the installed versionName is read, and a lookup
     * failure or a null versionName ends as "".
     */
    public static String getAppVersion(Context context) {
        String ver = LogState.getAppVersion();
        if (ver == null) {
            try {
                PackageInfo pInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
                ver = pInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
                ver = "";
            }
        }
        return orEmpty(ver);
    }

    public static String getSystemVersion() {
        // Unlike BuildInfo.getOsVersion this keeps a space, giving for example "android 10", and
        // then passes the text through sanitize.
        String sysver = String.format("%s %s", "android", Build.VERSION.RELEASE);
        return sanitize(sysver);
    }

    /**
     * Reads the pixel metrics of the default display through the application context; any
     * exception is queued in LogState.errors and 0 is returned.
     */
    public static int getScreenWidth(Context context) {
        try {
            int width = 0;
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
            return width;
        } catch (Exception e) {
            e.printStackTrace();
            LogState.errors.add(e);
        }
        return 0;
    }

    /**
     * Same lookup and failure handling as getScreenWidth, yielding heightPixels.
     */
    public static int getScreenHeight(Context context) {
        try {
            int height = 0;
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            height = dm.heightPixels;
            return height;
        } catch (Exception e) {
            e.printStackTrace();
            LogState.errors.add(e);
        }
        return 0;
    }

    /**
     * Same lookup and failure handling as getScreenWidth, yielding densityDpi.
     */
    public static int getDensityDpi(Context context) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            int dens = dm.densityDpi;
            return dens;
        } catch (Exception e) {
            e.printStackTrace();
            LogState.errors.add(e);
        }
        return 0;
    }

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return sanitize(manufacturer);
    }

    /**
     * Returns "0" while airplane mode is on or when the SIM operator code is not one of those
     * listed; otherwise it returns "1", "2" or "3" by operator code.
     */
    public static String getOperatorType(Context context) {
        TelephonyManager tp = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (Settings.System.getInt(context.getApplicationContext().getContentResolver(), "airplane_mode_on", 0) == 1)
            return "0";
        String simOperator = tp.getSimOperator();
        // Three operator codes share "1", and each of the other two listed codes has a value of
        // its own.
        if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46007")) {
            return "1";
        } else if ("46001".equals(simOperator)) {
            return "2";
        } else if ("46003".equals(simOperator)) {
            return "3";
        } else {
            return "0";
        }
    }

    /**
     * Same rule as BuildInfo.isSimReady; getNetworkType checks it before it probes mobile data.
     */
    public static boolean isSimReady(Context context) {
        TelephonyManager mTelMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean ready = mTelMgr == null || TelephonyManager.SIM_STATE_ABSENT != mTelMgr.getSimState();
        return ready;
    }

    /**
     * An empty country from the default locale, or any exception, yields "".
     */
    public static String getCountryCode() {
        String countryName = "";
        try {
            Locale locale = Locale.getDefault();
            countryName = locale.getCountry();
        } catch (Exception e) {

        }
        return orEmpty(countryName);
    }

    /**
     * Same pattern as getCountryCode, applied to the locale's language.
     */
    public static String getLanguageCode() {
        String language = "";
        try {
            Locale locale = Locale.getDefault();
            language = locale.getLanguage();
        } catch (Exception e) {

        }
        return orEmpty(language);
    }

    /**
     * Groups the raw radio type from NetworkTypeManager into coarse classes: "1" for the oldest
     * listed types, "2" and "3" for later ones, "4" for NR, and "0" for anything else, including
     * unknown.
     */
    public static String getNetworkClass(Context mContext) {
        int networkType = NetworkTypeManager.getInstance().getNetworkType(mContext);
        switch (networkType) {
            case 1: // TelephonyManager.NETWORK_TYPE_GPRS
            case 2: // TelephonyManager.NETWORK_TYPE_EDGE
            case 4: // TelephonyManager.NETWORK_TYPE_CDMA
            case 7: // TelephonyManager.NETWORK_TYPE_1xRTT
            case 11: // TelephonyManager.NETWORK_TYPE_IDEN
            case 16: // TelephonyManager.NETWORK_TYPE_GSM
                return "1";
            case 3: // TelephonyManager.NETWORK_TYPE_UMTS
            case 5: // TelephonyManager.NETWORK_TYPE_EVDO_0
            case 6: // TelephonyManager.NETWORK_TYPE_EVDO_A
            case 8: // TelephonyManager.NETWORK_TYPE_HSDPA
            case 9: // TelephonyManager.NETWORK_TYPE_HSUPA
            case 10: // TelephonyManager.NETWORK_TYPE_HSPA
            case 12: // TelephonyManager.NETWORK_TYPE_EVDO_B
            case 14: // TelephonyManager.NETWORK_TYPE_EHRPD
            case 15: // TelephonyManager.NETWORK_TYPE_HSPAP
            case 17: // TelephonyManager.NETWORK_TYPE_TD_SCDMA
                return "2";
            case 13: // TelephonyManager.NETWORK_TYPE_LTE
            case 18: // TelephonyManager.NETWORK_TYPE_IWLAN
            case 19: // TelephonyManager.NETWORK_TYPE_LTE_CA
                return "3";
            case 20: // TelephonyManager.NETWORK_TYPE_NR
                return "4";
            default:
                return "0";
        }

    }

    // 0 无网络
    // 1 移动数据
    // 2 wifi
    // 3 wifi与移动数据同时开启
    public static int getNetworkType(Context context) {
        // Any exception is queued in LogState.errors, and the method then falls through to 0.
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = null;
            if (mConnectivityManager != null) {
                mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            }
            // Only an available active network counts; a null manager or no active network leaves
            // the result at 0.
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                int nType = mNetworkInfo.getType();
                // Wi-Fi reports 3 only when CHANGE_NETWORK_STATE is granted, the SIM is not absent
                // and the reflective mobile-data check is true; every other Wi-Fi path returns 2.
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    LogUtil.debug("MobileUtils", "WIFI");
                    boolean per = PermissionUtil.hasPermission(context, "android.permission.CHANGE_NETWORK_STATE");
                    LogUtil.info("MobileUtils", "CHANGE_NETWORK_STATE="+per);
                    if (per) {
                        if (isSimReady(context)) {
                            boolean boo = isMobileDataEnabled(mConnectivityManager);
                            if (boo) {
                                LogUtil.debug("MobileUtils", "流量数据 WIFI 同开");
                                return 3;
                            } else {
                                return 2;
                            }
                        } else {
                            return 2;
                        }
                    } else {
                        return 2;
                    }
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    LogUtil.debug("MobileUtils", "流量");
                    return 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogState.errors.add(e);
        }
        // Reached when there is no usable network, when the active type is neither Wi-Fi nor
        // mobile (Ethernet, for example), or after an exception.
        return 0;
    }

    /**
     * Calls ConnectivityManager's getMobileDataEnabled by reflection with access forced on; if the
     * method is absent or the call fails, the error is queued and false is returned.
     */
    public static boolean isMobileDataEnabled(ConnectivityManager mConnectivityManager) {
        boolean isMobileDataEnable = false;
        try {
            Method getMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            getMobileDataEnabledMethod.setAccessible(true);
            isMobileDataEnable = (Boolean) getMobileDataEnabledMethod.invoke(mConnectivityManager);
            LogUtil.debug("MobileUtils", "data is on ---------" + isMobileDataEnable);
        } catch (Exception e) {
            LogUtil.info("MobileUtils", "data is on ----反射出错-----");
            e.printStackTrace();
            LogState.errors.add(e);
        }
        return isMobileDataEnable;
    }

    /**
     * A random UUID with its dashes removed, giving 32 lowercase hex characters; generateUuid
     * returns the same form.
     */
    public static String generateId() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Null becomes "".
     */
    protected static String sanitize(String source) {
        if (source == null) return "";
        // 过滤掉\和|符号
        if (source.length() > 2001) {
            source = source.substring(0, 2000);
        }
        // For example "a|b\c" becomes "abc".
        return source.replace("\\", "").replace("|", "");
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getTimestamp() {
        //获取当前时间戳
        Date date = new Date(System.currentTimeMillis());

        // Formats the time in the default time zone as 17 digits including milliseconds; a new
        // formatter is made on each call so that no SimpleDateFormat is shared between threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return df.format(date);
    }

    /**
     * Yields a package name rather than a display label: the cached LogState value first, then the
     * context's, and "" if that lookup throws.
     */
    public static String getAppName(Context context) {
        String appName = LogState.getPackageName();
        if (appName == null) {
            try {
                appName = context.getPackageName();
            } catch (Exception e) {
                appName = "";
            }
        }
        return orEmpty(appName);
    }
}
