/*
 * Reports whether the device currently has a usable network by asking the system
 * ConnectivityManager for the active network and checking that it is available.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 网络通用工具类
 *
 */
public class NetworkUtils3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断网络是否可用
     *
     * @param context 上下文
     * @return 网络可用时为true
     */
    public static Boolean isNetworkAvailable(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1884,
                new Class[]{Context.class}, Boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name; a null manager is handled below
        // as no network.
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean blHasNetwork = false;
        NetworkInfo networkInfo = connManager == null ? null : connManager.getActiveNetworkInfo();
        // False when there is no active network or the active one is not available; true only when
        // both checks pass.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            //无可用网络
        } else {
            blHasNetwork = true;
        }
        return Boolean.valueOf(blHasNetwork);
    }
}
