/*
 * Holds a scheduling response for login: a result code pair, a subnet ID, a primary HTTP and HTTPS
 * address and two lists of backup addresses. All fields are public and unvalidated, so either list
 * may be null or empty and callers must check before indexing. Both toString methods defer to the
 * Robust PatchProxy first and otherwise build their text from the fields.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LoginSchedulingEntity  {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ResultBean result;
    public String subnetID;
    public String vspHttpsURL;
    public String vspURL;
    /**
     * Kept separate from backupVspURLs; nothing here ties the two lists' sizes or orders together.
     */
    public List<String> backupVspHttpsURLs;
    public List<String> backupVspURLs;



    public static class ResultBean  {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String retCode;
        public String retMsg;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3450,
                    new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "ResultBean{" +
                        "retCode='" + retCode + '\'' +
                        ", retMsg='" + retMsg + '\'' +
                        '}';
            }
        }
    }

    /**
     * The lists print through List.toString, as in [a, b], and the nested result prints unquoted
     * through its own toString.
     */
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3449,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return "LoginSchedulingEntity{" +
                    "result=" + result +
                    ", subnetID='" + subnetID + '\'' +
                    ", vspHttpsURL='" + vspHttpsURL + '\'' +
                    ", vspURL='" + vspURL + '\'' +
                    ", backupVspHttpsURLs=" + backupVspHttpsURLs +
                    ", backupVspURLs=" + backupVspURLs +
                    '}';
        }
    }
}
