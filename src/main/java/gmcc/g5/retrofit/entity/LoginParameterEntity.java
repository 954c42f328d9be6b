/*
 * Holds a login parameter response as plain public fields: a top-level object plus three nested
 * static beans for a result pair, a parameter set and terminal input rules. Every value is kept as
 * a String, even ones whose names read like limits, lengths or switches, so any numeric or boolean
 * use needs parsing by the reader. Each class declares its own static changeQuickRedirect, and its
 * toString first asks PatchProxy.proxy whether a Robust patch handles the call. Only when no patch
 * claims it does toString build a field-by-field debug string, which nests the beans' own toString
 * output.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * No constructor or validation is declared, so a new instance has every field null until something
 * assigns it, and nothing here requires the nested beans to be present.
 */
public class LoginParameterEntity {


    /**
     * PatchProxy.proxy reads this hook in toString, and the original body runs while it is null;
     * each nested class has its own hook, so patching this class leaves the beans' toString
     * untouched.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String subnetID;
    public String upgradeDomain;
    public String vspHttpsURL;
    public String NTPDomainBackup;
    /**
     * Printed through ResultBean.toString, so an unset value shows as result=null without quotes.
     */
    public ResultBean result;
    public String vspURL;
    public String rootCerAddr;
    public String NTPDomain;
    /**
     * Like result and terminalParm, this nested bean appears in toString through its own toString,
     * not in quotes.
     */
    public ParametersBean parameters;
    public TerminalParmBean terminalParm;

    @Override
    public String toString() {
        // No arguments are passed and String.class is the declared return type; when isSupported
        // is true the patch's result is cast to String and returned in place of the body below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3219, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // String fields are wrapped in single quotes and beans are not. For example, subnetID "10"
        // with result unset gives subnetID='10', ..., result=null, while a null String prints as
        // 'null' inside the quotes and reads the same as the literal text null.
        return "LoginParameterEntity{" +
                "subnetID='" + subnetID + '\'' +
                ", upgradeDomain='" + upgradeDomain + '\'' +
                ", vspHttpsURL='" + vspHttpsURL + '\'' +
                ", NTPDomainBackup='" + NTPDomainBackup + '\'' +
                ", result=" + result +
                ", vspURL='" + vspURL + '\'' +
                ", rootCerAddr='" + rootCerAddr + '\'' +
                ", NTPDomain='" + NTPDomain + '\'' +
                ", parameters=" + parameters +
                ", terminalParm=" + terminalParm +
                '}';
    }

    /**
     * Status pair from the response, both kept as text, so a numeric code such as "0" must be
     * compared as a String or parsed first.
     */
    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String retCode;
        public String retMsg;

