/*
 * Mutable counter shared by retries. useOne is synchronized, so two threads cannot both spend the
 * last attempt.
 */
package com.cmic.promopush.bean;

/**
 * A retry budget: how many more attempts may be made and the delay before each.
 */
public class RetryBean {

    private int times;
    private final int duration;

    /**
     * @param times    attempts allowed
     * @param duration delay before each attempt, in milliseconds
     */
    public RetryBean(int times, int duration) {
        this.times = times;
        this.duration = duration;
    }

    /**
     * Takes one attempt from the budget; false once it is used up.
     */
    public synchronized boolean useOne() {
        // Example: new RetryBean(2, 500) lets useOne return true twice, then false. A zero or
        // negative count never allows an attempt.
        if (times <= 0) {
            return false;
        }
        times--;
        return true;
    }

    public int getDuration() {
        return duration;
    }
}
