/*
 * Adds to BaseResult a message of the nested Credential type, which wraps one loginCredential
 * string read as getMessage().getLoginCredential(); message is null until set.
 */
package com.bratevel.parent.vo;

public class ReLoginResponse extends BaseResult {
    private Credential message;

    public Credential getMessage() {
        return message;
    }

    public void setMessage(Credential message) {
        this.message = message;
    }

    public static class Credential {
        private String loginCredential;

        public String getLoginCredential() {
            return loginCredential;
        }

        public void setLoginCredential(String loginCredential) {
            this.loginCredential = loginCredential;
        }
    }
}
