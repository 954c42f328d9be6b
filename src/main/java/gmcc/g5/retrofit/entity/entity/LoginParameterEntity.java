/*
 * Holds a login parameter response as a tree of plain public fields: top-level addresses and IDs,
 * a result code pair, a ParametersBean of general settings and a TerminalParmBean of input rules.
 * Every leaf value is a String, including ones whose names suggest numbers or flags. Callers must
 * parse those values themselves and must expect null for anything that was never filled in.
 * Nothing here validates or derives a value, so the only behavior is the four toString methods.
 * Each toString first asks the Robust PatchProxy for a replacement result through its class's
 * static changeQuickRedirect. It builds its own text only when no replacement is supplied.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoginParameterEntity  {
    /**
     * Static, so one redirect value covers every instance's toString at once. Each nested class
     * declares its own field of the same name, so setting this one does not redirect their
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String subnetID;
    public String upgradeDomain;
    public String vspHttpsURL;
    public String NTPDomainBackup;
    /**
     * Nested object printed through ResultBean.toString by the outer toString. When absent it is
     * null and prints as the bare word null.
     */
    public ResultBean result;
    public String vspURL;
    public String rootCerAddr;
    public String NTPDomain;

    /**
     * Holds the general settings block. Like the other nested beans it is a static nested class,
     * so it can be created without a LoginParameterEntity instance.
     */
    public ParametersBean parameters;

    /**
     * May be null, in which case the outer toString prints terminalParm=null instead of throwing.
     */
    public TerminalParmBean terminalParm;


    /**
     * Settings come in six name groups: DeviceName, UserPwd, UserID, SearchKey, ProfileName and
     * PlaylistName. Each group has MinLength, Numbers, LowerCaseLetters, UpperCaseLetters and
     * SupportSpace entries. Every group but UserPwd also has MaxLength, and cfgType stands alone,
     * for 36 fields in all.
     */
    public static class TerminalParmBean  {
        public static ChangeQuickRedirect changeQuickRedirect;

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

        /**
         * Prints all 36 fields in declaration order, each wrapped in single quotes. A null field
         * therefore shows as 'null', which looks the same as a field holding the text null.
         */
        @Override
        public String toString() {
            // If proxy reports isSupported, its result replaces the whole method body; otherwise
            // the original concatenation below runs.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3448,
                    new Class[0], String.class);
            if (proxyResult.isSupported) {
                // The cast requires a supplied result to be a String or null; any other type
                // throws ClassCastException here.
                return (String) proxyResult.result;
            } else {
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

    /**
     * Every entry is an unparsed String, whether its name ends in URL, Limit, Interval or Delay,
     * so numeric use needs parsing by the caller.
     */
    public static class ParametersBean  {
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

        /**
         * Prints all 21 entries in declaration order, with the same quoting and the same patch
         * check as TerminalParmBean.
         */
        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3446,
                    new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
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
    }

    /**
     * Pairs a return code and a message, both strings. Nothing in this class interprets them, so
     * callers compare the retCode text themselves.
     */
    public static class ResultBean  {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String retCode;
        public String retMsg;

        /**
         * Produces text such as ResultBean{retCode='x', retMsg='y'} unless a patched result is
         * supplied first.
         */
        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3447,
                    new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "ResultBean{" +
                        "retCode='" + retCode + '\'' +
                        ", retMsg='" + retMsg + '\'' +
                        '}';
            }
        }
    }

    /**
     * String fields are quoted, but result, parameters and terminalParm are not, because their own
     * toString output is spliced in. A full dump therefore nests all three bean texts inline, and
     * a missing bean appears as null.
     */
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3445,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Fields appear in declaration order, so a new field must be added both above and here
            // to show up in logs.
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
    }
}
