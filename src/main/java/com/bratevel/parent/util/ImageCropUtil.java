/*
 * Crops bitmaps to fixed regions: a centred three-quarter crop, or the largest centred region of a
 * requested aspect ratio. Each method works out an origin and a size and passes them to
 * Bitmap.createBitmap, which returns a bitmap of that sub-rectangle.
 */
package com.bratevel.parent.util;

import android.graphics.Bitmap;

public class ImageCropUtil {

    public static Bitmap centerCrop(Bitmap bitmap) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        // Keeps 3/4 of each dimension around the centre, e.g. 400x200 gives a 300x150 region
        // starting at (50, 25).
        int w1 = w * 3 / 4, h1 = h * 3 / 4;
        int x = w / 2, y = h / 2;
        return Bitmap.createBitmap(bitmap, x - w1 / 2, y - h1 / 2, w1, h1);
    }

    public static Bitmap scaleBitmap(Bitmap origin, float ratioWidth, float ratioHeight) {
        float width = origin.getWidth();
        float height = origin.getHeight();

        float newWidth = (float) 0;
        float newHeight = (float) 0;
        float startX = 0;
        float startY = 0;
        // Finds the largest centred rectangle with the ratio ratioWidth:ratioHeight; e.g.
        // 1000x1000 with 16:9 gives a height of 562.5, so it crops 1000x562 starting at y 218
        // after the int casts.
        if (ratioWidth > ratioHeight) {
            float scale = ratioWidth / ratioHeight;
            newHeight = width / scale;
            if (height > newHeight) {
                newWidth = width;
                startY = (height - newHeight) / 2;
            } else {
                newHeight = height;
                newWidth = scale * height;
                startX = (width - newWidth) / 2;
            }
        } else if (ratioWidth < ratioHeight) {
            float scale = ratioHeight / ratioWidth;
            newWidth = height / scale;
            if (width > newWidth) {
                // 原图宽高比例，大于屏幕宽高比
                newHeight = height;
                startX = (width - newWidth) / 2;
            } else {
                newWidth = width;
                newHeight = scale * width;
                startY = (height - newHeight) / 2;
            }
        } else {
            // Equal ratios give a centred square whose side is the shorter dimension.
            if (width > height) {
                newWidth = height;
                newHeight = height;
                startX = (width - height) / 2;
            } else {
                newHeight = width;
                newWidth = width;
                startY = (height - width) / 2;
            }
        }
        // Exceptions from createBitmap are printed and turned into a null result.
        try {
            return Bitmap.createBitmap(origin, (int) startX, (int) startY, (int) (newWidth), (int) (newHeight), null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 方法：等比例裁剪图片

    public static Bitmap ImageCrop(Bitmap bitmap, int iw, int ih, boolean isRecycled) {
        // A null source gives null; otherwise an origin and size are chosen depending on whether
        // the source is wider than tall, then cut out with createBitmap.
        if (bitmap == null) {
            return null;
        }
        int w, h;
        int x, y;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // E.g. 800x400 with iw 4 and ih 3: h is 600, more than 400, so the full height is kept
        // with w 533 and x 133.
        if (width > height) // 长图，即宽>高
        {
            h = width * ih / iw;
            if (height > h) {
                w = width;
                x = 0;
                y = (height - h) / 2;
            } else {
                w = iw * height / ih;
                h = height;
                x = (width - w) / 2;
                y = 0;
            }
        } else
            // 宽图，即宽<高
        {
            w = height * ih / iw;
            if (width > w) {
                h = height;
                x = (width - w) / 2;
                y = 0;
            } else {
                w = width;
                h = iw * width / ih;
                x = 0;
                y = (height - h) / 2;
            }
        }
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, x, y, w, h, null, false);
        // 回收原图所占空间
        if (isRecycled && bitmap != null && !bitmap.equals(newBitmap) && !bitmap.isRecycled()) {
            // Skipped when createBitmap returned the source itself, which it may do when the
            // region is the whole bitmap, so the result is not recycled.
            bitmap.recycle();
        }
        return newBitmap;
    }

}
