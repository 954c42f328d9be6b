/*
 * Field holder that groups login authentication input into three nested beans: basic credentials
 * and client options, tolerant account attributes, and device identity with CA entries. Unlike the
 * other entities it has no patch hook and no toString, and it uses arrays where they use Lists.
 */
package gmcc.g5.retrofit.entity;

public class LoginAuthRequestBodyEntity {

    public AuthenticateBasicBean authenticateBasic;

    public AuthenticateTolerantBean authenticateTolerant;

    public AuthenticateDeviceBean authenticateDevice;

    /**
     * Unset int fields stay 0 and unset String or array fields stay null, so an int flag never
     * given a value cannot be told apart from an explicit 0.
     */
    public static class AuthenticateBasicBean {
        public String authToken;
        public int asDefaultProfile;
        public String bizdomain;
        public int autoRegister;
        public String channelNamespace;
        public String preSharedKeyID;

        public int isSupportWebpImgFormat;
        public int connectType;
        public String channelInfo;
        public String clientPasswd;
        public String cnonce;
        public int userType;
        public int authType;
        public String userID;
        public String timeZone;
        public String pageTrackerUIType;
        public String lang;
        public String[] needPosterTypes;

        /**
         * Holds one key with a string array; each of the three beans declares its own
         * ExtensionFieldsBean class of this shape.
         */
        public ExtensionFieldsBean extensionFields;
        public static class ExtensionFieldsBean{
            /**     "extensionFields": [{
             "key": "operType",
             "values": [
             "0"
             ]
             }]*/
            public String key;
            public String[] values;
        }
    }

    /**
     * Account attributes such as areaCode, bossID and userGroup, all strings; null until set.
     */
    public static class AuthenticateTolerantBean{
        public String areaCode;
        public String bossID;
        public String userGroup;
        public String subnetID;
        public String templateName;
        public ExtensionFieldsBean extensionFields;
        public static class ExtensionFieldsBean{
            /**     "extensionFields": [{
             "key": "reservedData",
             "values": [
             "Local"
             ]
             }]*/
            public String key;
            public String[] values;
        }
    }

    public static class AuthenticateDeviceBean{
        public String authTerminalID;
        public String terminalID;
        public String terminalVendor;
        public String deviceModel;
        public String physicalDeviceID;
        public String softwareVersion;
        public String OSVersion;
        public String STBSN;
        public String STBVersion;
        public String VUID;
        public ExtensionFieldsBean extensionFields;
        public static class ExtensionFieldsBean{
            public String key;
            public String[] values;
        }
        public static class CADeviceInfo{
            public String CADeviceID;
            public String CADeviceIDSignature;
            public String CADeviceType;
            public String smartCardId;
        }
        /**
         * CA device entries, each with an ID, its signature, a type and a smart card ID; the array
         * is null until assigned.
         */
        public CADeviceInfo[] CADeviceInfos;
    }
}
