/*
 * Models a batch-order list response: a return code, a message, a total and a list of order
 * records. Each record has a start time, status, count, id and media id. Both toString methods
 * print every field. Each one first asks PatchProxy under its own id and returns the hook's string
 * when the hook reports it as supported.
 */
package gmcc.g5.retrofit.entity.entity.cloudmovie;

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
     * retObj is printed through List.toString, which calls RetObjBean.toString on each element, so
     * nested records appear in full. A null list prints as null.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,3496,new Class[0],String.class);
        if(result.isSupported){
            return (String) result.result;
        }else{
            return "BatchOrderListEntity{" +
                    "retCode=" + retCode +
                    ", retMsg='" + retMsg + '\'' +
                    ", total=" + total +
                    ", retObj=" + retObj +
                    '}';
        }
    }

    public static class RetObjBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String startime;
        public int orderstatus;
        public int ordernum;
        public int id;
        public String mediaid;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,3497,new Class[0],String.class);
            if(result.isSupported){
                return (String) result.result;
            }else{
                // String fields are wrapped in single quotes and int fields are not, so a null
                // string shows as 'null' and a missing int shows as 0.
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
}
