/*
 * Singleton that reads MApplication.getLocalToken on every call instead of caching it, so a login
 * or logout shows up in the very next request.
 */
package com.bratevel.parent.manager;

import com.bratevel.parent.MApplication;
import com.bratevel.parent.vo.TokenResponse;

/**
 * Gives the interceptors the current session token, read from the token the app holds.
 */
public class TokenManager {

    private static final TokenManager INSTANCE = new TokenManager();

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    /**
     * The current token, or "" when nobody is logged in (a header value must not be null).
     */
    public String getToken() {
        TokenResponse tokenResponse = MApplication.getLocalToken();
        // Each level may be missing. A null holder, message or token all give "", so callers never
        // get null.
        if (tokenResponse == null || tokenResponse.getMessage() == null || tokenResponse.getMessage().getToken() == null) {
            return "";
        }
        return tokenResponse.getMessage().getToken();
    }
}
