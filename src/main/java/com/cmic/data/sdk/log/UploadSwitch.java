/*
 * Reads the same key that TYRZDataAgent.setUploadEnabled writes. The cast assumes the stored value
 * is a Boolean.
 */
package com.cmic.data.sdk.log;

import android.content.Context;

/**
 * Whether logs are sent: the "mm_upload_enabled" flag in the SDK's config store, on by default.
 */
public class UploadSwitch {

    static final String KEY = "mm_upload_enabled";

    public static boolean isEnabled(Context context) {
        return (Boolean) ConfigStore.getInstance(context.getApplicationContext()).getValue(KEY, Boolean.TRUE);
    }
}
