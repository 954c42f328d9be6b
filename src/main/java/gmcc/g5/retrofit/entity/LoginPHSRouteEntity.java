/*
 * Holds two lists of PHS URL strings, one for the HTTPS form and one plain, plus key/values user
 * attributes and a result pair. toString applies the same Robust patch check as the other
 * entities, then dumps the fields.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LoginPHSRouteEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public ResultBean result;
    public List<String> phsHttpsURLs;
    public List<String> phsURLs;
    public List<UserAttributeBean> userAttribute;

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3217, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "LoginPHSRouteEntity{" +
                "result=" + result +
                ", phsHttpsURLs=" + phsHttpsURLs +
                ", phsURLs=" + phsURLs +
                ", userAttribute=" + userAttribute +
                '}';
    }

    /**
     * Unlike its namesakes in the other entities it has no patch hook and no toString, so inside
     * the outer dump it prints in the default Object form, the class name and a hash code.
     */
    public static class ResultBean {
        /**
         * retCode : 000000000
         * retMsg : operation succeed.
         */

        public String retCode;
        public String retMsg;
    }

    /**
     * Key with a list of values; key k with values [a] prints as UserAttributeBean{key='k',
     * values=[a]}.
     */
    public static class UserAttributeBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String key;
        public List<String> values;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3218, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "UserAttributeBean{" +
                    "key='" + key + '\'' +
                    ", values=" + values +
                    '}';
        }
    }
}
