/*
 * Holds a play-channel response: a result code pair, an authorization block and the play URL as a
 * string. Each of the three classes has its own static changeQuickRedirect. Each also has a
 * toString that returns a patched result when PatchProxy supplies one and otherwise builds text
 * from its fields.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PlayChannelEntity  {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ResultBean result;
    /**
     * isLocked and isParentControl are strings, not booleans, so callers compare their text. The
     * whole block may be null.
     */
    public AuthorizeResultBean authorizeResult;
    public String playURL;


    public static class ResultBean  {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Declared with retMsg before retCode, which is also the order toString prints them. The
         * other ResultBean classes print retCode first.
         */
        public String retMsg;
        public String retCode;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3453,
                    new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "ResultBean{" +
                        "retMsg='" + retMsg + '\'' +
                        ", retCode='" + retCode + '\'' +
                        '}';
            }
        }
    }

    public static class AuthorizeResultBean  {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * All three authorization values are kept as raw strings and printed in single quotes, so
         * a missing one shows as 'null'.
         */
        public String productID;
        public String isLocked;
        public String isParentControl;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3452,
                    new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "AuthorizeResultBean{" +
                        "productID='" + productID + '\'' +
                        ", isLocked='" + isLocked + '\'' +
                        ", isParentControl='" + isParentControl + '\'' +
                        '}';
            }
        }
    }

    /**
     * playURL is quoted, while the two nested beans print through their own toString and show as
     * null when absent.
     */
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3451,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return "PlayChannelEntity{" +
                    "result=" + result +
                    ", authorizeResult=" + authorizeResult +
                    ", playURL='" + playURL + '\'' +
                    '}';
        }
    }
}
