/*
 * Builds an image URL by appending the given file id, without encoding, as the fileId query
 * parameter of a fixed server address.
 */
package com.bratevel.parent.util;

import android.content.Context;

public class HeaderPictureUtil {

    private Context context;

    public HeaderPictureUtil(Context context) {
        this.context = context;
    }

    public String getImageUrl(String fileId) {
        return "https://files.nursery.example:9095?fileId=" + fileId;
    }
}
