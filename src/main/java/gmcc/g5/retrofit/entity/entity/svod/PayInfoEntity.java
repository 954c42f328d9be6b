/*
 * Holds one priced offer and works out what to charge for it. Plain int prices and points serve as
 * fallbacks for per-member values stored as "apikey=value,apikey=value" strings, which the private
 * parsePrice looks up. Each price method walks a fixed order and takes the first non-zero value,
 * and the point methods fall back to 100 times the matching price method. Every public calculation
 * first lets the Robust PatchProxy substitute its result.
 */
package gmcc.g5.retrofit.entity.entity.svod;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.ParseUtils;

public class PayInfoEntity {
    /**
     * These codes are strings, while the type field below is an int.
     */
    public static final String TYPE_WX = "1";//微信
    public static final String TYPE_ALI = "2";//阿里
    public static final String TYPE_YL = "3";//银联
    public static final String TYPE_PHONE = "4";//话费
    public static final String TYPE_SCORE = "5";//趣点
    public static final String TYPE_UNKNOW = "999";//未知
    public static ChangeQuickRedirect changeQuickRedirect;

    private String cpid;
    private int phonepoints;
    private String hidepayment;
    private String apikey;
    private int originalprice;
    private String videoid;
    private int type;
    private int phoneprice;
    private String createtime;
    private String showpayment;
    /**
     * vipphonepoints, vipsaleprice and vipphoneprice hold per-member values as comma-separated
     * apikey=value text, read only through parsePrice.
     */
    private String vipphonepoints;
    private String seriseid;
    private int id;
    private String vipsaleprice;
    private String vipphoneprice;
    private int saleprice;

    public int getPhonepoints() {
        return phonepoints;
    }

    public void setPhonepoints(int phonepoints) {
        this.phonepoints = phonepoints;
    }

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

    /**
     * 得到话費支付的非会员价格
     */
    public int getPhoneprice() {
        return phoneprice;
    }


    /**
     * 得到话費支付的价格，依次取 phoneprice、saleprice、originalprice 中第一个非 0 的值
     */
    public int getPhonePayPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3558, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Zero means absent, so the first non-zero of phoneprice, saleprice and originalprice
        // wins; for example 0, 500, 800 gives 500, and all three zero gives 0. Negative values
        // count as set.
        int phonePrice = getPhoneprice();
        if (phonePrice != 0) {
            return phonePrice;
        }
        int salePrice = getSaleprice();
        if (salePrice != 0) {
            return salePrice;
        }
        int originalPrice = getOriginalprice();
        return originalPrice;
    }

    /**
     * 得到话費支付的会员价格  如果会员有该类型的会员价格用会员价 否则用普通价
     *
     * @param apikey 会员类型的 apikey
     */
    public int getPhonePayPrice(String apikey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{apikey}, this, changeQuickRedirect, false, 3559, new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The member order is vip phone price, phoneprice, vip sale price, saleprice, then
        // originalprice. A missing apikey entry makes parsePrice return null, passed on with 0 as
        // the fallback, so the lookup drops to the next step. For example, vipphoneprice
        // "a=300,b=200" with apikey "b" gives 200, while apikey "c" moves on to phoneprice.
        int vipPrice = ParseUtils.parseIntOrDefault(parsePrice(apikey, getVipphoneprice()), 0);
        if (vipPrice != 0) {
            return vipPrice;
        }
        int phonePrice = getPhoneprice();
        if (phonePrice != 0) {
            return phonePrice;
        }
        int salePrice = ParseUtils.parseIntOrDefault(parsePrice(apikey, getVipsaleprice()), 0);
        if (salePrice != 0)
            return salePrice;
        //如果 没有就返回普通销售价或原价
        int normalSalePrice = getSaleprice();
        if (normalSalePrice != 0) {
            return normalSalePrice;
        }
        return getOriginalprice();

    }

    /**
     * 得到话費支付的会员趣点int
     */
    public int getPointPayPrice(String apikey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{apikey}, this, changeQuickRedirect, false, 3560, new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Points come from the member's vip points, then phonepoints, then 100 times
        // getPhonePayPrice(apikey); for example, no points and a member phone price of 5 give 500.
        int vipPoint = ParseUtils.parseIntOrDefault(parsePrice(apikey, getVipphonepoints()), 0);
        if (vipPoint != 0) {
            return vipPoint;
        }
        int point = getPhonepoints();
        if (point != 0) {
            return point;
        }
        //没有就按价格转换
        return 100 * getPhonePayPrice(apikey);

    }

    public int getPointPayPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3561, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Same as the member version without any vip lookup: phonepoints, else 100 times
        // getPhonePayPrice().
        int point = getPhonepoints();
        if (point != 0) {
            return point;
        }
        //没有就按价格转换
        return 100 * getPhonePayPrice();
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

    public String getVipphonepoints() {
        return vipphonepoints;
    }

    public void setVipphonepoints(String vipphonepoints) {
        this.vipphonepoints = vipphonepoints;
    }

    public String getHidepayment() {
        return hidepayment;
    }

    public void setHidepayment(String hidepayment) {
        this.hidepayment = hidepayment;
    }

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

    public String getVipsaleprice() {
        return vipsaleprice;
    }

    public void setVipsaleprice(String vipsaleprice) {
        this.vipsaleprice = vipsaleprice;
    }

    public String getVipphoneprice() {
        return vipphoneprice;
    }

    public void setVipphoneprice(String vipphoneprice) {
        this.vipphoneprice = vipphoneprice;
    }

    public String getVipSalePrice(String apikey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{apikey}, this, changeQuickRedirect, false, 3562, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        ///优惠价只有会员才有
        String vipPrice = parsePrice(apikey, getVipsaleprice());
        if (vipPrice != null) {
            return vipPrice;
        }

        //返回非会员的销售价
        String salePrice = null;
        if (getSaleprice() != 0) {
            salePrice = getSaleprice() + "";
        } else if (getOriginalprice() != 0) {
            salePrice = getOriginalprice() + "";
        } else {
            salePrice = 0 + "";
        }
        return salePrice;
    }

    public int getSalePrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3563, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Ignores phoneprice and every member price; returns saleprice, else originalprice, else
        // 0.
        int price = 0;
        //返回非会员的销售价

        if (getSaleprice() != 0) {
            price = getSaleprice();
        } else if (getOriginalprice() != 0) {
            price = getOriginalprice();
        }
        return price;
    }

    private String parsePrice(String apikey, String apikeyPrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{apikey, apikeyPrice}, this, changeQuickRedirect, false, 3564, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty or null apikey or list yields null, which getVipSalePrice checks and the int
        // methods pass to parseIntOrDefault.
        if (TextUtils.isEmpty(apikey) || TextUtils.isEmpty(apikeyPrice)) {
            return null;

        }
        //格式: apikey=价格,apikey=价格
        String[] accounts = apikeyPrice.split(",");
        for (String account : accounts) {
            // Matching is a substring test on the whole entry, so the first entry containing
            // apikey anywhere, in key or value, is taken; apikey "30" would match "a=300".
            if (account.contains(apikey)) {
                //找到了 取等号后面的价格
                String[] costs = account.split("=");
                if (costs == null || costs.length < 2) {
                    return null;
                } else {
                    return costs[1];
                }

            }
        }
        return null;
    }


}
