/*
 * Event extending BaseEvent that wraps one string value and returns "" instead of null or empty
 * from its getter.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * eventbus通用事件，字符串
 *
 */

public class StringHolder extends BaseEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String value;

    public StringHolder(String msg) {
        this.value = msg;
    }

    public String getValue() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1976,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null is replaced and stored as "", so later reads see "" too; for example new
        // StringHolder(null).getValue() returns "".
        if (TextUtils.isEmpty(this.value)) {
            this.value = "";
        }
        return this.value;
    }
}
