/*
 * Draws an animated smiley face inside a rounded gradient border: two eye arcs and a mouth, each a
 * quadratic curve whose control point moves up and down while its endpoints stay fixed.
 * onSizeChanged derives every endpoint, every control-point range and the gradient shader from the
 * view size. Attaching to a window sets the attached flag and starts a 400 ms rise animation whose
 * end starts a fall animation, and the fall's end starts a new rise. Each animation frame writes
 * the shared control-y fields and invalidates, and onDraw rebuilds the three paths from them.
 * Detaching removes both animators' listeners and then cancels them, so the loop stops.
 */
package com.kk.taurus.exoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SmileView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int viewHeight;
    private int viewWidth;
    private int centerX;
    private int centerY;
    private Paint borderPaint;
    private Paint facePaint;
    private int borderWidth;
    private int borderColor;
    private int faceColor;
    private Path leftArcPath;
    private Path rightArcPath;
    private Path mouthPath;
    final int segmentCount = 5;
    /**
     * Endpoint buffers laid out as x0, y0, x1, y1 for one quadratic curve each; filled in
     * onSizeChanged.
     */
    private float[] leftArcPoints;
    private float[] rightArcPoints;
    private float[] mouthPoints;
    /**
     * Start and end of the eye control-point travel in y; verticalRange holds the same for the
     * mouth.
     */
    private float[] leftRange;
    private float[] leftRangeCopy;
    private float[] verticalRange;
    /**
     * Animated control-point y values read by drawSmile; the animation listeners always give both
     * eyes the same value.
     */
    private float leftControlY;
    private float rightControlY;
    private float mouthControlY;
    private ValueAnimator riseAnimator;
    private ValueAnimator fallAnimator;
    final long animationDuration = 400L;
    /**
     * Set on attach; onDraw draws nothing until then.
     */
    private boolean attached;

    public SmileView(Context context) {
        this(context, (AttributeSet)null);
    }

    public SmileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        if (PatchProxy.proxy(new Object[]{context, attributeSet, defStyleAttr}, this, changeQuickRedirect, false, 182, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.borderWidth = 5;
        this.borderColor = -256;
        this.faceColor = -256;
        // The buffers and paths are allocated once here and overwritten on each size change or
        // frame, so drawing allocates no arrays.
        this.leftArcPoints = new float[4];
        this.rightArcPoints = new float[4];
        this.mouthPoints = new float[4];
        this.leftRange = new float[2];
        this.leftRangeCopy = new float[2];
        this.verticalRange = new float[2];
        this.leftArcPath = new Path();
        this.rightArcPath = new Path();
        this.mouthPath = new Path();
        this.borderPaint = new Paint();
        // Both paints stroke with the same width and color; the color is later covered by the
        // gradient shader set in onSizeChanged.
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setStrokeWidth((float)this.borderWidth);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.facePaint = new Paint();
        this.facePaint.setColor(this.faceColor);
        this.facePaint.setStrokeWidth((float)this.borderWidth);
        this.facePaint.setStyle(Paint.Style.STROKE);
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (PatchProxy.proxy(new Object[]{width, height, oldWidth, oldHeight}, this, changeQuickRedirect, false, 183, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
        this.centerX = width / 2;
        this.centerY = height / 2;
        // The gradient spans the view from top-left to bottom-right, so it must be rebuilt
        // whenever the size changes; once set, the shader takes over from the paint color.
        this.borderPaint.setShader(new LinearGradient(0.0F, 0.0F, (float)this.viewWidth, (float)this.viewHeight, -256, -16776961, Shader.TileMode.MIRROR));
        this.facePaint.setShader(new LinearGradient(0.0F, 0.0F, (float)this.viewWidth, (float)this.viewHeight, -256, -16776961, Shader.TileMode.MIRROR));
        // For a 200 by 100 view, centerX is 100 and centerY is 50: the left eye runs from x 20 to
        // 80 at y 35, and the right eye from 120 to 180 at the same y.
        this.leftArcPoints[0] = (float)this.centerX * 0.2F;
        this.leftArcPoints[1] = (float)this.centerY - (float)this.centerY * 0.3F;
        this.leftArcPoints[2] = (float)this.centerX - (float)this.centerX * 0.2F;
        this.leftArcPoints[3] = this.leftArcPoints[1];
        // Eye control y travels between 0.3 and 1.1 of centerY, 15 to 55 in the example, so each
        // eye curve bends from above its endpoints at y 35 to below them.
        this.leftRange[0] = this.leftRangeCopy[0] = (float)this.centerY * 0.3F;
        this.leftRange[1] = this.leftRangeCopy[1] = (float)this.centerY * 1.1F;
        this.rightArcPoints[0] = (float)this.centerX + (float)this.centerX * 0.2F;
        this.rightArcPoints[1] = this.leftArcPoints[1];
        this.rightArcPoints[2] = (float)this.viewWidth - (float)this.centerX * 0.2F;
        this.rightArcPoints[3] = this.rightArcPoints[1];
        this.mouthPoints[0] = (float)this.centerX - (float)this.centerX * 0.5F;
        // The mouth endpoints sit at 1.4 times centerY, y 70 in the example.
        this.mouthPoints[1] = (float)this.centerY + (float)this.centerY * 0.4F;
        this.mouthPoints[2] = (float)this.centerX + (float)this.centerY * 0.5F;
        this.mouthPoints[3] = this.mouthPoints[1];
        // Mouth control y travels from centerY to 1.9 times centerY, 50 to 95 in the example, so
        // the mouth swings from arching up to sagging below its endpoints.
        this.verticalRange[0] = (float)this.centerY + (float)this.centerY * 0.0F;
        this.verticalRange[1] = (float)this.centerY + (float)this.centerY * 0.9F;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setFaceColor(int faceColor) {
        this.faceColor = faceColor;
    }

    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        this.attached = true;
        this.startRiseAnimation();
    }

    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Which of the two is running depends on where the loop is, so both are cancelled; each
        // cancel method skips a null field.
        this.cancelRiseAnimation();
        this.cancelFallAnimation();
    }

    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 186, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Frames requested before attach draw nothing.
        if (!this.attached) {
            return;
        }
        this.drawBorder(canvas);
        this.drawSmile(canvas);
    }

    private void drawBorder(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 187, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The rectangle is inset by half the stroke width because a stroke is centered on its
        // path; with width 5, integer division gives an inset of 2.
        RectF rectF = new RectF((float)(this.borderWidth / 2), (float)(this.borderWidth / 2), (float)this.viewWidth - (float)(this.borderWidth / 2), (float)this.viewHeight - (float)(this.borderWidth / 2));
        canvas.drawRoundRect(rectF, 10.0F, 10.0F, this.borderPaint);
    }

    private void drawSmile(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 188, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        canvas.drawPoint((float)this.centerX, (float)this.centerY, this.facePaint);
        // The paths are reused across frames, so each must be reset before new segments are added.
        this.leftArcPath.reset();
        this.rightArcPath.reset();
        this.mouthPath.reset();
        this.leftArcPath.moveTo(this.leftArcPoints[0], this.leftArcPoints[1]);
        // Control x is centerX / 2, midway between the eye endpoints (50, between 20 and 80 in the
        // example); only the control y moves.
        this.leftArcPath.quadTo((float)(this.centerX / 2), this.leftControlY, this.leftArcPoints[2], this.leftArcPoints[3]);
        canvas.drawPath(this.leftArcPath, this.facePaint);
        this.rightArcPath.moveTo(this.rightArcPoints[0], this.rightArcPoints[1]);
        this.rightArcPath.quadTo((float)(this.centerX + this.centerX / 2), this.rightControlY, this.rightArcPoints[2], this.rightArcPoints[3]);
        canvas.drawPath(this.rightArcPath, this.facePaint);
        this.mouthPath.moveTo(this.mouthPoints[0], this.mouthPoints[1]);
        // Mouth control x stays at centerX; mouthControlY comes from whichever animation is
        // running.
        this.mouthPath.quadTo((float)this.centerX, this.mouthControlY, this.mouthPoints[2], this.mouthPoints[3]);
        canvas.drawPath(this.mouthPath, this.facePaint);
    }

    // Rise and fall animations restart each other when they end, looping until detached.
    private void startRiseAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The spans are captured once per run, so a resize during a run changes only the base
        // values the listener reads until the next run starts; before the first size change both
        // spans are zero and the control points do not move during that run.
        final float difLeftRange = this.leftRange[1] - this.leftRange[0];
        final float difVerticalRange = this.verticalRange[1] - this.verticalRange[0];
        this.riseAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.riseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 189, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float percent = (Float)animation.getAnimatedValue();
                // Rise maps percent 0 to 1 onto eye control y from leftRange[0] up to
                // leftRange[1], and onto mouth control y from verticalRange[1] down to
                // verticalRange[0]; at 0.5 in the example the eyes are at 35 and the mouth at
                // 72.5.
                SmileView.this.leftControlY = SmileView.this.rightControlY = SmileView.this.leftRange[0] + difLeftRange * percent;
                SmileView.this.mouthControlY = SmileView.this.verticalRange[1] - difVerticalRange * percent;
                // invalidate schedules onDraw, which rebuilds the paths from these fields.
                SmileView.this.invalidate();
            }
        });
        this.riseAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 190, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                // Starting the fall here keeps the loop going; the cancel methods remove this
                // listener first so that cancelling does not restart it.
                SmileView.this.startFallAnimation();
            }
        });
        this.riseAnimator.setDuration(400L);
        this.riseAnimator.start();
    }

    private void startFallAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final float difLeftRange = this.leftRange[1] - this.leftRange[0];
        final float difVerticalRange = this.verticalRange[1] - this.verticalRange[0];
        // Fall applies the same mapping with percent going from 1 back to 0, so it retraces the
        // rise in reverse over the same 400 ms.
        this.fallAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        this.fallAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 191, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float percent = (Float)animation.getAnimatedValue();
                SmileView.this.leftControlY = SmileView.this.rightControlY = SmileView.this.leftRange[0] + difLeftRange * percent;
                SmileView.this.mouthControlY = SmileView.this.verticalRange[1] - difVerticalRange * percent;
                SmileView.this.invalidate();
            }
        });
        this.fallAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 192, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                // Each cycle replaces riseAnimator with a fresh instance, so the field refers to
                // the latest rise.
                SmileView.this.startRiseAnimation();
            }
        });
        this.fallAnimator.setDuration(400L);
        this.fallAnimator.start();
    }

    private void cancelRiseAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.riseAnimator != null) {
            // Listeners are removed before cancel because cancel still invokes onAnimationEnd,
            // which would otherwise start the fall animation again.
            this.riseAnimator.removeAllListeners();
            this.riseAnimator.removeAllUpdateListeners();
            this.riseAnimator.cancel();
            // Clearing the field makes a second cancel a no-op.
            this.riseAnimator = null;
        }

    }

    private void cancelFallAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.fallAnimator != null) {
            // The same order as for the rise: removing the listeners first keeps cancel from
            // starting a new rise.
            this.fallAnimator.removeAllListeners();
            this.fallAnimator.removeAllUpdateListeners();
            this.fallAnimator.cancel();
            this.fallAnimator = null;
        }

    }
}
