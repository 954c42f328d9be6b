/*
 * Holds process-wide static SDK settings: the app id, a debug flag, a cached package name and
 * version, and a list of errors waiting to be reported.
 */
package com.cmic.data.sdk.log;

import java.util.ArrayList;

/**
 * Logger内部配置
 */
class LogState {

    /**
     * Starts empty; records and request headers carry whatever setAppId last stored.
     */
    private static String appId = "";
    private static boolean debugMode = false;
    /**
     * Null means no value is cached, and DeviceInfo then falls back to the package manager.
     */
    private static String packageName = null;
    private static String appVersion = null;

    // 执行Task时发生的异常会记录到errors，
    // 下次上报日志时会将错误信息加入到上报的日志记录当中，
    // 以方便排查问题。
    public static ArrayList<Throwable> errors = new ArrayList<>(); // 执行Task时，发生的异常错误

    protected static String getAppId() {
        return appId;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    protected static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * 设置应用ID
     *
     * @param appId 应用ID
     */
    protected static void setAppId(String appId) {
        LogState.appId = appId;
    }

    protected static void setDebugMode(boolean isDebug) {
        LogState.debugMode = isDebug;
    }

    // 不做任何处理
    protected static void ignore(String value) {
    }
}
