/*
 * Data holder for an online heartbeat result: a retCode/retMsg pair, a user validity flag, tokens,
 * filter strings, a next call interval and per-category version values in
 * PersonalDataVersionsBean. Every scalar is a String, including the interval and the versions, so
 * any numeric use needs parsing first. The outer class and both nested beans override toString.
 * Each first tries the Robust PatchProxy through its own static hook and returns the patched
 * string when supported, otherwise a field dump. Nested beans print through their own toString.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoginOnlineHeartbeatEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Outcome pair; null until assigned, and toString then prints it as null.
     */
    public ResultBean result;
    public String userValid;
    public String subscriberID;
    public PersonalDataVersionsBean personalDataVersions;
    public String userToken;
    public String opt;
    public String areaCode;
    public String userGroup;
    /**
     * Kept as text; a caller that needs a number must parse it and handle null or non-numeric
     * values itself.
     */
    public String nextCallInterval;
    public String isSupportedUserLogCollect;
    public String needSignPrivacyStatement;//是否需要签署隐私协议
    public String templateTimeStamp;
    public String userFilter;
    public String userVODListFilter;
    public String userVODDetailFilter;
    public String userPlaybillListFilter;
    public String userPlaybillDetailFilter;


    @Override
    public String toString() {
        // Same patch check as the other entities; only a supported result is cast to String and
        // returned.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3214, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // personalDataVersions and result print through their own toString; a null one prints as
        // null.
        return "LoginOnlineHeartbeatEntity{" +
                "isSupportedUserLogCollect='" + isSupportedUserLogCollect + '\'' +
                ", userValid='" + userValid + '\'' +
                ", subscriberID='" + subscriberID + '\'' +
                ", needSignPrivacyStatement='" + needSignPrivacyStatement + '\'' +
                ", userVODListFilter='" + userVODListFilter + '\'' +
                ", personalDataVersions=" + personalDataVersions +
                ", result=" + result +
                ", userToken='" + userToken + '\'' +
                ", opt='" + opt + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", userPlaybillDetailFilter='" + userPlaybillDetailFilter + '\'' +
                ", userVODDetailFilter='" + userVODDetailFilter + '\'' +
                ", nextCallInterval='" + nextCallInterval + '\'' +
                ", userFilter='" + userFilter + '\'' +
                ", userPlaybillListFilter='" + userPlaybillListFilter + '\'' +
                ", userGroup='" + userGroup + '\'' +
                ", templateTimeStamp='" + templateTimeStamp + '\'' +
                '}';
    }

    /**
     * Version values per data category, such as profile 6 and channel 5 in the sample below.
     * Because they are strings, comparing two of them as text ranks "10" below "9", so compare
     * them as parsed numbers.
     */
    public static class PersonalDataVersionsBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * bookmark : 0
         * reminder : 0
         * profile : 6
         * channel : 5
         * ppvVersion : 5
         * lock : 0
         * favorite : 0
         */

        public String bookmark;
        public String reminder;
        public String profile;
        public String channel;
        public String ppvVersion;
        public String lock;
        public String favorite;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3215, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "PersonalDataVersionsBean{" +
                    "bookmark='" + bookmark + '\'' +
                    ", reminder='" + reminder + '\'' +
                    ", profile='" + profile + '\'' +
                    ", channel='" + channel + '\'' +
                    ", ppvVersion='" + ppvVersion + '\'' +
                    ", lock='" + lock + '\'' +
                    ", favorite='" + favorite + '\'' +
                    '}';
        }
    }

    /**
     * Same retCode/retMsg pair as LoginAuthEntity.ResultBean but a separate class; toString prints
     * retMsg first even though retCode is declared first.
     */
    public static class ResultBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * retCode : 000000000
         * retMsg : operation succeed.
         */

        public String retCode;
        public String retMsg;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3216, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "ResultBean{" +
                    "retMsg='" + retMsg + '\'' +
                    ", retCode='" + retCode + '\'' +
                    '}';
        }
    }
}
