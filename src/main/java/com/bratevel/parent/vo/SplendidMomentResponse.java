/*
 * Extends BaseResult and exposes only the message field, as a String, through a getter.
 */
package com.bratevel.parent.vo;

/**
 * Number of the current child's splendid moments, as text.
 */
public class SplendidMomentResponse extends BaseResult {
    private String message;

    public String getMessage() {
        return message;
    }
}
