/*
 * Immutable failure value, built by HttpRequest from a RequestError's code and message.
 */
package com.cmic.tyrz_android_common.http;

/**
 * The HTTP code (-1 when no response came) and the error text.
 */
public class HttpError {

    private final int code;
    private final String errorMessage;

    public HttpError(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
