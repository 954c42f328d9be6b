/*
 * Glide bitmap transformation that copies an image and then cuts a rounded-rectangle hole in it,
 * with the hole's edges given as fractions of the bitmap's width and height. transform hands the
 * source to roundAvatar, which draws it onto a pooled ARGB_8888 bitmap of the same size.
 * roundAvatar then draws a round rect in XOR mode, so opaque pixels under the rect become
 * transparent.
 */
package gmcc.video.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.MessageDigest;

/**
 * 指定区域裁剪，留个小孔
 */
public class CornerHoleTransformation extends BitmapTransformation {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float leftRatio;
    private float rightRatio;
    private float topRatio;
    private float bottomRatio;
    private int cornerRadius;


    /**
     * left  左侧宽度比例
     * right   右侧宽度比例
     * top  上侧高度比例
     * bottom  下侧高度比例
     */
    public CornerHoleTransformation(float left, float right, float top, float bottom, int cornerRadius) {

        this.leftRatio = left;
        this.rightRatio = right;
        this.topRatio = top;
        this.bottomRatio = bottom;
        // The radius is converted from dp to pixels once here, so the field and the drawing code
        // work in pixels.
        this.cornerRadius = SizeUtils.dp2px(cornerRadius);

    }


    private Bitmap roundAvatar(@NonNull BitmapPool pool, @NonNull Bitmap source) {
        if (source == null) {
            return null;
        } else {
            // The result keeps the source size, and the requested output size is not used.
            Bitmap resultBitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
            canvas.drawBitmap(source, rect, rect, paint);

            // XOR is set only after the source has been drawn normally, so it affects just the
            // round rect.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

            // Example: with left 0.1, top 0.2, right 0.9 and bottom 0.8 on a 200x100 bitmap, the
            // hole spans x 22 to 180 and y 22 to 80. The +2 moves only the left and top edges
            // inward.
            canvas.drawRoundRect(
                    (int) (leftRatio * source.getWidth()) + 2,
                    (int) (topRatio * source.getHeight()) + 2,
                    (int) (rightRatio * source.getWidth()),
                    (int) (bottomRatio * source.getHeight()),
                    cornerRadius, cornerRadius, paint);

            return resultBitmap;
        }
    }


    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A patch redirect result, when supported, replaces the whole transformation.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, 1470, new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        return roundAvatar(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
