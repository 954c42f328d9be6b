/*
 * Success is told by isOk from BaseResult. message is a plain string, null when absent.
 */
package com.bratevel.parent.vo;

/**
 * Answer to the SMS-code request; message is the credential that the login call sends back.
 */
public class GetSmsCodeResponse extends BaseResult {
    private String message;

    public String getMessage() {
        return message;
    }
}
