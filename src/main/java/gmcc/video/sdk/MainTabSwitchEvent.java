/*
 * Event extending BaseEvent that names a main tab by a flag and a display name, with a toString
 * for logging.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MainTabSwitchEvent extends BaseEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mTabFlag;
    public String mTabName;

    public MainTabSwitchEvent(String tabFlag, String tabName) {
        this.mTabFlag = tabFlag;
        this.mTabName = tabName;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1975,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Produces text such as MainTabSwitchEvent{mTabFlag='a', mTabName='b'}, with null fields
        // printed as null.
        return "MainTabSwitchEvent{mTabFlag='" + this.mTabFlag + '\'' + ", mTabName='" + this.mTabName + '\'' + '}';
    }
}
