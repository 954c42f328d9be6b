/*
 * The count comes as a string in message and is shown as is, with no number parsing.
 */
package com.bratevel.parent.vo;

/**
 * Number of relatives following the current child, as text.
 */
public class CurChildRelativeResponse extends BaseResult {
    private String message;

    public String getMessage() {
        return message;
    }
}
