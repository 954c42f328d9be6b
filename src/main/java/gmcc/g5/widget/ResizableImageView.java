/*
 * Measures an image view so its height follows the drawable's aspect ratio at the width it is
 * offered, and falls back to normal ImageView measuring when no drawable is set.
 */
package gmcc.g5.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按给定宽度和图片宽高比计算高度的 ImageView
 */
public class ResizableImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 5011, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Drawable d = getDrawable();
        if (d != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is the width times intrinsic height over intrinsic width, rounded up. A
            // 640x360 drawable at width 1080 gives 607.5, measured as 608. The height spec is
            // ignored, and the ratio is meaningful only for positive intrinsic sizes.
            setMeasuredDimension(width, (int) Math.ceil(((float) (((float) width) * ((float) d.getIntrinsicHeight()))) / ((float) d.getIntrinsicWidth())));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
