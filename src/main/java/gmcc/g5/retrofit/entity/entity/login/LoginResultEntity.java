/*
 * Models a login response: a return code and message, a total, a device ID and a nested RetObjBean
 * carrying the account's credentials, identifiers and status flags. Each toString first asks
 * PatchProxy, from the Robust hot-fix library, whether a loaded patch takes over the method, and
 * builds its own text only when none does. The outer toString embeds the nested object's text, so
 * the nested masking of password and auth_token also holds for the whole response.
 */
package gmcc.g5.retrofit.entity.entity.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoginResultEntity {
    /**
     * Never assigned in this class; PatchProxy reads it to find a loaded patch, and while it is
     * null toString runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String deviceID;
    private int retCode;
    private String retMsg;
    private RetObjBean retObj;
    private int total;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public RetObjBean getRetObj() {
        return retObj;
    }

    public void setRetObj(RetObjBean retObj) {
        this.retObj = retObj;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // If a patch handles toString, its String result is returned as is and the text below is
        // never built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3505, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // deviceID is not part of this text; retObj is appended through its own toString, or as
        // null when absent.
        return "LoginResultEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", retObj=" + retObj +
                ", total=" + total +
                '}';
    }

    public static class RetObjBean {

        /**
         * String codes for flag, matching the meanings in its field comment; because flag is a
         * String, compare with equals, e.g. FLAG_CHINA_MOBILE.equals(getFlag()) is true for "2".
         */
        public static final String FLAG_UNKNOWN = "0";
        public static final String FLAG_GD_CHINA_MOBILE = "1";
        public static final String FLAG_CHINA_MOBILE = "2";
        public static final String FLAG_OTHER = "3";
        /**
         * Separate from the outer class's field, so a patch can redirect the nested toString on
         * its own.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 0：未签到，1：已签到
         */
        private int issigneduser;
        /**
         * In toString this and auth_token print as null only when null; any non-null value prints
         * as ***.
         */
        private String password;
        private int id;
        private String hwAccount;
        private String udid;
        private String auth_token;
        private String userid;
        /**
         * 0：普通用户，其他：特殊用户
         */
        private int isspecialuser;
        /**
         * 注册赠送的金额
         */
        private int giftamount;
        /**
         * 号码标志：0：未知，1：广东移动号, 2：非广东移动号(中国移动) 3：非中国移动号
         */
        private String flag;
        /**
         * Not included in toString's text, unlike every other field of this class.
         */
        private boolean isyoung;

        public boolean isIsyoung() {
            return isyoung;
        }

        public void setIsyoung(boolean isyoung) {
            this.isyoung = isyoung;
        }

        public int getIssigneduser() {
            return issigneduser;
        }

        public void setIssigneduser(int issigneduser) {
            this.issigneduser = issigneduser;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHwAccount() {
            return hwAccount;
        }

        public void setHwAccount(String hwAccount) {
            this.hwAccount = hwAccount;
        }

        public String getUdid() {
            return udid;
        }

        public void setUdid(String udid) {
            this.udid = udid;
        }

        public String getAuth_token() {
            return auth_token;
        }

        public void setAuth_token(String auth_token) {
            this.auth_token = auth_token;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getIsspecialuser() {
            return isspecialuser;
        }

        public void setIsspecialuser(int isspecialuser) {
            this.isspecialuser = isspecialuser;
        }

        public int getGiftamount() {
            return giftamount;
        }

        public void setGiftamount(int giftamount) {
            this.giftamount = giftamount;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        @Override
        public String toString() {
            // Same patch check as the outer toString; a patched result bypasses the masking below,
            // so any patch body must keep password and auth_token hidden itself.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3506, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // This text masks password and auth_token, so logging or showing it does not reveal
            // them.
            return "RetObjBean{" +
                    "issigneduser=" + issigneduser +
                    ", password='" + (password == null ? "null" : "***") + '\'' +
                    ", id=" + id +
                    ", hwAccount='" + hwAccount + '\'' +
                    ", udid='" + udid + '\'' +
                    ", auth_token='" + (auth_token == null ? "null" : "***") + '\'' +
                    ", userid='" + userid + '\'' +
                    ", isspecialuser=" + isspecialuser +
                    ", giftamount=" + giftamount +
                    ", flag='" + flag + '\'' +
                    '}';
        }
    }
}
