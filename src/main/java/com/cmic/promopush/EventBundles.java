/*
 * Builds the event bundles that PromoDialogFragment fills in and passes to
 * EventReporter.postEvent. newBundle creates an empty ConcurrentBundle, and each static helper
 * writes one fixed string key into it. The put helpers turn a null value into an empty string
 * before storing, so their key is always written. The mark helpers take no value and set their key
 * to "1". The helpers keep no state of their own, so callers may set fields in any order on a
 * bundle they hold.
 */
package com.cmic.promopush;

import com.cmic.tyrz_android_common.utils.ConcurrentBundle;

public class EventBundles {
    public static ConcurrentBundle newBundle() {
        return new ConcurrentBundle();
    }

    public static void putGoUrl(ConcurrentBundle b, String goURL) {
        // Null becomes "" so callers can pass promo fields unchecked; the key is spelled "goURL"
        // here.
        if (goURL == null) goURL = "";
        b.putString("goURL", goURL);
    }

    public static void putContactType(ConcurrentBundle b, String contactType) {
        if (contactType == null) contactType = "";
        b.putString("contactType", contactType);
    }

    /**
     * Expose, click and exit act as flags: the key is "1" when set and absent otherwise, since
     * nothing here writes another value for them.
     */
    public static void markExpose(ConcurrentBundle b) {
        b.putString("expose", "1");
    }

    public static void markClick(ConcurrentBundle b) {
        b.putString("click", "1");
    }

    public static void markExit(ConcurrentBundle b) {
        b.putString("exit", "1");
    }

    public static void putMediaType(ConcurrentBundle b, String value) {
        if (value == null) value = "";
        b.putString("mediaType", value);
    }

    public static void putActId(ConcurrentBundle b, String value) {
        if (value == null) value = "";
        b.putString("actId", value);
    }

    public static void putAdUrl(ConcurrentBundle b, String value) {
        if (value == null) value = "";
        b.putString("adUrl", value);
    }

    public static void putLoadSuccess(ConcurrentBundle b, String value) {
        if (value == null) value = "";
        b.putString("isLoadSuccess", value);
    }

    public static void putEventName(ConcurrentBundle b, String value) {
        if (value == null) value = "";
        b.putString("eventName", value);
    }

    public static void putRzzzId(ConcurrentBundle b, String value) {
        if (value == null) value = "";
        b.putString("rzzzid", value);
    }

    public static void putContactId(ConcurrentBundle b, String value) {
        if (value == null) value = "";
        b.putString("contactId", value);
    }

    public static void putNotifyTitle(ConcurrentBundle b, String value) {
        if (value == null) value = "";
        b.putString("notifyTitle", value);

    }

    public static void putNotifyText(ConcurrentBundle b, String value) {
        if (value == null) value = "";
        b.putString("notifyText", value);
    }

    public static void putEventReachState(ConcurrentBundle b, String value) {
        if (value == null) value = "";
        b.putString("eventReachState", value);
    }

    public static void putPullExist(ConcurrentBundle b, String value) {
        if (value == null) value = "";
        b.putString("isPullExist", value);
    }


}
