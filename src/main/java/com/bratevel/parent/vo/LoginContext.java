/*
 * Subclass of BaseResult that adds only the message field. Callers read the logged-in LoginAccount
 * from it through getMessage.
 */
package com.bratevel.parent.vo;

/**
 * Login response: the logged-in account under message. The whole JSON is what the app caches as
 * its login user.
 */
public class LoginContext extends BaseResult {
    private LoginAccount message;

    public LoginAccount getMessage() {
        return message;
    }
}
