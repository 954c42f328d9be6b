/*
 * Re-exports the shared success code, so callers of this module compare against one value, and
 * adds a parse-failure code of its own.
 */
package com.cmic.tyrz_android_common.constant;

import com.cmic.tyrz_android_common.code.BaseResultCode;

/**
 * Result codes compared with server answers and passed to callers.
 */
public class ResultCode {

    public static final String Success = BaseResultCode.Success;

    /**
     * 102223：数据解析异常
     */
    public static final String ExceptionParseData = "102223";
}
