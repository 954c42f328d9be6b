/*
 * The fields are filled only by parsing. Subclasses add the typed message.
 */
package com.bratevel.parent.vo;

/**
 * Envelope shared by the parent backend's responses: an optional code, the payload under
 * "message" (declared by each subclass) and an error text when the call failed.
 */
public class BaseResult {
    private Integer code;
    private String error;

    /**
     * A response is ok when it carries no error text and, if it has a code, the code is 0 or 200.
     */
    public boolean isOk() {
        // Example: code 500 gives false. A null code with error "  " gives true, because blank
        // text counts as no error.
        boolean codeOk = code == null || code == 0 || code == 200;
        return codeOk && (error == null || error.trim().length() == 0);
    }

    public String getError() {
        return error;
    }
}
