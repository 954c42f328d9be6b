/*
 * Holds a response with a return code, a message, a total and a list of RetObjBean records, each
 * carrying order, user and media strings and two ints. Neither class has logic beyond toString,
 * and each toString first gives PatchProxy the chance to return a replacement string before
 * building a field dump.
 */
package gmcc.g5.retrofit.entity.cloudmovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 云视频订单列表。
 */
public class CloudMovieOrderEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int retCode;
    public String retMsg;
    public int total;
    public List<RetObjBean> retObj;

    /**
     * Formats the four top-level fields and delegates retObj to List.toString, so every
     * RetObjBean.toString runs in list order. A null retObj prints retObj=null.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3320, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CloudMovieOrderEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", total=" + total +
                ", retObj=" + retObj +
                '}';
    }

    /**
     * All fields are public and unchecked. orderstatus and id read 0 when unset, and the string
     * fields null.
     */
    public static class RetObjBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String startime;
        public int orderstatus;
        public String bill;
        public int id;
        public String mediaid;
        public String userid;
        public String channelURL;
        public String medianame;
        public String vodType;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3321, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Fields print in a fixed order that differs from their declaration: channelURL comes
            // after medianame. For example, id 5 with medianame "A" and channelURL "u" prints ...,
            // id=5, ..., medianame='A', channelURL='u', ...
            return "RetObjBean{" +
                    "startime='" + startime + '\'' +
                    ", orderstatus=" + orderstatus +
                    ", bill='" + bill + '\'' +
                    ", id=" + id +
                    ", mediaid='" + mediaid + '\'' +
                    ", userid='" + userid + '\'' +
                    ", medianame='" + medianame + '\'' +
                    ", channelURL='" + channelURL + '\'' +
                    ", vodType='" + vodType + '\'' +
                    '}';
        }
    }
}
