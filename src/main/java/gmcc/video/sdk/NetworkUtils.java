/*
 * Delegates to the utilcode class of the same simple name, which is why the call is fully
 * qualified.
 */
package gmcc.video.sdk;

/**
 * 网络是否已连接
 */
public class NetworkUtils {

    public static boolean isConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }
}
