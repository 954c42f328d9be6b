/*
 * Holds a login scheduling reply: a result pair, a subnet id, one plain and one HTTPS address, and
 * a backup list for each. toString consults the class's Robust hook first and otherwise builds a
 * debug string, nesting ResultBean's own text.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LoginSchedulingEntity {


    public static ChangeQuickRedirect changeQuickRedirect;

    public ResultBean result;
    public String subnetID;
    public String vspHttpsURL;
    public String vspURL;
    /**
     * Both backup lists stay null when unset; toString prints them through List.toString, e.g. [a,
     * b], without quotes.
     */
    public List<String> backupVspHttpsURLs;
    public List<String> backupVspURLs;

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3223, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "LoginSchedulingEntity{" +
                "result=" + result +
                ", subnetID='" + subnetID + '\'' +
                ", vspHttpsURL='" + vspHttpsURL + '\'' +
                ", vspURL='" + vspURL + '\'' +
                ", backupVspHttpsURLs=" + backupVspHttpsURLs +
                ", backupVspURLs=" + backupVspURLs +
                '}';
    }

    /**
     * Same shape as LoginParameterEntity.ResultBean, but a separate type, so the two cannot be
     * assigned to each other.
     */
    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String retCode;
        public String retMsg;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3224, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "ResultBean{" +
                    "retCode='" + retCode + '\'' +
                    ", retMsg='" + retMsg + '\'' +
                    '}';
        }
    }
}
