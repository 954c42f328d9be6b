package com.cmic.tyrz_android_common.a;

/**
 * Constants of the common module.
 */
public class b {

    /**
     * Key appended to the log-report sign (RzLogSender). The value agreed with the log server is
     * not in this source tree, so it is empty here; set it before logs are sent if the server
     * needs one.
     */
    public static String a = "";
}
