/*
 * Maps a city name to a numeric code by substring matching, through one lazily created shared
 * instance. The lookup first consults isLocationEnabled, which reads a stored preference. It
 * returns the fallback 16666 when the preference is off, when the name is empty, or when nothing
 * matches. The listener held by each instance only logs provider enable and disable events, and
 * its location and status callbacks are empty.
 */
package gmcc.video.sdk;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LocationUtils {
    static LocationUtils instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LocationListener locationListener = new LocationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onLocationChanged(Location location) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
            if (!PatchProxy.proxy(new Object[]{provider}, this, changeQuickRedirect, false, 1479, new Class[]{String.class}, Void.TYPE).isSupported) {
                Logger2.logArgs(new Object[]{"LocationUtils", "Provider now is enabled.."});
            }
        }

        public void onProviderDisabled(String provider) {
            if (!PatchProxy.proxy(new Object[]{provider}, this, changeQuickRedirect, false, 1478, new Class[]{String.class}, Void.TYPE).isSupported) {
                Logger2.logArgs(new Object[]{"LocationUtils", "Provider now is disabled.."});
            }
        }
    };

    public static LocationUtils getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1471, new Class[0], LocationUtils.class);
        if (result.isSupported) {
            return (LocationUtils) result.result;
        }
        // The instance is created on the first call and returned unchanged afterwards. The field
        // is package visible, so code in this package can also read or replace it.
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    public int getCityCode(String city) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{city}, this, changeQuickRedirect, false, 1475, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (TextUtils.isEmpty(city)) {
            return 16666;
        } else {
            // The preference is checked after the empty test, so a disabled setting maps every
            // name, known or not, to 16666.
            if (!isLocationEnabled()) {
                return 16666;
            }
            // Checks run in this order and the first contained name wins. Because contains is
            // used, text around the name is ignored, so 广州市 returns 20.
            if (city.contains("广州")) {
                return 20;
            }
            if (city.contains("汕尾")) {
                return 660;
            }
            if (city.contains("阳江")) {
                return 662;
            }
            if (city.contains("揭阳")) {
                return 663;
            }
            if (city.contains("茂名")) {
                return 668;
            }
            if (city.contains("江门")) {
                return 750;
            }
            if (city.contains("韶关")) {
                return 751;
            }
            if (city.contains("惠州")) {
                return 752;
            }
            if (city.contains("梅州")) {
                return 753;
            }
            if (city.contains("汕头")) {
                return 754;
            }
            if (city.contains("深圳")) {
                return 755;
            }
            if (city.contains("珠海")) {
                return 756;
            }
            if (city.contains("佛山")) {
                return 757;
            }
            if (city.contains("肇庆")) {
                return 758;
            }
            if (city.contains("湛江")) {
                return 759;
            }
            if (city.contains("中山")) {
                return 760;
            }
            if (city.contains("河源")) {
                return 762;
            }
            if (city.contains("清远")) {
                return 763;
            }
            if (city.contains("云浮")) {
                return 766;
            }
            if (city.contains("潮州")) {
                return 768;
            }
            // The last name is folded into a conditional, and anything unmatched falls back to the
            // same 16666 used for empty input and a disabled setting.
            return city.contains("东莞") ? 769 : 16666;
        }
    }

    public static boolean isLocationEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1476, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A key that was never written counts as enabled, so lookups work until the user turns the
        // setting off.
        return SPUtils.getInstance("SP_NAME_INDIVIDUATION").getBoolean("KEY_INDIVIDUATION_LOCATION", true);
    }
}
