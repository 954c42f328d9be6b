/*
 * Process-wide singleton whose permission flag gates every telephony read.
 * setReadPhoneStateGranted must set the flag before getNetworkType returns anything but 0.
 */
package com.cmic.data.sdk.log;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Radio network type (TelephonyManager.NETWORK_TYPE_*), read only once READ_PHONE_STATE is known
 * to be granted.
 */
public class NetworkTypeManager {

    private static final NetworkTypeManager INSTANCE = new NetworkTypeManager();

    /**
     * volatile, so a flag written on one thread is seen by other threads that read the network
     * type.
     */
    private volatile boolean readPhoneStateGranted;

    public static NetworkTypeManager getInstance() {
        return INSTANCE;
    }

    public void setReadPhoneStateGranted(Context context, Boolean granted) {
        // A null granted counts as not granted.
        readPhoneStateGranted = Boolean.TRUE.equals(granted);
    }

    /**
     * 0 (NETWORK_TYPE_UNKNOWN) without the permission, without a TelephonyManager or on failure.
     */
    public int getNetworkType(Context context) {
        if (!readPhoneStateGranted) {
            return 0;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? 0 : tm.getNetworkType();
        } catch (Exception e) {
            LogState.errors.add(e);
            return 0;
        }
    }
}
