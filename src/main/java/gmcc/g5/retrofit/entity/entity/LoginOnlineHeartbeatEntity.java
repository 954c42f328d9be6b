/*
 * Holds the reply of a user heartbeat call: a result code, a userValid flag, token and filter
 * strings, an interval for the next call, and a group of per-category data version strings. All
 * fields are public strings or nested beans with no checks. toString prints every top-level field,
 * with the nested beans rendered through their own toString.
 */
package gmcc.g5.retrofit.entity.entity;

/**
 * description：接口-用户心跳
 */

public class LoginOnlineHeartbeatEntity {

    public String isSupportedUserLogCollect;
    /**
     * Kept as a String, so a validity test compares text and must allow for null.
     */
    public String userValid;
    public String subscriberID;
    public String needSignPrivacyStatement;
    public String userVODListFilter;
    public PersonalDataVersionsBean personalDataVersions;
    public ResultBean result;
    public String userToken;
    public String opt;
    public String areaCode;
    public String userPlaybillDetailFilter;
    public String userVODDetailFilter;
    /**
     * Kept as text, so any numeric use must parse it first; Integer.parseInt, for example, throws
     * NumberFormatException on null or non-digit input.
     */
    public String nextCallInterval;
    public String userFilter;
    public String userPlaybillListFilter;
    public String userGroup;
    public String templateTimeStamp;

    /**
     * Version strings for bookmark, reminder, profile, channel, ppv, lock and favorite data; each
     * may be null.
     */
    public static class PersonalDataVersionsBean {

        public String bookmark;
        public String reminder;
        public String profile;
        public String channel;
        public String ppvVersion;
        public String lock;
        public String favorite;

        @Override
        public String toString() {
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
     * Separate from LoginAuthEntity.ResultBean although it has the same two fields, so the two
     * types are not interchangeable.
     */
    public static class ResultBean {

        public String retMsg;
        public String retCode;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "retMsg='" + retMsg + '\'' +
                    ", retCode='" + retCode + '\'' +
                    '}';
        }
    }

    /**
     * Null fields print as the word null, and personalDataVersions and result render through their
     * own toString.
     */
    @Override
    public String toString() {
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
}
