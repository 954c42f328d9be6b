/*
 * Holds the current login context and token in two mutable fields with plain getters and setters;
 * both stay null until their setter is called.
 */
package com.bratevel.parent.manager;

import com.bratevel.parent.vo.LoginContext;
import com.bratevel.parent.vo.Token;

public class LoginCache {

    private LoginContext loginContext;

    private Token token;

    public LoginContext getLoginContext() {
        return loginContext;
    }

    public void setLoginContext(LoginContext loginContext) {
        this.loginContext = loginContext;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }
}
