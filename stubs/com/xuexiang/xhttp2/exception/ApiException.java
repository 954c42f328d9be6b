// Stand-in for XHttp2's ApiException (not the real library): a request failure with a message
// fit to show the user.
package com.xuexiang.xhttp2.exception;

public class ApiException extends Exception {
    /**
     * Keeps no error code, unlike XHttp2's.
     */
    public ApiException(String displayMessage) {
        super(displayMessage);
    }

    public String getDisplayMessage() {
        return getMessage();
    }
}
