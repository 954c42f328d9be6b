/*
 * Builds device identifiers and reports basic device facts from Build and system services.
 * getDeviceId hashes the first non-empty of ANDROID_ID, the hardware serial or a board-derived
 * pseudo id with SHA-1, and falls back to a random UUID. getUserDeviceId stores that value once in
 * SPUtils under USER_ANDROID_DEVICE_ID and appends a one-character suffix on every read.
 * getTerminalId, getUdid, getAlternateDeviceId and getDeviceSha1 all derive from that stored
 * value, so they stay fixed after the first call as long as the preference is kept.
 */
package gmcc.video.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdHelper {
    /**
     * Returns 40 uppercase hex characters when a source id exists and hashing succeeds; otherwise
     * it returns 32 lowercase hex characters from a fresh random UUID, which differs on every
     * call.
     */
    public static String getDeviceId(Context context) {
        String androidId = "";
        try {
            androidId = getAndroidId(context);
            String serial = getSerial();
            String fakeDeviceId = getBoardBasedId().replace("-","");

            // Prefer ANDROID_ID, then SERIAL, then the board based pseudo id
            if (androidId == null || androidId.length() <= 0) {
                if (serial != null && serial.length() > 0) {
                    androidId = serial;
                } else if (fakeDeviceId != null && fakeDeviceId.length() > 0) {
                    androidId = fakeDeviceId;
                } else {
                    androidId = "";
                }
            }
        } catch (Exception e) {
            androidId = "";
        }
        // A failed digest makes sha1Bytes return an empty array, which bytesToHex turns into an
        // empty string, so the emptiness check below also sends that case to the UUID fallback.
        if (androidId.length() > 0) {
            try {
                String md5 = bytesToHex(sha1Bytes(androidId));
                if (md5 != null && md5.length() > 0) {
                    return md5;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replace("-","");
        return uuid;
    }

    /**
     * The stored raw id is read first, and a new one is computed and saved only when it is missing
     * or empty, so a UUID fallback becomes permanent once stored. The trailing "0" is added on
     * each read and never stored: stored "AB12" returns "AB120".
     */
    public static String getUserDeviceId(Context context) {
        String androidDeviceId = SPUtils.getInstance().getString("USER_ANDROID_DEVICE_ID");
        if (TextUtils.isEmpty(androidDeviceId)) {
            androidDeviceId = getDeviceId(context);
            SPUtils.getInstance().put("USER_ANDROID_DEVICE_ID", androidDeviceId);
        }
        return androidDeviceId + "0";
    }

    public static String getAlternateDeviceId(Context context) {
        String userDeviceId = getUserDeviceId(context);
        if (userDeviceId == null) {
            return null;
        }
        // Swaps the trailing "0" for "1", so "AB120" becomes "AB121", an id that differs from the
        // user id only in its last character.
        if (userDeviceId.endsWith("0")) {
            userDeviceId = userDeviceId.substring(0, userDeviceId.length() - 1);
        }
        userDeviceId += "1";
        return userDeviceId;
    }

    public static String getImei(Context context) {
        // Without READ_PHONE_STATE the telephony service is not queried and an empty string is
        // returned; a thrown exception also leaves the empty default.
        if (ContextCompat.checkSelfPermission(AppContext.application, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imei = "";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = manager.getDeviceId();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return imei;
    }
    private static String getAndroidId(Context context) {
        String ANDROID_ID = "";
        try {
            ANDROID_ID = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ANDROID_ID;
    }

    /**
     * 得到SERIAL
     */
    private static String getSerial() {
        String SERIAL = "";
        try {
            SERIAL = Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SERIAL;
    }

    /**
     * 伪造板的IMEI
     */
    private static String getBoardBasedId() {
        String PSEUDO_ID = "";
        try {
            // Each of the eight Build fields adds one digit after the fixed prefix, its length
            // modulo 10; for example, a 7-character BOARD gives 7 and a 12-character MODEL gives
            // 2.
            PSEUDO_ID = "3883756" +
                    Build.BOARD.length() % 10 +
                    Build.BRAND.length() % 10 +
                    Build.DEVICE.length() % 10 +
                    Build.HARDWARE.length() % 10 +
                    Build.ID.length() % 10 +
                    Build.MODEL.length() % 10 +
                    Build.PRODUCT.length() % 10 +
                    Build.SERIAL.length() % 10;
            // The prefix string's hash fills the high 64 bits and the serial's hash fills the low
            // 64 bits, both sign-extended from int. toString gives 36 characters with dashes, and
            // getDeviceId strips the dashes.
            UUID uuid = new UUID(PSEUDO_ID.hashCode(), Build.SERIAL.hashCode());
            PSEUDO_ID = uuid.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PSEUDO_ID;
    }

    private static byte[] sha1Bytes(String source) {
        // Starts as an empty array, so an unavailable algorithm yields empty output instead of an
        // exception, and the caller treats empty output as failure.
        byte[] sha = "".getBytes();
        try {
            MessageDigest md5 = MessageDigest.getInstance("SHA1");
            md5.reset();
            md5.update(source.getBytes(StandardCharsets.UTF_8));
            sha = md5.digest();
        } catch (Exception ignored) {

        }
        return sha;
    }

    private static String bytesToHex(byte[] sha) {
        StringBuilder shaRet = new StringBuilder();
        for (int i = 0; i < sha.length; i++) {
            // Masking with 0xff maps a negative byte to 0..255, so -1 becomes 255 and prints "ff".
            // A single digit such as "a" for 10 gets a leading 0 first, so each byte gives exactly
            // two characters.
            String hex = Integer.toHexString(sha[i] & 0xff);
            if (hex.length() == 1) {
                shaRet.append(0);
            }
            shaRet.append(hex);
        }
        return shaRet.toString().toUpperCase(Locale.CHINA);
    }

    public static String getModel() {
        String model = Build.MODEL;
        // TextUtils.isEmpty covers both a null and an empty MODEL and replaces either with "hw".
        return TextUtils.isEmpty(model) ? "hw" : model;
    }

    public static String getSdkVersion() {
        String sdkVersionCode = "" + Build.VERSION.SDK_INT;
        String version = !TextUtils.isEmpty(sdkVersionCode) ? sdkVersionCode : "8.0.0";
        return version;
    }

    /**
     * 终端 ID，与 getUserDeviceId 相同（首次生成后固定）
     */
    public static String getTerminalId(Context context) {
        return getUserDeviceId(context);
    }

    public static String getUdid(Context context) {
        return getUserDeviceId(context);
    }

    /**
     * 固定的设备 SHA-1（getUserDeviceId 去掉末尾的 "0"），用于白名单比对
     */
    public static String getDeviceSha1(Context context) {
        String id = getUserDeviceId(context);
        // Drops the last character, which getUserDeviceId always sets to "0". The result is
        // exactly the stored value: the SHA-1 hex, or the 32-character UUID when getDeviceId fell
        // back.
        return id.substring(0, id.length() - 1);
    }

    public static String getDeviceModel() {
        return getModel();
    }

    /**
     * The context parameter is not used, and the result is the same as getModel.
     */
    public static String getDeviceModel(Context context) {
        return getModel();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVendor() {
        return Build.MANUFACTURER;
    }
}
