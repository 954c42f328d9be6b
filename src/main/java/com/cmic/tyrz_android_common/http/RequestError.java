/*
 * An exception that carries an HTTP status code beside its message, so callers can branch on
 * getCode without parsing text.
 */
package com.cmic.tyrz_android_common.http;

/**
 * A failed request: the HTTP code, or -1 when no response came; the message is the error body or
 * the I/O failure.
 */
public class RequestError extends Exception {

    private final int code;

    public RequestError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
