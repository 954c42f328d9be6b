/*
 * Carries one boolean, userChanged, which stays false until setUserChanged sets it.
 */
package com.bratevel.parent.vo;

public class MessageEvent {
    private boolean userChanged;

    public boolean isUserChanged() {
        return userChanged;
    }

    public void setUserChanged(boolean userChanged) {
        this.userChanged = userChanged;
    }
}
