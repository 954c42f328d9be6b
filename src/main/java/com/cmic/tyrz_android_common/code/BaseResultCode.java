/*
 * Codes are Strings, so compare them with equals rather than ==.
 */
package com.cmic.tyrz_android_common.code;

/**
 * Result codes shared by the SDK modules. "103000" is the success code the servers send.
 */
public class BaseResultCode {

    public static final String Success = "103000";

    /**
     * Only part of the requested items could be loaded.
     */
    public static final String Success_Part = "103001";

    /**
     * None of the requested items could be loaded.
     */
    public static final String FAIL_ALL = "102201";

    public static final String ExceptionUnknown = "102102";
}
