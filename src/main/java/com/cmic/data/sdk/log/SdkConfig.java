/*
 * Returns a fixed literal, so the reported SDK string changes only when this code is edited.
 */
package com.cmic.data.sdk.log;

/**
 * SDK 版本信息
 */
public class SdkConfig {

    /**
     * "cmcc_tracking_android_1.4.0", the same string sent as sdkVersion.
     */
    public static String getSdkInfo() {
        return "cmcc_tracking_android_1.4.0";
    }
}
