/*
 * Plain mutable holder: credential and phone are public fields, and the countdown start time has
 * accessors.
 */
package com.bratevel.parent.manager;

/**
 * State of one SMS-code send, kept per phone so the 60 s resend countdown survives reopening the
 * code page.
 */
public class LocalContext {
    public String credential;
    public String phone;
    /**
     * Zero until setStartCountTime is called.
     */
    private long startCountTime;

    public long getStartCountTime() {
        return startCountTime;
    }

    public void setStartCountTime(long startCountTime) {
        this.startCountTime = startCountTime;
    }
}
