/*
 * Plain data holder for a login authentication result: a retCode/retMsg pair, session and token
 * strings, per-user filter strings, lists of login IPs, key/values pairs and profiles, a private
 * device list and a login history block. Every scalar field is a String, flags and counts
 * included, so callers compare text rather than booleans or ints. Each class here overrides
 * toString. Each first offers the call to the Robust PatchProxy through its own static
 * changeQuickRedirect and returns the patched string when the proxy reports it supported.
 * Otherwise it builds a field dump, printing nested beans and lists through their own toString.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Fields are public and assigned directly; devices is the only one kept private behind a getter
 * and setter.
 */
public class LoginAuthEntity {
    /**
     * Static patch hook passed to PatchProxy.proxy in this class's toString; it is shared by all
     * instances, and each nested class keeps a separate one of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Outcome of the call as a retCode/retMsg pair; null until assigned, and toString then prints
     * it as null.
     */
    public ResultBean result;
    public String channelNamespace;
    public String csrftoken;
    public String cSessionId;
    public String timeZone;
    public String isDeviceFirstLogin;
    public String subscriberID;
    public String userFilter;
    public String userVODListFilter;
    public String userVODDetailFilter;
    public String profileID;
    public String isFirstLogin;
    public String registerNo;
    public String loginOccasion;
    public String opt;
    public String areaCode;
    public String authToken;
    public String needSignPrivacyStatement;
    public String hasCollectUserPreference;
    public String subnetID;
    public String userToken;
    public String bossID;
    public String RRSAddr;
    public String userPlaybillListFilter;
    public String userPlaybillDetailFilter;
    public String templateName;
    public String profileSN;

    /**
     * Any of these lists may be null if never assigned; toString prints null or the list's own
     * bracketed form, which calls each element's toString.
     */
    public List<String> loginIP;
    public List<AntiTamperURIBean> antiTamperURI;
    public List<ProfilesBean> profiles;
    public String jSessionID;
    public String bandWidth;
    /**
     * Kept private and reached only through getDevices and setDevices; toString leaves it out, as
     * it does csrftoken.
     */
    private List<QueryDeviceListEntity.Devices> devices;


    /**
     * Result pair with its own patch hook; toString quotes both values, so a missing retMsg with
     * retCode 000000000 prints as ResultBean{retMsg='null', retCode='000000000'}.
     */
    public static class ResultBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * retMsg : operation succeed.
         * retCode : 000000000
         */

        public String retMsg;
        public String retCode;

