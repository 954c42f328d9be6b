/*
 * Holds pricing and payment settings for one item and resolves the price to charge through
 * fallback chains. Each chain tries a per-identity VIP value first where one applies, then the
 * plain int field, then the sale price and finally the original price, treating zero as unset at
 * each step. VIP values are strings of comma-separated identity=value entries, and parsePrice
 * pulls out the entry for a given identity. Point prices fall back to the resolved phone price
 * times 100. Each computing method first asks PatchProxy whether a replacement is registered
 * through changeQuickRedirect, and returns that result when there is one.
 */
package gmcc.g5.retrofit.entity.svod;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.ParseUtils;

public class PayInfoEntity {
    public int getPhonepoints() {
        return phonepoints;
    }

    public void setPhonepoints(int phonepoints) {
        this.phonepoints = phonepoints;
    }

    public static final String TYPE_WX = "1";
    public static final String TYPE_ALI = "2";
    public static final String TYPE_YL = "3";
    public static final String TYPE_PHONE = "4";
    public static final String TYPE_SCORE = "5";
    public static final String TYPE_UNKNOW = "999";
    /**
     * Shared by every PatchProxy.proxy call in this class; each call passes it with its own
     * distinct int and argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int phonepoints;
    private String createtime;
    private String apikey;
    private String cpid;
    private int originalprice;
    private int saleprice;
    private String videoid;
    private int type;
    private int phoneprice;
    private String showpayment;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public int getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(int originalprice) {
        this.originalprice = originalprice;
    }

    public int getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(int saleprice) {
        this.saleprice = saleprice;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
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

    /**
     * Takes the first nonzero of phoneprice, saleprice and originalprice, and returns 0 if all are
     * zero. For example, phoneprice 0, saleprice 30 and originalprice 50 give 30.
     */
    public int getPhonePayPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3628, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int phoneprice = getPhoneprice();
        if (phoneprice != 0) {
            return phoneprice;
        }
        int saleprice = getSaleprice();
        if (saleprice != 0) {
            return saleprice;
        }
        return getOriginalprice();
    }

    /**
     * Same chain with VIP overrides interleaved: the identity's entry in vipphoneprice, then
     * phoneprice, then the identity's entry in vipsaleprice, then saleprice, then originalprice.
     * For identity "v1" with vipphoneprice unset, phoneprice 0, vipsaleprice "v1=80" and saleprice
     * 100, the result is 80.
     */
    public int getPhonePayPrice(String vipidentity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vipidentity}, this, changeQuickRedirect, false, 3629,
                new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // parsePrice returns null for an empty identity or list, or when nothing matches. That
        // null goes to parseIntOrDefault with 0 as the default, and a 0 result falls through to
        // the next source.
        int phoneprice = ParseUtils.parseIntOrDefault(parsePrice(vipidentity, getVipphoneprice()), 0);
        if (phoneprice != 0) {
            return phoneprice;
        }
        phoneprice = getPhoneprice();
        if (phoneprice != 0) {
            return phoneprice;
        }
        phoneprice = ParseUtils.parseIntOrDefault(parsePrice(vipidentity, getVipsaleprice()), 0);
        if (phoneprice != 0) {
            return phoneprice;
        }
        phoneprice = getSaleprice();
        if (phoneprice != 0) {
            return phoneprice;
        }
        return getOriginalprice();
    }

    /**
     * Points chain: the identity's entry in vipphonepoints, then phonepoints, then the VIP-aware
     * phone price times 100. A phone price of 15 gives 1500 points.
     */
    public int getPointPayPrice(String vipidentity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vipidentity}, this, changeQuickRedirect, false, 3630,
                new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int price = ParseUtils.parseIntOrDefault(parsePrice(vipidentity, getVipphonepoints()), 0);
        if (price != 0) {
            return price;
        }
        price = getPhonepoints();
        if (price != 0) {
            return price;
        }
        return getPhonePayPrice(vipidentity) * 100;
    }

    /**
     * phonepoints when nonzero, otherwise getPhonePayPrice() times 100. With every price field 0
     * except originalprice 8, the result is 800.
     */
    public int getPointPayPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3631, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int price = getPhonepoints();
        if (price != 0) {
            return price;
        }
        return getPhonePayPrice() * 100;
    }

    public void setPhoneprice(int phoneprice) {
        this.phoneprice = phoneprice;
    }

    public String getShowpayment() {
        return showpayment;
    }

    public void setShowpayment(String showpayment) {
        this.showpayment = showpayment;
    }

    private String vipphonepoints;
    public String getVipphonepoints() {
        return vipphonepoints;
    }

    public void setVipphonepoints(String vipphonepoints) {
        this.vipphonepoints = vipphonepoints;
    }

    private String hidepayment;

    public String getHidepayment() {
        return hidepayment;
    }

    public void setHidepayment(String hidepayment) {
        this.hidepayment = hidepayment;
    }

    private String seriseid;

    public String getSeriseid() {
        return seriseid;
    }

    public void setSeriseid(String seriseid) {
        this.seriseid = seriseid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;
    /**
     * Like vipphoneprice and vipphonepoints, this is a comma-separated list of identity=value
     * entries that parsePrice searches by identity.
     */
    private String vipsaleprice;

    public String getVipsaleprice() {
        return vipsaleprice;
    }

    public void setVipsaleprice(String vipsaleprice) {
        this.vipsaleprice = vipsaleprice;
    }

    private String vipphoneprice;

    public String getVipphoneprice() {
        return vipphoneprice;
    }

    public void setVipphoneprice(String vipphoneprice) {
        this.vipphoneprice = vipphoneprice;
    }

    /**
     * The string found by parsePrice is returned without parsing, so an entry "v1=0" yields "0"
     * even when saleprice is set. Only when no entry is found does it fall back to saleprice, then
     * originalprice, then the literal "0".
     */
    public String getVipSalePrice(String vipidentity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vipidentity}, this, changeQuickRedirect, false, 3632,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str = parsePrice(vipidentity, getVipsaleprice());
        if (str != null) {
            return str;
        }
        if (getSaleprice() != 0) {
            return "" + getSaleprice();
        }
        if (getOriginalprice() != 0) {
            return "" + getOriginalprice();
        }
        return "0";
    }

    public int getSalePrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3633, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (getSaleprice() != 0) {
            return getSaleprice();
        }
        if (getOriginalprice() != 0) {
            return getOriginalprice();
        }
        return 0;
    }

    /**
     * Returns the value after "=" of the first comma-separated entry that contains the given identity.
     */
    private String parsePrice(String vipidentity, String vipphoneprice){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vipidentity, vipphoneprice}, this, changeQuickRedirect,
                false, 3634, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Either input empty gives null, which every caller here treats as no VIP value.
        if (TextUtils.isEmpty(vipidentity)|| TextUtils.isEmpty(vipphoneprice)){
            return null;
        }
        String[] vips = vipphoneprice.split(",");
        for (String vip : vips) {
            // Matching uses contains rather than equality, so the first entry whose text includes
            // the identity is taken. For "a=10,b=20" and identity "b", the entry "b=20" is chosen
            // and "20" returned.
            if (vip.contains(vipidentity)) {
                String[] vipstr =  vip.split("=");
                // An entry without "=" gives null. For "b=20=x", only "20", the text between the
                // first two signs, is returned.
                if (vipstr != null && vipstr.length >= 2) {
                    return vipstr[1];
                }
                // The search stops at the first matching entry even when it is malformed, so later
                // entries are never tried.
                return null;
            }
        }
        return null;
    }
}
