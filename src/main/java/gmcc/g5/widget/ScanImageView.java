/*
 * Draws the image as usual, then overlays four green corner brackets on it. Each bracket is two
 * 18dp strokes, 5dp wide, running along the view's edges from one corner. Both lengths are
 * converted by toPixels, which only calls dpToPx; onMeasure keeps the standard ImageView
 * measuring.
 */
package gmcc.g5.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScanImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept from the constructor so dpToPx can read the display metrics.
     */
    private Context context;

    public ScanImageView(Context context2, AttributeSet attrs) {
        super(context2, attrs);
        this.context = context2;
    }

    public ScanImageView(Context context2) {
        super(context2);
        this.context = context2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5012, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The image is drawn first, so the brackets sit on top of it.
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A new Paint is created on every draw, stroking in the green given by rgb(9, 187, 7).
        Paint mPaint = new Paint();
        mPaint.setColor(Color.rgb(9, 187, 7));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth((float) toPixels(5.0f));
        // Lines come in pairs that meet at a corner, first the top-left one at (0, 0). The
        // bottom-left, top-right and bottom-right pairs follow, placed with the current width and
        // height.
        canvas.drawLine((float) 0, (float) 0, (float) 0, (float) toPixels(18.0f), mPaint);
        canvas.drawLine((float) 0, (float) 0, (float) toPixels(18.0f), (float) 0, mPaint);
        canvas.drawLine((float) 0, (float) (height - toPixels(18.0f)), (float) 0, (float) height, mPaint);
        canvas.drawLine((float) 0, (float) height, (float) toPixels(18.0f), (float) height, mPaint);
        canvas.drawLine((float) (width - toPixels(18.0f)), (float) 0, (float) width, (float) 0, mPaint);
        canvas.drawLine((float) width, (float) 0, (float) width, (float) toPixels(18.0f), mPaint);
        canvas.drawLine((float) width, (float) (height - toPixels(18.0f)), (float) width, (float) height, mPaint);
        canvas.drawLine((float) (width - toPixels(18.0f)), (float) height, (float) width, (float) height, mPaint);
    }

    public int dpToPx(float i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(i)}, this, changeQuickRedirect, false, 5013, new Class[]{Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Unit 1 is dip, and the cast truncates the scaled float. For example, 5dp at density 1.5
        // gives 7.5, which becomes 7 px.
        return (int) TypedValue.applyDimension(1, i, this.context.getResources().getDisplayMetrics());
    }

    public int toPixels(float dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(dp)}, this, changeQuickRedirect, false, 5014, new Class[]{Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Only calls dpToPx, so both methods return the same pixel count for the same input.
        return dpToPx(dp);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 5015, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Measuring is the same as in ImageView; only drawing differs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
