/*
 * Builds a key by joining four string resources in order, then either returns it or passes it with
 * the given data to AESUtils.decrypt.
 */
package com.bratevel.parent.util;

import android.content.Context;

import com.bratevel.parent.R;

public class KeyUtil {

    public static String getKey(Context context, String data) {
        String key = context.getResources().getString(R.string.KV1) +
                context.getResources().getString(R.string.KV2) +
                context.getResources().getString(R.string.KV3) +
                context.getResources().getString(R.string.KV4);
        // Uses the same four-part key that getEncodeKey returns, so changing the resource order in
        // only one method makes the two disagree.
        return AESUtils.decrypt(key, data);
    }

    public static String getEncodeKey(Context context) {
        String key = context.getResources().getString(R.string.KV1) +
                context.getResources().getString(R.string.KV2) +
                context.getResources().getString(R.string.KV3) +
                context.getResources().getString(R.string.KV4);
        return key;
    }
}
