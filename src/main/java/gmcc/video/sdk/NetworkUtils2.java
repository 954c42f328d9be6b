/*
 * Checks connectivity through the platform ConnectivityManager and answers false whenever the
 * context, the service or an active network is missing.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前是否有可用网络
 */
public class NetworkUtils2 {

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // This is null when no network is active, and getActiveNetworkInfo is deprecated, which is
        // why the warning is suppressed above.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
