package com.bratevel.parent;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    public static final String APPLICATION_ID = "com.bratevel.parent";

    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "parent_prod";
    public static final int VERSION_CODE = 13;

    public static final String API_HOST = "https://service.example:9091/";

    public static final String WEB_URL = "https://service.example:9091";

    public static final String WEB_URL_TEACHER = "https://service.example:9092";

    public static final String FILE_UPLOAD_SERVER_URL = "https://service.example:9094";

    public static final String FILE_DOWNLOAD_SERVER_URL = "https://service.example:9095";

    public static final String EXTEND_LOGIN_HOST = "https://service.example/";

    public static final String IS_RELEASE = "YES";

    public static final String VERSION_NAME = "V1.1.1";
  public static final String API_VERSION = "V1.1.2";

  public static final String WX_APP_ID = "246AEC7C5FBA6F189FA63729D887B991B3B0C1AEF1A9367F211317B8B70BFBDD";

  public static final String WX_APP_SECRET = "A1BE03I7XQ6K9174761504N29715F930OTJN6KQ6G3Y838R60QO1F0550962970VH4WPK4K791Y64DDDIC88G2V0J215ZG30jhg";

  public static final boolean LOG_CALLS = true;

  public static final boolean DEBUG = false;

  public static final String CMCC_APP_KEY = "8F14A68AA6E143757FC7F3F3153BDCA23956FF14327E19881FBB4DAA1158409A";


    public static final String CMCC_APP_ID = "29D806EA423572A340132A70587F6FA1";

}
