/*
 * Tells whether the SIM belongs to China Mobile by matching its MCC+MNC against a fixed list. No
 * SIM, a SIM that is not ready, or an empty operator code all give false.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 运营商判断：SIM 卡的 MCC+MNC
 */
public class CarrierChecker {

    /**
     * 中国移动的 MCC+MNC
     */
    private static final String[] CHINA_MOBILE = {"46000", "46002", "46004", "46007", "46008"};

    public static boolean isChinaMobile() {
        TelephonyManager manager = (TelephonyManager) AppContext.application.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null || manager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return false;
        }
        // getSimOperator gives the SIM's five- or six-digit MCC+MNC, and only an exact match to a
        // listed code counts.
        String operator = manager.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return false;
        }
        for (String code : CHINA_MOBILE) {
            if (code.equals(operator)) {
                return true;
            }
        }
        return false;
    }
}
