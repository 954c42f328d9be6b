/*
 * Two boolean flags exposed only through getters; nothing in the class sets them, so both start
 * false.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

public class StatusHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean connected;
    private boolean loading;

    public boolean isConnected() {
        return connected;
    }

    public boolean isLoading() {
        return loading;
    }
}
