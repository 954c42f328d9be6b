/*
 * Holds a parsed launcher-list reply: a result status, an int interval and a list of desktop
 * entries, each with a link and an ID. The outer class and its two nested beans are public-field
 * holders whose only behavior is toString. Each toString first hands its own class's static
 * changeQuickRedirect to PatchProxy.proxy and returns the proxy's string when isSupported is true.
 * Otherwise it builds the text from its fields, and the outer string embeds the nested ones.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class QueryPHMLauncherListEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ResultBean result;
    public int interval;
    public List<DesktopInfosBean> desktopInfos;

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3283,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null result or desktopInfos prints as null. A list prints through its own toString,
        // which for standard Java lists wraps each DesktopInfosBean.toString in brackets.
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
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3285,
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
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3284,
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
