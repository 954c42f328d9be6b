/*
 * Returns the app's version name as AppUtils reports it.
 */
package gmcc.video.sdk;

import com.blankj.utilcode.util.AppUtils;

/**
 * 客户端信息
 */
public class ClientInfo {

    public static String getClientVersion() {
        return AppUtils.getAppVersionName();
    }
}
