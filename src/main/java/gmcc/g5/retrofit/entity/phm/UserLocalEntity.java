/*
 * Holds a response whose payload names a province and a city, alongside the code, message and
 * total fields; unlike HomeTopEntity it has no Parcel support. Both toString methods first defer
 * to the static patch hook, and otherwise print every field, with the outer string embedding the
 * nested payload's own string.
 */
package gmcc.g5.retrofit.entity.phm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UserLocalEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int retCode;
    public String retMsg;
    public RetObjBean retObj;
    public int total;

    /**
     * Payload; both fields stay null until assigned.
     */
    public static class RetObjBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String province;
        public String city;

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3625, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "RetObjBean{" +
                    "province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3624, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "UserLocalEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", retObj=" + retObj +
                ", total=" + total +
                '}';
    }
}
