/*
 * Reads device and OS facts from Build constants and the telephony service for log records; every
 * method is static and keeps no state.
 */
package com.cmic.data.sdk.log;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class BuildInfo {

	public static String getOsVersion() {
		// The two parts are joined without a space, so release "10" yields "android10", unlike
		// DeviceInfo.getSystemVersion, which inserts one.
		String osversion = String.format("%s%s", "android", Build.VERSION.RELEASE);
		return osversion;
	}

	public static String getDeviceModel() {

		return Build.MODEL;
	}

	public static boolean isLegacyAndroid() {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isHuawei() {
		String brand = Build.MANUFACTURER;
		LogUtil.info("brand",brand);
		return "HUAWEI".equalsIgnoreCase(brand);
	}

	/**
	 * 检查SIM状态是否可用
	 */
	public static boolean isSimReady(Context ctx) {
		TelephonyManager mTelMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);// sim状态
		// A missing TelephonyManager counts as ready, and so does any SIM state other than absent,
		// including unknown.
		boolean ready = mTelMgr == null || TelephonyManager.SIM_STATE_ABSENT != mTelMgr.getSimState();
		return ready;
	}

}
