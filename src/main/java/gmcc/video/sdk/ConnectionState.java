/*
 * Holds one connection state as a mutable string, with three predefined values for connected,
 * authenticated and closed. toString first offers the call to the Robust patch proxy and only
 * builds its own text when no patch handles it.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 连接状态
 */
public class ConnectionState {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 已连接
     */
    public static final String CONNECTED = "connected";
    /**
     *认证
     */
    public static final String AUTHENTICATED = "authenticated";
    /**
     *断开连接
     */
    public static final String CONNECTION_CLOSED = "connectionClosed";

    /**
     * 状态
     */
    private String state;

    public ConnectionState(final String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setState(final String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // When a patch handles the call (isSupported), its string is returned as is and the
        // formatting below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2631, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The label in front of the braces is fixed text, so every instance prints the same prefix
        // and only the state value varies.
        return "HwSdkCallBacStartEntity{" + "state='" + state + '\'' + '}';
    }
}
