/*
 * Holds a list response: a return code, a message, a total count and a list of RetObjBean order
 * records. Both classes only override toString for logging, and each first asks PatchProxy, which
 * may supply the string instead.
 */
package gmcc.g5.retrofit.entity.cloudmovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class BatchOrderListEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int retCode;
    public String retMsg;
    public int total;
    public List<RetObjBean> retObj;

    /**
     * Builds a field dump. Strings are wrapped in single quotes, and a null prints as 'null' for
     * strings and as null for the list. retObj is printed through List.toString, which calls each
     * RetObjBean.toString. For example, retCode 0, retMsg "ok", total 1 and one item give
     * BatchOrderListEntity{retCode=0, retMsg='ok', total=1, retObj=[RetObjBean{...}]}.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3318, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "BatchOrderListEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", total=" + total +
                ", retObj=" + retObj +
                '}';
    }

    public static class RetObjBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * All fields are public and unchecked. The ints read 0 and the Strings null until set.
         */
        public String startime;
        public int orderstatus;
        public int ordernum;
        public int id;
        public String mediaid;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3319, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "RetObjBean{" +
                    "startime='" + startime + '\'' +
                    ", orderstatus=" + orderstatus +
                    ", ordernum=" + ordernum +
                    ", id=" + id +
                    ", mediaid='" + mediaid + '\'' +
                    '}';
        }
    }
}
