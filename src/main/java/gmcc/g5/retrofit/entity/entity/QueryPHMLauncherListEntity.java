/*
 * Holds a launcher-list reply: a result code and message, an interval number, and a list of
 * desktop entries, each with a link and an ID. All three classes expose public fields and have no
 * logic besides toString. Each toString first calls PatchProxy.proxy with its class's static
 * changeQuickRedirect. If the returned result reports isSupported, that result is returned;
 * otherwise the string is built from the fields.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class QueryPHMLauncherListEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ResultBean result;
    public int interval;
    /**
     * May be null when never assigned, and toString then prints "null", since string concatenation
     * renders null references that way.
     */
    public List<DesktopInfosBean> desktopInfos;

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3461,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The nested result and list print through their own toString methods, so a supported
        // patch result in ResultBean or DesktopInfosBean changes this output too.
        return "QueryPHMLauncherListEntity{" +
                "result=" + result +
                ", interval=" + interval +
                ", desktopInfos=" + desktopInfos +
                '}';
    }

    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String retCode;
        public String retMsg;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3463,
                    new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "ResultBean{" +
                    "retCode='" + retCode + '\'' +
                    ", retMsg='" + retMsg + '\'' +
                    '}';
        }
    }

    public static class DesktopInfosBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String launcherLink;
        public String desktopID;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3462,
                    new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "DesktopInfosBean{" +
                    "launcherLink='" + launcherLink + '\'' +
                    ", desktopID='" + desktopID + '\'' +
                    '}';
        }
    }
}
