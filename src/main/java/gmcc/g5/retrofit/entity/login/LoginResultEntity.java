/*
 * Models a login reply: a return code and message, a total, a device ID and a nested RetObjBean
 * with the account details, all filled through setters. Nothing here validates retCode or checks
 * that retObj is present, so callers must test for a null retObj before reading its fields.
 * toString prints the top level and delegates the nested part to RetObjBean.toString, so the
 * values masked there stay masked in the outer string. A null retObj prints as null.
 */
package gmcc.g5.retrofit.entity.login;

public class LoginResultEntity {
    private String deviceID;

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

    /**
     * Returns null until setRetObj has been called with a value; nothing here creates a default.
     */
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

    private int retCode;
    private String retMsg;
    private RetObjBean retObj;
    private int total;

    /**
     * deviceID is not part of this string; only retCode, retMsg, retObj and total are.
     */
    @Override
    public String toString() {
        return "LoginResultEntity{" +
                "retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", retObj=" + retObj +
                ", total=" + total +
                '}';
    }

    public static class RetObjBean {
        /**
         * The four FLAG_ constants are the String values "0" to "3" for comparing with flag.
         * Because flag is a String, compare with equals, for example FLAG_OTHER.equals(getFlag()),
         * which gives false instead of throwing when flag is null.
         */
        public static final String FLAG_UNKNOWN    = "0";
        public static final String FLAG_GD_CHINA_MOBILE    = "1";
        public static final String FLAG_CHINA_MOBILE    = "2";
        public static final String FLAG_OTHER    = "3";

        private int issigneduser;
        private String password;
        private int id;
        private String hwAccount;
        private String udid;
        private String auth_token;
        private String userid;
        private int isspecialuser;
        private int giftamount;
        private String flag;

        /**
         * Because the field is named isyoung, the getter becomes isIsyoung and the bean property
         * is isyoung.
         */
        public boolean isIsyoung() {
            return isyoung;
        }

        public void setIsyoung(boolean isyoung) {
            this.isyoung = isyoung;
        }

        private boolean isyoung;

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

        /**
         * Returns the raw String: null until set, and possibly a value outside the four FLAG_
         * constants, since setFlag accepts any String.
         */
        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * Masks password and auth_token; udid is still written as plain text.
         */
        @Override
        public String toString() {
            // A null password or auth_token prints as 'null' and any non-null value prints as
            // '***', so the output shows only whether each is set. isyoung is not included in the
            // string.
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
