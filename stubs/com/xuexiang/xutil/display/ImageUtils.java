// Stand-in for XUtil's ImageUtils (not the real library): hands on to utilcodex's ImageUtils.
package com.xuexiang.xutil.display;

import android.graphics.Bitmap;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** Decodes the image file at the path; null if it cannot be read. */
    public static Bitmap getBitmap(String filePath) {
        return com.blankj.utilcode.util.ImageUtils.getBitmap(filePath);
    }

    /** Writes the bitmap to the path in the given format; false on failure. */
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return com.blankj.utilcode.util.ImageUtils.save(src, filePath, format);
    }

    /** The bitmap scaled to newWidth x newHeight; recycle frees the source. */
    public static Bitmap compressByScale(Bitmap src, int newWidth, int newHeight, boolean recycle) {
        return com.blankj.utilcode.util.ImageUtils.compressByScale(src, newWidth, newHeight, recycle);
    }
}
