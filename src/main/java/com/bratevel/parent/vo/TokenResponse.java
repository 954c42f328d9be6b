/*
 * Adds to BaseResult a message field of type Token with plain accessors.
 */
package com.bratevel.parent.vo;

public class TokenResponse extends BaseResult {
    private Token message;

    public Token getMessage() {
        return message;
    }

    public void setMessage(Token message) {
        this.message = message;
    }
}