        @Override
        public String toString() {
            // Same patch check as the outer toString, but against this class's own
            // changeQuickRedirect, so the two are patched independently.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3221, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // With retCode "0" and no message, the output is ResultBean{retCode='0',
            // retMsg='null'}.
            return "ResultBean{" +
                    "retCode='" + retCode + '\'' +
                    ", retMsg='" + retMsg + '\'' +
                    '}';
        }
    }

    /**
     * Flat set of twenty-one String settings; nothing here checks URL syntax, number format or
     * range, so readers must handle null, empty or non-numeric values themselves.
     */
    public static class ParametersBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String MQMCURL;
        public String giftLoyaltyByBrowseAD;
        public String isSupportPublicAD;
        public String ADPlatformURL;
        public String giftLoyaltyByReceiveADWithEmail;
        public String favoCatalogLimit;
        public String TVMSHeartbitURL;
        public String ADPlayOverNotifyURL;
        public String profileLimit;
        public String TVMSDelayLength;
        public String lockLimit;
        public String PLTVDelay;
        public String favouriteLimit;
        public String DVBEnable;
        public String TVMSVodHeartbitURL;
        public String mashupAddress;
        public String TVMSHeartbitInterval;
        public String bookmarkLimit;
        public String giftLoyaltyByReceiveADWithSMS;
        public String ADPublicStrategyURL;
        public String SQMURL;

        @Override
        public String toString() {
            // Patch check for this bean only; when a patch claims the call, its result is cast to
            // String and returned instead of the field listing.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3220, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Lists all twenty-one fields in declaration order, each in single quotes, so a new
            // field must be added here by hand to show up.
            return "ParametersBean{" +
                    "MQMCURL='" + MQMCURL + '\'' +
                    ", giftLoyaltyByBrowseAD='" + giftLoyaltyByBrowseAD + '\'' +
                    ", isSupportPublicAD='" + isSupportPublicAD + '\'' +
                    ", ADPlatformURL='" + ADPlatformURL + '\'' +
                    ", giftLoyaltyByReceiveADWithEmail='" + giftLoyaltyByReceiveADWithEmail + '\'' +
                    ", favoCatalogLimit='" + favoCatalogLimit + '\'' +
                    ", TVMSHeartbitURL='" + TVMSHeartbitURL + '\'' +
                    ", ADPlayOverNotifyURL='" + ADPlayOverNotifyURL + '\'' +
                    ", profileLimit='" + profileLimit + '\'' +
                    ", TVMSDelayLength='" + TVMSDelayLength + '\'' +
                    ", lockLimit='" + lockLimit + '\'' +
                    ", PLTVDelay='" + PLTVDelay + '\'' +
                    ", favouriteLimit='" + favouriteLimit + '\'' +
                    ", DVBEnable='" + DVBEnable + '\'' +
                    ", TVMSVodHeartbitURL='" + TVMSVodHeartbitURL + '\'' +
                    ", mashupAddress='" + mashupAddress + '\'' +
                    ", TVMSHeartbitInterval='" + TVMSHeartbitInterval + '\'' +
                    ", bookmarkLimit='" + bookmarkLimit + '\'' +
                    ", giftLoyaltyByReceiveADWithSMS='" + giftLoyaltyByReceiveADWithSMS + '\'' +
                    ", ADPublicStrategyURL='" + ADPublicStrategyURL + '\'' +
                    ", SQMURL='" + SQMURL + '\'' +
                    '}';
        }
    }

    /**
     * Thirty-six String settings: cfgType plus groups with the prefixes DeviceName, UserID,
     * SearchKey, ProfileName and PlaylistName, six fields each, and UserPwd with five. Those five
     * have no MaxLength counterpart.
     */
    public static class TerminalParmBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Length values such as "8" are text and must be parsed before they can be compared with
         * an input's length.
         */
        public String DeviceNameMinLength;
        public String UserPwdMinLength;
        public String UserIDMaxLength;
        public String SearchKeyNumbers;
        public String ProfileNameUpperCaseLetters;
        public String DeviceNameNumbers;
        public String UserIDLowerCaseLetters;
        public String UserPwdSupportSpace;
        public String UserPwdUpperCaseLetters;
        public String PlaylistNameNumbers;
        public String PlaylistNameUpperCaseLetters;
        public String UserIDNumbers;
        public String ProfileNameMinLength;
        public String UserPwdLowerCaseLetters;
        public String PlaylistNameMinLength;
        public String PlaylistNameMaxLength;
        public String ProfileNameMaxLength;
        public String DeviceNameSupportSpace;
        public String UserPwdNumbers;
        public String SearchKeyMinLength;
        public String SearchKeySupportSpace;
        public String SearchKeyLowerCaseLetters;
        public String SearchKeyMaxLength;
        public String UserIDUpperCaseLetters;
        public String PlaylistNameLowerCaseLetters;
        public String UserIDSupportSpace;
        public String ProfileNameNumbers;
        public String DeviceNameUpperCaseLetters;
        public String SearchKeyUpperCaseLetters;
        public String cfgType;
        public String ProfileNameSupportSpace;
        public String UserIDMinLength;
        public String PlaylistNameSupportSpace;
        public String DeviceNameMaxLength;
        public String DeviceNameLowerCaseLetters;
        public String ProfileNameLowerCaseLetters;


        @Override
        public String toString() {
            // Own changeQuickRedirect hook, independent of the outer class and the other beans.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3222, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Prints fields in declaration order, not grouped by prefix, each quoted, so a null
            // setting appears as 'null'.
            return "TerminalParmBean{" +
                    "DeviceNameMinLength='" + DeviceNameMinLength + '\'' +
                    ", UserPwdMinLength='" + UserPwdMinLength + '\'' +
                    ", UserIDMaxLength='" + UserIDMaxLength + '\'' +
                    ", SearchKeyNumbers='" + SearchKeyNumbers + '\'' +
                    ", ProfileNameUpperCaseLetters='" + ProfileNameUpperCaseLetters + '\'' +
                    ", DeviceNameNumbers='" + DeviceNameNumbers + '\'' +
                    ", UserIDLowerCaseLetters='" + UserIDLowerCaseLetters + '\'' +
                    ", UserPwdSupportSpace='" + UserPwdSupportSpace + '\'' +
                    ", UserPwdUpperCaseLetters='" + UserPwdUpperCaseLetters + '\'' +
                    ", PlaylistNameNumbers='" + PlaylistNameNumbers + '\'' +
                    ", PlaylistNameUpperCaseLetters='" + PlaylistNameUpperCaseLetters + '\'' +
                    ", UserIDNumbers='" + UserIDNumbers + '\'' +
                    ", ProfileNameMinLength='" + ProfileNameMinLength + '\'' +
                    ", UserPwdLowerCaseLetters='" + UserPwdLowerCaseLetters + '\'' +
                    ", PlaylistNameMinLength='" + PlaylistNameMinLength + '\'' +
                    ", PlaylistNameMaxLength='" + PlaylistNameMaxLength + '\'' +
                    ", ProfileNameMaxLength='" + ProfileNameMaxLength + '\'' +
                    ", DeviceNameSupportSpace='" + DeviceNameSupportSpace + '\'' +
                    ", UserPwdNumbers='" + UserPwdNumbers + '\'' +
                    ", SearchKeyMinLength='" + SearchKeyMinLength + '\'' +
                    ", SearchKeySupportSpace='" + SearchKeySupportSpace + '\'' +
                    ", SearchKeyLowerCaseLetters='" + SearchKeyLowerCaseLetters + '\'' +
                    ", SearchKeyMaxLength='" + SearchKeyMaxLength + '\'' +
                    ", UserIDUpperCaseLetters='" + UserIDUpperCaseLetters + '\'' +
                    ", PlaylistNameLowerCaseLetters='" + PlaylistNameLowerCaseLetters + '\'' +
                    ", UserIDSupportSpace='" + UserIDSupportSpace + '\'' +
                    ", ProfileNameNumbers='" + ProfileNameNumbers + '\'' +
                    ", DeviceNameUpperCaseLetters='" + DeviceNameUpperCaseLetters + '\'' +
                    ", SearchKeyUpperCaseLetters='" + SearchKeyUpperCaseLetters + '\'' +
                    ", cfgType='" + cfgType + '\'' +
                    ", ProfileNameSupportSpace='" + ProfileNameSupportSpace + '\'' +
                    ", UserIDMinLength='" + UserIDMinLength + '\'' +
                    ", PlaylistNameSupportSpace='" + PlaylistNameSupportSpace + '\'' +
                    ", DeviceNameMaxLength='" + DeviceNameMaxLength + '\'' +
                    ", DeviceNameLowerCaseLetters='" + DeviceNameLowerCaseLetters + '\'' +
                    ", ProfileNameLowerCaseLetters='" + ProfileNameLowerCaseLetters + '\'' +
                    '}';
        }
    }
}
