/*
 * Static, stateless lookups: each call reads the current value from user info, the socket server,
 * the configuration or the platform, so results follow login and configuration changes without
 * caching. isFunctionListHidden and shouldHideBarrage read the same lite-mode flag, so they always
 * agree.
 */
package gmcc.video.sdk;

import android.content.res.Configuration;
import android.os.Build;

import gmcc.g5.socket.SocketServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Player helpers: the user's ids, the server address, device facts and the VIP price set. The
 * price set follows the user's VIP level: level 1 HJHY (gold), 2 ZSHY (diamond), 3 YKLHHY.
 */
public class PlayerUtils {

    /**
     * The logged-in user's id.
     */
    public static String getUserId() {
        return UserInfo.getUserId();
    }

    /**
     * The user id the barrage socket logged in with; null before that login.
     */
    public static String getCurrentUserId() {
        return SocketServer.getSocketUserId();
    }

    public static String getClientId() {
        return DeviceIdHelper.getDeviceId(AppContext.application);
    }

    /**
     * The server the desktop data and its images are read from.
     */
    public static String getBaseUrl() {
        return EnvironmentConfig.getRouteUrl();
    }

    public static boolean isUnsupported() {
        return UserInfo.isUnsupported();
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe; the
        // date follows the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The player engine and device it runs on, e.g. "MediaPlayer/Pixel 4/29".
     */
    public static String getPlayerInfo() {
        // The engine name is a fixed string; only the model and the API level vary.
        return "MediaPlayer/" + Build.MODEL + "/" + Build.VERSION.SDK_INT;
    }

    /**
     * The extra functions of the player's "more" panel are hidden when the SDK runs inside another
     * app.
     */
    public static boolean isFunctionListHidden() {
        return AppConfig.isLiteMode();
    }

    public static boolean isPadDevice() {
        // AppContext.application must be set before this runs, or getResources fails.
        int size = AppContext.application.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Masking keeps only the size bits; LARGE and XLARGE both pass, while SMALL and NORMAL do
        // not.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * VIP users pay the VIP price of their level.
     */
    public static boolean isVipPriceEnabled() {
        return UserInfo.isVipUser();
    }

    public static boolean isZshyVersion() {
        return UserInfo.isLevelTwoMember();
    }

    public static boolean isYklhhyVersion() {
        return UserInfo.isLevelThreeMember();
    }

    /**
     * Barrages are not shown when the SDK runs inside another app.
     */
    public static boolean shouldHideBarrage() {
        return AppConfig.isLiteMode();
    }
}
