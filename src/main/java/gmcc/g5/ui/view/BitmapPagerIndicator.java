/*
 * Draws a pager tab indicator as a filled rounded bar along the bottom edge of the view. The
 * navigator first hands in per-tab bounds through onPositionDataProvide; each onPageScrolled call
 * then moves the bar between the current and next tab's bounds by the scroll fraction, optionally
 * blends its colour, stores the result in the shared rect and requests a redraw, after which
 * onDraw paints that rect. The mode picks which bounds the bar follows: the whole item, the item's
 * content, or a fixed-width bar centred in the item.
 */
package gmcc.g5.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class BitmapPagerIndicator extends View implements IPagerIndicator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public float getYOffset() {
        return this.yOffset;
    }

    public void setYOffset(float value) {
        this.yOffset = value;
    }

    public float getXOffset() {
        return this.xOffset;
    }

    public void setXOffset(float value) {
        this.xOffset = value;
    }

    public float getLineHeight() {
        return this.lineHeight;
    }

    public void setLineHeight(float value) {
        this.lineHeight = value;
    }

    public float getLineWidth() {
        return this.lineWidth;
    }

    public void setLineWidth(float value) {
        this.lineWidth = value;
    }

    public float getRoundRadius() {
        return this.roundRadius;
    }

    public void setRoundRadius(float value) {
        this.roundRadius = value;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        // Each PatchProxy.proxy guard in this class returns at once when isSupported reports the
        // call as taken over through changeQuickRedirect, and then the body below it does not run.
        if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 4808, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only modes 0 (item bounds), 1 (content bounds) and 2 (fixed width) are accepted; any
        // other value throws and the previous mode stays in place.
        if (mode == 2 || mode == 0 || mode == 1) {
            this.mode = mode;
            return;
        }
        throw new IllegalArgumentException("mode " + mode + " not supported.");
    }

    public Paint getPaint() {
        return this.paint;
    }

    public List<Integer> getColors() {
        return this.colors;
    }

    public void setColors(ArrayList<Integer> arrayList) {
        this.colors = arrayList;
    }

    public Interpolator getStartInterpolator() {
        return this.startInterpolator;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        if (PatchProxy.proxy(new Object[]{interpolator}, this, changeQuickRedirect, false, 4809, new Class[]{Interpolator.class}, Void.TYPE).isSupported) {
            return;
        }
        this.startInterpolator = interpolator;
        // A null interpolator falls back to linear, so onPageScrolled can call getInterpolation
        // without its own null check.
        if (interpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return this.endInterpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        if (PatchProxy.proxy(new Object[]{interpolator}, this, changeQuickRedirect, false, 4810, new Class[]{Interpolator.class}, Void.TYPE).isSupported) {
            return;
        }
        this.endInterpolator = interpolator;
        if (interpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    /**
     * Lifts the bar this many pixels above the view's bottom edge.
     */
    private float yOffset;

    /**
     * Inset applied to both bar ends in modes 0 and 1; mode 2 ignores it.
     */
    private float xOffset;

    private float lineHeight;

    /**
     * Bar length, used only in mode 2; init sets it to 10 dp.
     */
    private float lineWidth;

    private float roundRadius;

    private Interpolator startInterpolator = new LinearInterpolator();

    private Interpolator endInterpolator = new LinearInterpolator();

    private Paint paint;

    /**
     * Set by onPositionDataProvide; until then onPageScrolled does nothing and the rect stays
     * empty.
     */
    private List<PositionData> positionDataList;

    /**
     * Bar bounds written by onPageScrolled and read by onDraw, reused from frame to frame.
     */
    private final RectF rect = new RectF();

    /**
     * Defaults to 0, the whole-item mode.
     */
    private int mode;

    private List<Integer> colors;

    public BitmapPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4805, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.lineWidth = (float) UIUtil.dip2px(context, 10.0d);
        this.lineHeight = (float) UIUtil.dip2px(context, 3.0d);
    }

    public void onPageScrolled(int i, float f, int i2) {
        float f2;
        float f3;
        float f4;
        float f5;
        // No bar can be placed before tab bounds exist, so a null or empty list ends the call
        // before the paint or rect change.
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Float(f), new Integer(i2)}, this, changeQuickRedirect, false, 4807, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported || this.positionDataList == null || this.positionDataList.isEmpty()) {
            return;
        }
        if (this.colors != null && this.colors.size() > 0) {
            // Colours cycle by page index: with three colours, i = 4 and f = 0.5, the paint
            // becomes a half-way blend of colours[1] and colours[2]; Math.abs keeps the list index
            // non-negative.
            this.paint.setColor(ArgbEvaluatorHolder.eval(f, this.colors.get(Math.abs(i) % this.colors.size()).intValue(), this.colors.get(Math.abs(i + 1) % this.colors.size()).intValue()));
        }
        // Bounds of the current page and of the next one; the bar travels from the first toward
        // the second as f goes from 0 to 1.
        PositionData imitativePositionData = FragmentContainerHelper.getImitativePositionData(this.positionDataList, i);
        PositionData imitativePositionData2 = FragmentContainerHelper.getImitativePositionData(this.positionDataList, i + 1);
        // f4 and f3 are the bar's left and right edges on page i, f5 and f2 the same edges on page
        // i+1.
        if (this.mode == 0) {
            f4 = ((float) imitativePositionData.mLeft) + this.xOffset;
            f5 = ((float) imitativePositionData2.mLeft) + this.xOffset;
            f3 = ((float) imitativePositionData.mRight) - this.xOffset;
            f2 = ((float) imitativePositionData2.mRight) - this.xOffset;
        } else if (this.mode == 1) {
            f4 = ((float) imitativePositionData.mContentLeft) + this.xOffset;
            f5 = ((float) imitativePositionData2.mContentLeft) + this.xOffset;
            f3 = ((float) imitativePositionData.mContentRight) - this.xOffset;
            f2 = ((float) imitativePositionData2.mContentRight) - this.xOffset;
        } else {
            // fixed-width line centered in the item
            f4 = ((float) imitativePositionData.mLeft) + ((((float) imitativePositionData.width()) - this.lineWidth) / 2.0f);
            // Example: an item at left 0 with width 100 and lineWidth 30 gives a bar from 35 to
            // 65.
            f5 = ((float) imitativePositionData2.mLeft) + ((((float) imitativePositionData2.width()) - this.lineWidth) / 2.0f);
            f3 = ((float) imitativePositionData.mLeft) + ((((float) imitativePositionData.width()) + this.lineWidth) / 2.0f);
            f2 = ((float) imitativePositionData2.mLeft) + ((((float) imitativePositionData2.width()) + this.lineWidth) / 2.0f);
        }
        // Each edge has its own interpolator, so the two ends can move at different rates; with
        // linear ones, a left edge of 100 on page i, 200 on page i+1 and f = 0.25 gives 125.
        this.rect.left = f4 + ((f5 - f4) * this.startInterpolator.getInterpolation(f));
        this.rect.right = f3 + ((f2 - f3) * this.endInterpolator.getInterpolation(f));
        // The bar is lineHeight tall, and its bottom sits yOffset above the bottom of the view's
        // current height.
        this.rect.top = (((float) getHeight()) - this.lineHeight) - this.yOffset;
        this.rect.bottom = ((float) getHeight()) - this.yOffset;
        invalidate();
    }

    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4806, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Corner radius is a fixed 5 px on both axes; the colour comes from the paint as last set
        // in onPageScrolled.
        canvas.drawRoundRect(this.rect, 5.0f, 5.0f, this.paint);
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The list is kept as given, and later scroll callbacks read it directly.
     */
    public void onPositionDataProvide(List<PositionData> list) {
        this.positionDataList = list;
    }
}