        @Override
        public String toString() {
            // Passes an empty argument array, this instance, this class's hook, false, a fixed int
            // and String.class as the expected return type.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3210, new Class[0], String.class);
            // Only a supported result is cast to String and returned; in every other case the
            // built-in dump below runs.
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Quotes are added around each value but nothing inside is escaped, so a value holding
            // a quote character shows it as is, and a null value prints as 'null'.
            return "ResultBean{" +
                    "retMsg='" + retMsg + '\'' +
                    ", retCode='" + retCode + '\'' +
                    '}';
        }
    }

    /**
     * One key with a list of string values; toString quotes the key but prints the list bare, so
     * key k with values [a, b] gives AntiTamperURIBean{key='k', values=[a, b]}.
     */
    public static class AntiTamperURIBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String key;
        public List<String> values;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3207, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "AntiTamperURIBean{" +
                    "key='" + key + '\'' +
                    ", values=" + values +
                    '}';
        }
    }

    /**
     * Per-profile settings, all as strings, plus a list of key/values extension entries. Its
     * toString includes all 28 fields declared here, but in an order unlike the declaration order.
     */
    public static class ProfilesBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String isDefaultProfile;
        public String profilePINEnable;
        public String lang;
        public String ID;
        public String profileType;
        public String ratingID;
        public String loginName;
        public String purchaseEnable;
        public String isSendSMSForReminder;
        public String multiscreenEnable;
        public String quota;
        public String hasCollectUserPreference;
        public String isNeedSubscribePIN;
        public String email;
        public String isDisplayInfoBar;
        public String isShowMessage;
        /**
         * Each entry prints through ExtensionFieldsBean.toString inside the list's brackets.
         */
        public List<ExtensionFieldsBean> extensionFields;

        public String isFilterLevel;
        public String channelListType;
        public String name;
        public String pushStatus;
        public String subscriberID;
        public String isOnline;
        public String createTime;
        public String ratingName;

        public String reminderInterval;

        public String isReceiveSMS;//是否签署接收SMS
        public String leadTimeForSendReminder; //开播提醒时间

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3208, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // The dump carries email, loginName and subscriberID as plain text, so any log of it
            // holds them too.
            return "ProfilesBean{" +
                    "isNeedSubscribePIN='" + isNeedSubscribePIN + '\'' +
                    ", channelListType='" + channelListType + '\'' +
                    ", isDisplayInfoBar='" + isDisplayInfoBar + '\'' +
                    ", isShowMessage='" + isShowMessage + '\'' +
                    ", subscriberID='" + subscriberID + '\'' +
                    ", isOnline='" + isOnline + '\'' +
                    ", profileType='" + profileType + '\'' +
                    ", purchaseEnable='" + purchaseEnable + '\'' +
                    ", ratingName='" + ratingName + '\'' +
                    ", loginName='" + loginName + '\'' +
                    ", ratingID='" + ratingID + '\'' +
                    ", quota='" + quota + '\'' +
                    ", ID='" + ID + '\'' +
                    ", lang='" + lang + '\'' +
                    ", isDefaultProfile='" + isDefaultProfile + '\'' +
                    ", email='" + email + '\'' +
                    ", isSendSMSForReminder='" + isSendSMSForReminder + '\'' +
                    ", profilePINEnable='" + profilePINEnable + '\'' +
                    ", hasCollectUserPreference='" + hasCollectUserPreference + '\'' +
                    ", isReceiveSMS='" + isReceiveSMS + '\'' +
                    ", pushStatus='" + pushStatus + '\'' +
                    ", leadTimeForSendReminder='" + leadTimeForSendReminder + '\'' +
                    ", isFilterLevel='" + isFilterLevel + '\'' +
                    ", multiscreenEnable='" + multiscreenEnable + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", name='" + name + '\'' +
                    ", reminderInterval='" + reminderInterval + '\'' +
                    ", extensionFields=" + extensionFields +
                    '}';
        }

        /**
         * Same key-to-list shape as AntiTamperURIBean but a separate type with its own patch hook,
         * so the two cannot be assigned to each other.
         */
        public static class ExtensionFieldsBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * values : ["0"]
             * key : phgProfileCorner
             */

            public String key;
            public List<String> values;

            @Override
            public String toString() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3209, new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                return "ExtensionFieldsBean{" +
                        "key='" + key + '\'' +
                        ", values=" + values +
                        '}';
            }
        }
    }

    /**
     * Returns the stored reference itself, so changes made through the returned list show in this
     * object.
     */
    public List<QueryDeviceListEntity.Devices> getDevices() {
        return devices;
    }

    /**
     * Stores the list reference as given, with no copy; passing null clears it.
     */
    public void setDevices(List<QueryDeviceListEntity.Devices> devices) {
        this.devices = devices;
    }

    /**
     * Login history: a list of currently valid login items and the single latest successful one.
     * The two item classes below hold the same four strings but are distinct types.
     */
    public static class UserLoginHistoryInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<CurValidLoginItemBean> curValidLoginItem;

        public LatestSuccessItemBean latestSuccessItem;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3211, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "UserLoginHistoryInfoBean{" +
                    "latestSuccessItem=" + latestSuccessItem +
                    ", curValidLoginItem=" + curValidLoginItem +
                    '}';
        }

        public static class CurValidLoginItemBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String profileSN;
            public String clientIP;
            public String subscriberSN;
            public String logindate;

            @Override
            public String toString() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3212, new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                return "CurValidLoginItemBean{" +
                        "profileSN='" + profileSN + '\'' +
                        ", clientIP='" + clientIP + '\'' +
                        ", subscriberSN='" + subscriberSN + '\'' +
                        ", logindate='" + logindate + '\'' +
                        '}';
            }
        }

        /**
         * Same four fields as CurValidLoginItemBean, kept as a separate type, so converting
         * between them means copying field by field.
         */
        public static class LatestSuccessItemBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String profileSN;
            public String clientIP;
            public String subscriberSN;
            public String logindate;

            @Override
            public String toString() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3213, new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                return "LatestSuccessItemBean{" +
                        "profileSN='" + profileSN + '\'' +
                        ", clientIP='" + clientIP + '\'' +
                        ", subscriberSN='" + subscriberSN + '\'' +
                        ", logindate='" + logindate + '\'' +
                        '}';
            }
        }
    }

    @Override
    public String toString() {
        // Same patch check as the nested beans; only when it is not supported does the dump below
        // run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3206, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Nested result, userLoginHistoryInfo and the lists print through their own toString, so a
        // patched nested toString also changes this output. authToken and userToken appear here as
        // plain text.
        return "LoginAuthEntity{" +
                "bandWidth='" + bandWidth + '\'' +
                ", subscriberID='" + subscriberID + '\'' +
                ", userVODListFilter='" + userVODListFilter + '\'' +
                ", userVODDetailFilter='" + userVODDetailFilter + '\'' +
                ", profileID='" + profileID + '\'' +
                ", channelNamespace='" + channelNamespace + '\'' +
                ", userGroup='" + userGroup + '\'' +
                ", cSessionId='" + cSessionId + '\'' +
                ", isFirstLogin='" + isFirstLogin + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", loginOccasion='" + loginOccasion + '\'' +
                ", opt='" + opt + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", userFilter='" + userFilter + '\'' +
                ", isTriplePlay='" + isTriplePlay + '\'' +
                ", bossID='" + bossID + '\'' +
                ", authToken='" + authToken + '\'' +
                ", needSignPrivacyStatement='" + needSignPrivacyStatement + '\'' +
                ", registerNo='" + registerNo + '\'' +
                ", result=" + result +
                ", isDeviceFirstLogin='" + isDeviceFirstLogin + '\'' +
                ", userPlaybillListFilter='" + userPlaybillListFilter + '\'' +
                ", subnetID='" + subnetID + '\'' +
                ", hasCollectUserPreference='" + hasCollectUserPreference + '\'' +
                ", RRSAddr='" + RRSAddr + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", userToken='" + userToken + '\'' +
                ", jSessionID='" + jSessionID + '\'' +
                ", templateName='" + templateName + '\'' +
                ", userPlaybillDetailFilter='" + userPlaybillDetailFilter + '\'' +
                ", profileSN='" + profileSN + '\'' +
                ", userLoginHistoryInfo=" + userLoginHistoryInfo +
                ", antiTamperURI=" + antiTamperURI +
                ", profiles=" + profiles +
                ", loginIP=" + loginIP +
                '}';
    }

    /**
     * Declared after toString yet read by it; Java resolves fields by class, not by position, so
     * their place in the file has no effect.
     */
    public String userGroup;

    public String isTriplePlay;

    public String deviceID;

    /**
     * Printed by toString through UserLoginHistoryInfoBean.toString; null until assigned.
     */
    public UserLoginHistoryInfoBean userLoginHistoryInfo;
}
