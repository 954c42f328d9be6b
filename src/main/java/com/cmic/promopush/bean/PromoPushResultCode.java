/*
 * Adds a result code for data parsing failures to the codes inherited from BaseResultCode.
 */
package com.cmic.promopush.bean;

import com.cmic.tyrz_android_common.code.BaseResultCode;

public class PromoPushResultCode extends BaseResultCode {

    /**
     * 102223：数据解析异常
     */
    public static final String ExceptionParseData = "102223";
}
