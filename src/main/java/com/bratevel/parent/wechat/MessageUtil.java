/*
 * Bitmap helpers that can be chained: getNetImageToBitmap, then compressMatrix, then
 * bmpToByteArray. A null from any step passes through the next as null.
 */
package com.bratevel.parent.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.bratevel.parent.http.ApiManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Bitmap helpers for WeChat share thumbnails (WeChat rejects thumbData over 32 KB). A null bitmap
 * goes through every method as null.
 */
public class MessageUtil {

    /**
     * Longest side of a share thumbnail, in pixels.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * Encodes at JPEG quality 85. Recycling afterwards is the caller's choice, and a recycled
     * bitmap must not be drawn or reused.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Scales the bitmap down, keeping its aspect ratio, so its longest side is THUMB_SIZE.
     */
    public static Bitmap compressMatrix(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // When the bitmap is already small enough, the same instance is returned, so recycling the
        // result also recycles the input.
        if (longest <= THUMB_SIZE) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Example: a 480×240 bitmap gives scale 0.25 and a 120×60 result.
        float scale = (float) THUMB_SIZE / longest;
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Downloads an image on the calling thread (not the main thread); null when it fails.
     */
    public static Bitmap getNetImageToBitmap(String url) {
        // execute is synchronous. try-with-resources closes the Response and releases the
        // connection, even when decoding throws.
        try (Response response = ApiManager.getOkHttpClient().newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            InputStream input = response.body().byteStream();
            // decodeStream returns null for data that is not a decodable image, and the caller
            // sees that the same way as a failed download.
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            return null;
        }
    }
}
