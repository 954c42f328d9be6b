/*
 * Models a list response: retCode, retMsg and total, plus a list of RetObjBean entries that each
 * describe one payment option for a content item with its prices, points and display fields. Both
 * classes are plain holders with no derived values. Their toString methods build a readable dump
 * of every field, after first letting PatchProxy supply a replacement result through
 * changeQuickRedirect. Unlike PayInfoEntity, there is no fallback price resolution here:
 * phoneprice, originalprice and phonepoints are exposed as they were set.
 */
package gmcc.g5.retrofit.entity.svod;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PayInfoListEntity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int retCode;
    public String retMsg;
    public int total;
    /**
     * retObj has no initializer, so it stays null until assigned, and toString then prints "null"
     * for it.
     */
    public List<RetObjBean> retObj;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3635, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For standard List implementations, concatenating retObj calls each element's toString,
        // so every RetObjBean appears in its own format.
        return "PayInfoListEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", total=" + total +
                ", retObj=" + retObj +
                '}';
    }


    /**
     * The fields are public and also have matching getters and setters, so both paths read and
     * write the same value.
     */
    public static class RetObjBean {
        public int getPhonepoints() {
            return phonepoints;
        }

        public void setPhonepoints(int phonepoints) {
            this.phonepoints = phonepoints;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The String fields start as empty strings rather than null, so the getters and toString
         * give "" for values never assigned. The int fields start at 0.
         */
        public String hidepayment="";
        public String apikey="";
        public int originalprice;
        public int phonepoints;
        public String contentid="";
        public int type;
        public int phoneprice;
        public String paypakid="";
        public String showpayment="";
        public String notes="";

        public String getHidepayment() {
            return hidepayment;
        }

        public void setHidepayment(String hidepayment) {
            this.hidepayment = hidepayment;
        }

        public String getApikey() {
            return apikey;
        }

        public void setApikey(String apikey) {
            this.apikey = apikey;
        }


        public int getOriginalprice() {
            return originalprice;
        }

        public void setOriginalprice(int originalprice) {
            this.originalprice = originalprice;
        }

        public String getContentid() {
            return contentid;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPhoneprice() {
            return phoneprice;
        }

        public void setPhoneprice(int phoneprice) {
            this.phoneprice = phoneprice;
        }

        public String getPaypakid() {
            return paypakid;
        }

        public void setPaypakid(String paypakid) {
            this.paypakid = paypakid;
        }

        public String getShowpayment() {
            return showpayment;
        }

        public void setShowpayment(String showpayment) {
            this.showpayment = showpayment;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3636,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "RetObjBean{" +
                    "phonepoints=" + phonepoints +
                    ", hidepayment='" + hidepayment + '\'' +
                    ", apikey='" + apikey + '\'' +
                    ", originalprice=" + originalprice +
                    ", contentid='" + contentid + '\'' +
                    ", type=" + type +
                    ", phoneprice=" + phoneprice +
                    ", paypakid='" + paypakid + '\'' +
                    ", showpayment='" + showpayment + '\'' +
                    ", notes='" + notes + '\'' +
                    '}';
        }
    }
}
