/*
 * Glide bitmap transformation that rounds each corner of an image with its own radius, given in dp
 * and stored in pixels. transform hands the source to roundBitmap, which takes a same-size
 * ARGB_8888 bitmap from the pool. It fills a rounded-rectangle mask on that bitmap with
 * drawRoundRectClip, then draws the source over the mask with drawBitmapSrcIn. The two steps share
 * one Paint and must run in this order, because SRC_IN keeps source pixels only where the mask
 * already has alpha.
 */
package gmcc.video.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private float topLeftRadius;
    private float topRightRadius;

    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    public RoundedCornersTransformation() {
        // The no-argument form means radius 0 on every corner, so the mask is a plain rectangle
        // and the image stays square-cornered.
        this(0);
    }

    public RoundedCornersTransformation(int topLeftRadiusDp, int topRightRadiusDp, int bottomLeftRadiusDp, int bottomRightRadiusDp) {
        // Each dp value is converted to pixels once here, and the drawing code reads only these
        // pixel fields.
        this.topLeftRadius = (float) SizeUtils.dp2px((float) topLeftRadiusDp);
        this.topRightRadius = (float) SizeUtils.dp2px((float) topRightRadiusDp);
        this.bottomLeftRadius = (float) SizeUtils.dp2px((float) bottomLeftRadiusDp);
        this.bottomRightRadius = (float) SizeUtils.dp2px((float) bottomRightRadiusDp);
    }

    public RoundedCornersTransformation(int radiusDp) {
        float radiusPx = (float) SizeUtils.dp2px((float) radiusDp);
        this.bottomRightRadius = radiusPx;
        this.bottomLeftRadius = radiusPx;
        this.topRightRadius = radiusPx;
        this.topLeftRadius = radiusPx;
    }

    /**
     * The requested output size is not used, and the result keeps the source bitmap's size.
     */
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, 1466, new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(@NonNull BitmapPool pool, @NonNull Bitmap bitmap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pool, bitmap}, this, changeQuickRedirect, false, 1467, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else if (bitmap == null) {
            return null;
        } else {
            Bitmap clipBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(clipBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            drawRoundRectClip(canvas, paint);
            drawBitmapSrcIn(canvas, paint, bitmap);
            return clipBitmap;
        }
    }

    private void drawRoundRectClip(Canvas canvas, Paint paint) {
        if (!PatchProxy.proxy(new Object[]{canvas, paint}, this, changeQuickRedirect, false, 1468, new Class[]{Canvas.class, Paint.class}, Void.TYPE).isSupported) {
            // Only the mask's alpha matters to the SRC_IN step that follows, so this colour never
            // appears in the result.
            paint.setColor(-16711936);
            Path path = new Path();
            // Path radii come in x,y pairs clockwise from top-left: top-left, top-right,
            // bottom-right, bottom-left. That is why bottom-right fills indices 4 and 5 and
            // bottom-left fills 6 and 7.
            float[] radii = new float[8];
            float topLeft = this.topLeftRadius;
            // Skipping zero leaves the array's default 0.0, which gives a square corner just as
            // writing 0 would.
            if (topLeft != 0.0f) {
                radii[0] = topLeft;
                radii[1] = topLeft;
            }
            float topRight = this.topRightRadius;
            if (topRight != 0.0f) {
                radii[2] = topRight;
                radii[3] = topRight;
            }
            float bottomLeft = this.bottomLeftRadius;
            if (bottomLeft != 0.0f) {
                radii[6] = bottomLeft;
                radii[7] = bottomLeft;
            }
            float bottomRight = this.bottomRightRadius;
            if (bottomRight != 0.0f) {
                radii[4] = bottomRight;
                radii[5] = bottomRight;
            }
            // Example: a 100x60 bitmap with top radii 8 px and bottom radii 0 gets a mask covering
            // the whole canvas, with only its top two corners rounded.
            path.addRoundRect(new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight()), radii, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }

    private void drawBitmapSrcIn(Canvas canvas, Paint paint, Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{canvas, paint, bitmap}, this, changeQuickRedirect, false, 1469, new Class[]{Canvas.class, Paint.class, Bitmap.class}, Void.TYPE).isSupported) {
            // The xfermode stays on the shared paint, and it is set only after the mask is drawn
            // so the mask itself draws normally.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Source and destination rects are equal, so the bitmap is copied at 1:1 onto the
            // canvas of the same size.
            canvas.drawBitmap(bitmap, rect, rect, paint);
        }
    }
}
