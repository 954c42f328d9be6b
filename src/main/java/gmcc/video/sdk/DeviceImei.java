/*
 * Returns the device IMEI from DeviceIdHelper for the shared application context, turning null
 * into an empty string.
 */
package gmcc.video.sdk;

/**
 * 设备 IMEI；没有电话权限或系统不提供时为空串
 */
public class DeviceImei {

    public static String getImei() {
        String imei = DeviceIdHelper.getImei(AppContext.application);
        return imei == null ? "" : imei;
    }
}
