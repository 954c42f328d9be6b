/*
 * Response holding a list of order records, each a RetObjBean that also serves as an item for a
 * multi-type list adapter from the BaseRecyclerViewAdapterHelper library. That adapter reads
 * getItemType on each item to choose a layout, and getItemType returns styleType. The record's own
 * data, such as title, price, times and tag, sits in plain fields with accessors. Both toString
 * methods defer to a Robust patch when one supports the call.
 */
package gmcc.g5.retrofit.entity.entity.svod;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SVODListEntity {
    public static final int SVOD_HEAD_TYPE = 1;
    public static final int SVOD_CONTENT_TYPE = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int retCode;
    public String retMsg;
    public int total;
    /**
     * Null when never assigned; toString then prints "null" for it.
     */
    public List<RetObjBean> retObj;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3567, new Class[0], String.class);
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
         * Starts at 0, equal to neither SVOD_HEAD_TYPE (1) nor SVOD_CONTENT_TYPE (2); setStyleType
         * is the only way to change it, and getItemType is its only reader.
         */
        private int styleType;
        private String title;
        private String orderid;
        /**
         * A float, so toString prints it in Float.toString form, such as 9.9 or 10.0, and sums of
         * prices can pick up rounding error.
         */
        private float price;
        /**
         * endtime and starttime stay as unparsed strings; no method here compares or formats them.
         */
        private String endtime;
        private int ecopid;
        private int id;
        private String userid;
        /**
         * type and tagtype are ints separate from styleType; getItemType reads only styleType.
         */
        private int type;

        private String starttime;

        private String ordername;

        private int tagtype;


        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }

        /**
         * Part of the MultiItemEntity contract: the adapter calls this for each item to pick a
         * layout, so the value must match a type registered with that adapter.
         */
        @Override
        public int getItemType() {
            return styleType;
        }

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
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3568, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Prints every field including styleType, so logs show which item kind a record was
            // given.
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
