/*
 * Holds a play-channel reply: a result pair, an authorization bean and the play URL. Each of the
 * three classes has its own Robust hook that toString consults first; otherwise toString builds a
 * debug string that nests the two beans' output.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PlayChannelEntity {


    public static ChangeQuickRedirect changeQuickRedirect;

    public ResultBean result;
    /**
     * Printed via AuthorizeResultBean.toString; when unset it shows as authorizeResult=null.
     */
    public AuthorizeResultBean authorizeResult;
    public String playURL;

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3273, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // For example, playURL "u" with both beans unset gives PlayChannelEntity{result=null,
        // authorizeResult=null, playURL='u'}.
        return "PlayChannelEntity{" +
                "result=" + result +
                ", authorizeResult=" + authorizeResult +
                ", playURL='" + playURL + '\'' +
                '}';
    }

    /**
     * Declares retMsg before retCode, so its text lists the message first, the reverse of the
     * login ResultBean classes.
     */
    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String retMsg;
        public String retCode;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3275, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "ResultBean{" +
                    "retMsg='" + retMsg + '\'' +
                    ", retCode='" + retCode + '\'' +
                    '}';
        }
    }

    /**
     * All three values, including the names that read like flags, are Strings, so a check such as
     * locked or not needs a text comparison.
     */
    public static class AuthorizeResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String productID;
        public String isLocked;
        public String isParentControl;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3274, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "AuthorizeResultBean{" +
                    "productID='" + productID + '\'' +
                    ", isLocked='" + isLocked + '\'' +
                    ", isParentControl='" + isParentControl + '\'' +
                    '}';
        }
    }
}
