/*
 * Holds a single string that is read back through getToken; nothing here sets it.
 */
package com.bratevel.parent.vo;

/**
 * Payload of the token response: the session token sent in the "token" header.
 */
public class Token {
    private String token;

    public String getToken() {
        return token;
    }
}
