/*
 * Gathers device and network facts for the SDK: a persisted random device id, build and locale
 * strings, the current connection kind, the data network generation and the SIM operator. Calls
 * that touch telephony or connectivity services take a Context and fall back to a neutral value
 * (-1, 0 or "0") when a permission, service or reflective call is missing. getNetworkClass builds
 * on getDataNetworkType, and getNetWorkType combines isSIMAvailable and isMobileEnabled.
 */
package com.cmic.tyrz_android_common.utils;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 手机相关工具类
 */

public class RzTelephonyUtils {
    private static final String TAG = "TelephonyUtils";

    /**
     * 生成机器标识码
     */
    private static String generateAID() {
        // The id is a random nonce with a percent prefix. It is stored in the commonspname
        // preferences so getAID returns the same value on later calls.
        String AID = "%" + UmcUtils.generateNonce32();
        RzLogUtils.d(TAG,"generate aid = "+AID);
        SPUtils.getInstance("commonspname").put("AID", AID,true);
        return AID;
    }

    /**
     * 获取设备机器标识码
     */
    public static String getAID(){
        String aid = SPUtils.getInstance("commonspname").getString("AID", "");
        RzLogUtils.d(TAG,"aid = "+aid);
        // An empty stored value, as on the first run, triggers generation and storage of a new id.
        if(TextUtils.isEmpty(aid)){
            aid = generateAID();
        }
        return aid;
    }

    public static String getBuildVersion() {
        return "android" + Build.VERSION.RELEASE;
    }

    public static String getCountryCode() {
        String localeCode = "";
        try {
            Locale locale = Locale.getDefault();
            // getCountry gives an empty string when the default locale has no region, so callers
            // can get an empty result even without an exception.
            localeCode = locale.getCountry();
        } catch (Exception e) {
            // ignore
        }
        return localeCode;
    }

    public static int getDataNetworkType(Context context) {
        // Without READ_PHONE_STATE the method returns -1 at once, which getNetworkClass maps to
        // "0".
        if (PermissionUtils.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE)) {

            TelephonyManager telephonyManager =
                    (TelephonyManager)
                            context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return -1;
            }
            // Up to API 28 the int overload is called reflectively with the default data
            // subscription (below API 24 getNetworkType is used); any failure falls through to -1.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        return telephonyManager.getNetworkType();
                    }
                    Method method = telephonyManager.getClass().getMethod("getDataNetworkType", int.class);
                    return (int) method.invoke(telephonyManager, SubscriptionManager.getDefaultDataSubscriptionId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return -1;
            }
            // From API 29 the public no-argument getDataNetworkType is called directly.
            return telephonyManager.getDataNetworkType();
        }
        return -1;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getLanguageCode() {
        String localeCode = "";
        try {
            Locale locale = Locale.getDefault();
            localeCode = locale.getLanguage();
        } catch (Exception e) {
            // ignore
        }
        return localeCode;
    }

    public static int getNetWorkType(Context context) {
        try {
            ConnectivityManager manager =
                    (ConnectivityManager)
                            context.getApplicationContext()
                                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = null;
            if (manager != null) {
                info = manager.getActiveNetworkInfo();
            }

            // Return codes are 0 for no available network, an unhandled type or any exception, 1
            // for mobile, and 2 for Wi-Fi. Wi-Fi gives 3 instead when a SIM is present, mobile
            // data is switched on and CHANGE_NETWORK_STATE is granted. For example, Wi-Fi with the
            // mobile data switch off returns 2.
            if (info != null && info.isAvailable()) {
                int type = info.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    if (PermissionUtils.checkSelfPermission(
                            context, Manifest.permission.CHANGE_NETWORK_STATE)
                            && isSIMAvailable(context)
                            && isMobileEnabled(manager)) {
                        return 3;
                    } else {
                        return 2;
                    }
                }
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    return 1;
                }
            }

            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // 0:未知、1:2G、2:3G、3:4G、4:5G
    public static String getNetworkClass(Context context) {
        // Maps the int from getDataNetworkType to the generation code listed above; -1 and any
        // value not listed fall to default and give "0".
        switch (getDataNetworkType(context)) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
            case 16:
                return "1";
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
                return "2";
            case 13:
            case 18:
            case 19:
                return "3";
            case 20:
                return "4";
            default:
                return "0";
        }
    }

    public static String getSimOperator(Context context) {
        TelephonyManager telManager =
                (TelephonyManager)
                        context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Airplane mode is checked before the SIM, so a device in airplane mode reports "0" even
        // with a known SIM operator.
        int airPlaneMode =
                Settings.System.getInt(
                        context.getApplicationContext().getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON,
                        0);
        if (airPlaneMode == 1) {
            return "0";
        }
        if (telManager != null) {
            String operator = telManager.getSimOperator();
            // Three operator codes give "1", one gives "2" and one gives "3"; any other code,
            // including an empty one, gives "0".
            if (operator.equals("46000")
                    || operator.equals("46002")
                    || operator.equals("46007")) {
                return "1"; // 中国移动
            } else if ("46001".equals(operator)) {
                return "2"; // 中国联通
            } else {
                if ("46003".equals(operator)) {
                    return "3"; // 中国电信
                } else {
                    return "0";
                }
            }
        } else {
            return "0";
        }
    }

    public static boolean isMobileEnabled(ConnectivityManager manager) {
        try {
            // getMobileDataEnabled is looked up by reflection; if it is absent or the call fails,
            // the mobile data switch is reported as off.
            Method method =
                    ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            return (boolean) method.invoke(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSIMAvailable(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service is treated as a present SIM.
        if (telephonyManager == null) {
            return true;
        }
        int state = telephonyManager.getSimState();
        // Only SIM_STATE_ABSENT counts as no SIM, so unknown, locked or not-ready states return
        // true.
        return TelephonyManager.SIM_STATE_ABSENT != state;
    }

    public static boolean isUseableSimCard(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null) {
            return true;
        }

        int state = telephonyManager.getSimState();
        // Same rule as isSIMAvailable: only an absent SIM gives false.
        return TelephonyManager.SIM_STATE_ABSENT != state;
    }
}
