/*
 * Models a list response whose entries feed a multi-type list. Each RetObjBean implements
 * MultiItemEntity and reports styleType as its item type, so a multi-item adapter from that
 * library can pick a header or content layout per entry. The envelope holds retCode, retMsg, total
 * and the entry list, and each entry carries order data such as ids, title, price and start and
 * end times. toString on both classes dumps every field, after giving PatchProxy a chance to
 * supply a replacement result through changeQuickRedirect.
 */
package gmcc.g5.retrofit.entity.svod;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SVODListEntity {
   /**
    * Item type values for styleType: SVOD_HEAD_TYPE is 1 and SVOD_CONTENT_TYPE is 1 shifted left
    * once, which is 2, so the two stay distinct bits.
    */
   public static final int SVOD_HEAD_TYPE = 0x0001;
   public static final int SVOD_CONTENT_TYPE = SVOD_HEAD_TYPE<<1;

    public static ChangeQuickRedirect changeQuickRedirect;
    public int retCode;
    public String retMsg;
    public int total;
    /**
     * retObj has no initializer and stays null until assigned; toString then prints "null" for it.
     */
    public List<RetObjBean> retObj;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3637, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "SVODListEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", total=" + total +
                ", retObj=" + retObj +
                '}';
    }


    public static class RetObjBean implements MultiItemEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * This is the only method here that writes styleType. Nothing else reads it except
         * getItemType and toString.
         */
        public void setStyleType(int styleType){
            this.styleType = styleType;
        }

        /**
         * Returns styleType unchanged. Until setStyleType runs it is 0, which matches neither
         * SVOD_HEAD_TYPE nor SVOD_CONTENT_TYPE.
         */
        @Override
        public int getItemType() {
            return styleType;
        }

        private int styleType;

        private String title;

        private String orderid;
        /**
         * price is a float here, while the payment entities in this package keep their prices as
         * ints.
         */
        private float price;
        private String endtime;
        private int ecopid;
        private int id;
        private String starttime;
        private int type;
        private String userid;
        private String ordername;
        private int tagtype;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getEcopid() {
            return ecopid;
        }

        public void setEcopid(int ecopid) {
            this.ecopid = ecopid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getOrdername() {
            return ordername;
        }

        public void setOrdername(String ordername) {
            this.ordername = ordername;
        }

        public int getTagtype() {
            return tagtype;
        }

        public void setTagtype(int tagtype) {
            this.tagtype = tagtype;
        }



        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3638,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Includes styleType, so the dump shows the item type the entry reports to the list
            // along with its order fields.
            return "RetObjBean{" +
                    "styleType=" + styleType +
                    ", title='" + title + '\'' +
                    ", orderid='" + orderid + '\'' +
                    ", price=" + price +
                    ", endtime='" + endtime + '\'' +
                    ", ecopid=" + ecopid +
                    ", id=" + id +
                    ", starttime='" + starttime + '\'' +
                    ", type=" + type +
                    ", userid='" + userid + '\'' +
                    ", ordername='" + ordername + '\'' +
                    ", tagtype=" + tagtype +
                    '}';
        }
    }
}
