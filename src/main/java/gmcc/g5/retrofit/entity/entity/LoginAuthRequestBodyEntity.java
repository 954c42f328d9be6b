/*
 * Request body for login authentication, filled in by the caller and split into three parts: basic
 * account and client settings, device identity, and a group of area, bossID, subnet, template and
 * user-group values. Fields are public, with no constructors, checks or toString, so unset strings
 * and arrays stay null and unset int fields stay 0.
 */
package gmcc.g5.retrofit.entity.entity;

/**
 * description：登录鉴权请求体->entity
 */

public class LoginAuthRequestBodyEntity {

    public AuthenticateBasicBean authenticateBasic;
    public AuthenticateDeviceBean authenticateDevice;
    public AuthenticateTolerantBean authenticateTolerant;

    /**
     * int fields such as authType, userType, connectType and asDefaultProfile default to 0, so
     * they hold 0 unless the caller assigns another value.
     */
    public static class AuthenticateBasicBean {

        public int asDefaultProfile;
        public String authToken;
        public int authType;
        public int autoRegister;
        public String bizdomain;
        public String channelInfo;
        public String channelNamespace;
        public String clientPasswd;
        public String cnonce;
        public int connectType;
        public ExtensionFieldsBean extensionFields;
        public int isSupportWebpImgFormat;
        public String lang;
        public String pageTrackerUIType;
        public String preSharedKeyID;
        public String timeZone;
        public String userID;
        public int userType;
        public String[] needPosterTypes;

        /**
         * Each of the three parts declares its own ExtensionFieldsBean with the same key and
         * values shape; they are distinct types, and here extensionFields is a single object with
         * a String array, not a list.
         */
        public static class ExtensionFieldsBean {

            public String key;
            public String[] values;
        }
    }

    public static class AuthenticateDeviceBean {

        /**
         * Array of CA device records; stays null unless the caller assigns one.
         */
        public CADeviceInfo[] CADeviceInfos;
        public String OSVersion;
        public String STBSN;
        public String STBVersion;
        public String VUID;
        public String authTerminalID;
        public String deviceModel;
        public ExtensionFieldsBean extensionFields;
        public String physicalDeviceID;
        public String softwareVersion;
        public String terminalID;
        public String terminalVendor;

        public static class CADeviceInfo {

            public String CADeviceID;
            public String CADeviceIDSignature;
            public String CADeviceType;
            public String smartCardId;
        }

        public static class ExtensionFieldsBean {

            public String key;
            public String[] values;
        }
    }

    public static class AuthenticateTolerantBean {

        public String areaCode;
        public String bossID;
        public ExtensionFieldsBean extensionFields;
        public String subnetID;
        public String templateName;
        public String userGroup;

        public static class ExtensionFieldsBean {

            public String key;
            public String[] values;
        }
    }
}
