/*
 * Holds a response made of a status code, message, total and a nested province and city pair, and
 * renders it as text. Each toString first asks the Robust PatchProxy whether a replacement is
 * installed, and builds its own string only when none is supported.
 */
package gmcc.g5.retrofit.entity.entity.phm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UserLocalEntity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int retCode;
    public String retMsg;
    public RetObjBean retObj;
    public int total;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3554, new Class[0], String.class);
        // When the proxy reports support, its result replaces the string built below, so edits to
        // this format have no effect while such a patch is active.
        if (result.isSupported) {
            return (String) result.result;
        }
        return "UserLocalEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", retObj=" + retObj +
                ", total=" + total +
                '}';
    }

    public static class RetObjBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String province;
        public String city;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3555, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "RetObjBean{" +
                    "province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    '}';
        }
    }
}
