/*
 * Models a cloud-movie order response: a return code, a message, a total and a list of order
 * records. Each record carries a start time, status, bill, ids, media name, channel URL and
 * vodType. Both toString methods print every field. Each one first consults PatchProxy under its
 * own id and returns the hook's string when the hook reports it as supported.
 */
package gmcc.g5.retrofit.entity.entity.cloudmovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CloudMovieOrderEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int retCode;
    public String retMsg;
    public int total;
    public List<RetObjBean> retObj;

    /**
     * The list is printed through List.toString, which uses each RetObjBean.toString. A null list
     * prints as null.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,3498,new Class[0],String.class);
        if(result.isSupported){
            return (String) result.result;
        }else{
            return "CloudMovieOrderEntity{" +
                    "retCode=" + retCode +
                    ", retMsg='" + retMsg + '\'' +
                    ", total=" + total +
                    ", retObj=" + retObj +
                    '}';
        }

    }

    /**
     * One order record. The int fields read 0 when they were never set, while the String fields
     * stay null.
     */
    public static class RetObjBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String startime;

        public int orderstatus;
        public String bill;
        public int id;
        public String mediaid;
        public String userid;
        public String medianame;
        public String channelURL;


        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,3499,new Class[0],String.class);
            if(result.isSupported){
                return (String) result.result;
            }else{
                // The output order follows this concatenation, not the order of the declarations:
                // vodType is printed last even though it is declared after the method.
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

        /**
         * Declared below toString but still included in its output, because field position does
         * not matter to the method.
         */
        public String vodType;
    }

}
