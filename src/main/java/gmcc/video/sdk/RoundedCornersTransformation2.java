/*
 * Glide bitmap transformation that centre-crops the source to the target view's aspect ratio and
 * draws it with rounded corners into a bitmap taken from Glide's pool. The crop keeps the source's
 * full width or full height, whichever still fits the ratio. The radius given at construction is
 * scaled from view height to cropped height, so the rounding keeps its proportion when the bitmap
 * is shown at view size.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.MessageDigest;

public class RoundedCornersTransformation2 implements Transformation<Bitmap> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 圆角半径
     */
    private float radius;


    /**
     * 左上角绘制为直角
     */
    private boolean roundTopLeft;

    /**
     * 右上角绘制为直角
     */
    private boolean roundTopRight;

    /**
     * 左下角绘制为直角
     */
    private boolean roundBottomLeft;

    /**
     * 右下角绘制为直角
     */
    private boolean roundBottomRight;

    /**
     * Supplies the output bitmap and gets it back when the returned resource is recycled.
     */
    private BitmapPool bitmapPool;

    public RoundedCornersTransformation2(Context context,
                                         float radius) {
        // Fetched once from Glide for the given context; radius is stored unscaled, in view
        // pixels.
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, resource, new Integer(outWidth), new Integer(outHeight)},
                this, changeQuickRedirect, false, 4841,
                new Class[]{Context.class, Resource.class, int.class, int.class}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        Bitmap source = resource.get();
        //重写裁剪方法 按图片高度和ImageView高度进行裁剪
        int w;
        int h;
        if (outWidth > outHeight) {//ImageView宽度大于其高度则以图片宽度和ImageView宽高比裁剪
            // Example: a 300x100 view gives a scale of 1/3. A 900x600 source then gives w 900 and
            // h 300, which fits, so a 900x300 band is kept.
            float scale = 1f * outHeight / outWidth;
            w = source.getWidth();
            h = (int) (w * scale);
            //假如 源Bitmap  高度 小于计算h   则根据原Bitmap高度反算w
            if (h > source.getHeight()) {
                h = source.getHeight();
                w = (int) (h * (1f * outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {//ImageView宽度小于其高度则以图片高度和ImageView宽高比裁剪
            // Example: a 100x200 view with a 300x400 source gives scale 0.5, h 400 and w 200,
            // which fits.
            float scale = 1f * outWidth / outHeight;
            h = source.getHeight();
            w = (int) (h * scale);
            //与上边逻辑对调
            if (w > source.getWidth()) {
                w = source.getWidth();
                h = (int) (w * (1f * outHeight / outWidth));
            }
        } else {
            // Square target: uses the shorter source side for both sides, so dx crops the sides
            // of a wide source and dy crops the top and bottom of a tall one.
            w = Math.min(source.getWidth(), source.getHeight());
            h = w;
        }
        //根据裁剪计算的实际高度 和 原始高度比例重新计算半径
        float rate = 1.0f * h / outHeight;
        float radius = this.radius * rate;

        // Reuses a pooled ARGB_8888 bitmap of exactly w by h when one is available; otherwise a
        // new one is allocated.
        Bitmap output = bitmapPool.get(w, h, Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // dx and dy are half the removed width and height, so shifting the shader by -dx, -dy
        // centres the crop. For example, a 900x600 source cropped to 900x300 has dx 0 and dy 150.
        int dx = (source.getWidth() - w) / 2;
        int dy = (source.getHeight() - h) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);

        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        // The output is covered by one rounded rect painted with the shader, so only the area
        // inside the corner arcs receives source pixels.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Repaints the top-left radius-sized square with the same shader, covering the arc so that
        // corner is drawn square.
        if (roundTopLeft) {
            //左上角
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (roundTopRight) {
            //右上角
            canvas.drawRect(canvas.getWidth() - radius, 0, radius, radius, paint);
        }
        if (roundBottomLeft) {
            //左下角
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (roundBottomRight) {
            //右下角
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wraps the output so it returns to bitmapPool when recycled; the input resource is not
        // released here.
        return BitmapResource.obtain(output, bitmapPool);
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
