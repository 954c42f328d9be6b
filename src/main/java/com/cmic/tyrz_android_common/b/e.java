package com.cmic.tyrz_android_common.b;

/**
 * Failure of a {@link d} request: HTTP code (-1 when no response came) and message.
 */
public class e {

    private final int code;
    private final String message;

    public e(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
