/*
 * Adds to BaseResult a message field typed as AppVersion, with a plain getter and setter.
 */
package com.bratevel.parent.vo;

/**
 * 版本更新返回值
 */
public class AppVersionResponse extends BaseResult {
    private AppVersion message;

    public AppVersion getMessage() {
        return message;
    }

    public void setMessage(AppVersion message) {
        this.message = message;
    }
}
