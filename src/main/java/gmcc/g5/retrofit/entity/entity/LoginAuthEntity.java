/*
 * Plain data holder for the reply of a login authentication call: a result code and message,
 * session and token strings, filter strings, and nested lists of profiles, anti-tamper entries,
 * login IPs and login-history items. Almost every field is public and mutable with no checks, so
 * callers read and write them directly and must allow for null wherever a value was not filled in.
 * The device list alone sits behind a getter and setter. Each class here defines a toString that
 * joins its fields into text, and nested beans and lists print through their own toString.
 */
package gmcc.g5.retrofit.entity.entity;

import java.util.List;

/**
 * description：登录鉴权->entity
 */

public class LoginAuthEntity {

    /**
     * Outcome of the call as retCode and retMsg strings; it is null when no result object was
     * filled in, so reading result.retCode needs a null check first.
     */
    public ResultBean result;
    /**
     * Private, unlike the other fields, so it is reached only through getDevices and setDevices,
     * and toString leaves it out. Elements reuse the Devices type nested in QueryDeviceListEntity.
     */
    private List<QueryDeviceListEntity.Devices> devices;
    /**
     * Holds the latest successful login and the list of current valid logins; the whole object may
     * be null.
     */
    public UserLoginHistoryInfoBean userLoginHistoryInfo;
    public String channelNamespace;
    public String bandWidth;
    public String userGroup;
    /**
     * Flag-named fields such as isFirstLogin and isDeviceFirstLogin are typed String rather than
     * boolean, so any check must compare text and allow for null.
     */
    public String isFirstLogin;
    public String cSessionId;
    /**
     * Unlike the nearby session fields cSessionId and jSessionID, this value does not appear in
     * toString output.
     */
    public String csrftoken;
    public String areaCode;
    public String isTriplePlay;
    public String bossID;
    public String authToken;
    public String registerNo;
    public String isDeviceFirstLogin;
    public String subnetID;
    public String hasCollectUserPreference;
    public String RRSAddr;
    public String userToken;
    public String jSessionID;
    public String userFilter;
    public String opt;
    public String userVODDetailFilter;
    public String userPlaybillListFilter;
    public String templateName;
    public String userVODListFilter;
    public String profileSN;
    public String profileID;
    public String deviceID;
    public String timeZone;
    public String userPlaybillDetailFilter;
    public String needSignPrivacyStatement;
    public String subscriberID;
    public String loginOccasion;
    /**
     * Each entry pairs a key with a list of string values; both the outer list and each values
     * list may be null.
     */
    public List<AntiTamperURIBean> antiTamperURI;
    /**
     * Each profile carries its own subscriberID and hasCollectUserPreference, separate from the
     * top-level fields of the same names, so the two can differ.
     */
    public List<ProfilesBean> profiles;
    public List<String> loginIP;

    /**
     * Returns the stored list reference itself, so changes made through it show in this object;
     * null until set or filled.
     */
    public List<QueryDeviceListEntity.Devices> getDevices() {
        return devices;
    }

    /**
     * Stores the given reference as is, with no copy and no null check.
     */
    public void setDevices(List<QueryDeviceListEntity.Devices> devices) {
        this.devices = devices;
    }
    /**
     * Lists the fields in an order different from their declaration and skips csrftoken and
     * devices. Null fields print as the word null, and result, userLoginHistoryInfo and the lists
     * render through their own toString.
     */
    @Override
    public String toString() {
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
     * Both the code and the message are strings, so a numeric code has to be parsed before any
     * numeric comparison.
     */
    public static class ResultBean {

        public String retCode;
        public String retMsg;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "retMsg='" + retMsg + '\'' +
                    ", retCode='" + retCode + '\'' +
                    '}';
        }
    }

    public static class UserLoginHistoryInfoBean {

        public LatestSuccessItemBean latestSuccessItem;
        /**
         * Its items have the same four fields as LatestSuccessItemBean but are a distinct type, so
         * an item of one cannot be assigned to the other.
         */
        public List<CurValidLoginItemBean> curValidLoginItem;

        @Override
        public String toString() {
            return "UserLoginHistoryInfoBean{" +
                    "latestSuccessItem=" + latestSuccessItem +
                    ", curValidLoginItem=" + curValidLoginItem +
                    '}';
        }

        /**
         * Most recent successful login: profile and subscriber serial values, client IP and login
         * date, all as strings; nothing here parses the date.
         */
        public static class LatestSuccessItemBean {

            public String profileSN;
            public String clientIP;
            public String subscriberSN;
            public String logindate;

            @Override
            public String toString() {
                return "LatestSuccessItemBean{" +
                        "profileSN='" + profileSN + '\'' +
                        ", clientIP='" + clientIP + '\'' +
                        ", subscriberSN='" + subscriberSN + '\'' +
                        ", logindate='" + logindate + '\'' +
                        '}';
            }
        }

        /**
         * One entry of curValidLoginItem; its toString prints the same four fields in the same
         * order as LatestSuccessItemBean.
         */
        public static class CurValidLoginItemBean {

            public String profileSN;
            public String clientIP;
            public String subscriberSN;
            public String logindate;

            @Override
            public String toString() {
                return "CurValidLoginItemBean{" +
                        "profileSN='" + profileSN + '\'' +
                        ", clientIP='" + clientIP + '\'' +
                        ", subscriberSN='" + subscriberSN + '\'' +
                        ", logindate='" + logindate + '\'' +
                        '}';
            }
        }
    }

    /**
     * toString prints values through List.toString, so a key k with values a and b gives
     * AntiTamperURIBean{key='k', values=[a, b]}.
     */
    public static class AntiTamperURIBean {

        public String key;
        public List<String> values;

        @Override
        public String toString() {
            return "AntiTamperURIBean{" +
                    "key='" + key + '\'' +
                    ", values=" + values +
                    '}';
        }
    }

    /**
     * One account profile. Every field except extensionFields is a String, including count- and
     * time-named ones such as quota, createTime and reminderInterval, so any arithmetic needs
     * parsing and a null check.
     */
    public static class ProfilesBean {

        public String isNeedSubscribePIN;
        public String channelListType;
        public String isDisplayInfoBar;
        public String isShowMessage;
        public String subscriberID;
        public String isOnline;
        public String profileType;
        public String purchaseEnable;
        public String ratingName;
        public String loginName;
        public String ratingID;
        public String quota;
        public String ID;
        public String lang;
        public String isDefaultProfile;
        public String email;
        public String isSendSMSForReminder;
        public String profilePINEnable;
        public String hasCollectUserPreference;
        public String isReceiveSMS;
        public String pushStatus;
        public String leadTimeForSendReminder;
        public String isFilterLevel;
        public String multiscreenEnable;
        public String createTime;
        public String name;
        public String reminderInterval;
        public List<ExtensionFieldsBean> extensionFields;

        @Override
        public String toString() {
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
         * Same key and values shape as AntiTamperURIBean but a separate type, so a list of one
         * cannot hold the other.
         */
        public static class ExtensionFieldsBean {

            public String key;
            public List<String> values;

            @Override
            public String toString() {
                return "ExtensionFieldsBean{" +
                        "key='" + key + '\'' +
                        ", values=" + values +
                        '}';
            }
        }
    }
}
