/*
 * Response carrying a list of payment options for content, each a RetObjBean with int prices and
 * points plus string identifiers and notes. It only stores and prints data, with no price fallback
 * logic of the kind in PayInfoEntity. Both toString methods defer to a Robust patch when one
 * supports the call, and the outer one prints the list through each element's own toString.
 */
package gmcc.g5.retrofit.entity.entity.svod;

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
     * Null when never assigned, in which case toString prints "null" for it.
     */
    public List<RetObjBean> retObj;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3565, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Printing retObj calls List.toString, which joins each RetObjBean's toString, so a long
        // list gives one long line.
        return "PayInfoListEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", total=" + total +
                ", retObj=" + retObj +
                '}';
    }

    /**
     * The bean has its own static changeQuickRedirect, and its toString passes that field to the
     * proxy, not the outer class's.
     */
    public static class RetObjBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * No method here chooses between phonepoints, phoneprice and originalprice; each is
         * returned exactly as stored.
         */
        public int phonepoints;
        /**
         * String fields start as "" so a new bean, or one whose field is never assigned, prints ''
         * in toString and returns "" from its getter instead of null.
         */
        public String hidepayment = "";
        public String apikey = "";
        public int originalprice;

        public String contentid = "";
        public int type;
        public int phoneprice;
        public String paypakid = "";
        public String showpayment = "";
        public String notes = "";

        public int getPhonepoints() {
            return phonepoints;
        }

        public void setPhonepoints(int phonepoints) {
            this.phonepoints = phonepoints;
        }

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
            // If the proxy supports this call its string is returned; otherwise all ten fields are
            // printed, strings in single quotes.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3566, new Class[0], String.class);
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
