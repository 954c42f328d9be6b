// Stand-in for DLRoundMenuView (not the real library): a round direction pad. The ring is split
// into four quarters, by angle from the centre: 0 = bottom, 1 = right, 2 = top, 3 = left; the
// inner circle is -1. onClickState holds the part under the finger (NONE when not pressed). Every
// touch goes to the touch listener after onClickState is updated; a tap that ends on the part it
// began on goes to the click listener with that part's index.
package com.dlong.rep.dlroundmenuview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DLRoundMenuView extends View {
    private static final int NONE = -2;
    private static final int CENTRE = -1;
    private int onClickState = NONE;
    private int downState = NONE;
    private OnMenuClickListener onMenuClickListener;
    private OnMenuTouchListener onMenuTouchListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public DLRoundMenuView(Context context) {
        super(context);
    }

    public DLRoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        onMenuClickListener = listener;
    }

    public void setOnMenuTouchListener(OnMenuTouchListener listener) {
        onMenuTouchListener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /** The part of the pad at (x, y): 0..3 for the ring quarters, CENTRE, or NONE outside. */
    private int partAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        if (distance > radius()) {
            return NONE;
        }
        if (distance < radius() / 3) {
            return CENTRE;
        }
        // Screen angle: 0 degrees points right, 90 down.
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        if (angle >= 45 && angle < 135) {
            return 0;
        } else if (angle >= 225 && angle < 315) {
            return 2;
        } else if (angle >= 135 && angle < 225) {
            return 3;
        }
        return 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onClickState = partAt(event.getX(), event.getY());
                downState = onClickState;
                break;
            case MotionEvent.ACTION_MOVE:
                onClickState = partAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                onClickState = partAt(event.getX(), event.getY());
                break;
            default:
                onClickState = NONE;
                break;
        }
        invalidate();
        if (onMenuTouchListener != null) {
            onMenuTouchListener.onTouch(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int clicked = action == MotionEvent.ACTION_UP && onClickState == downState ? onClickState : NONE;
            onClickState = NONE;
            downState = NONE;
            invalidate();
            if (clicked != NONE && onMenuClickListener != null) {
                onMenuClickListener.onMenuClick(clicked);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFF2F2F2);
        canvas.drawCircle(cx, cy, r, paint);
        if (onClickState >= 0) {
            // Quarter i is centred on (90 - 90 * i) degrees: bottom, right, top, left.
            oval.set(cx - r, cy - r, cx + r, cy + r);
            paint.setColor(0xFFDDDDDD);
            canvas.drawArc(oval, (90 - 90 * onClickState + 360 - 45) % 360, 90, true, paint);
        }
        paint.setColor(onClickState == CENTRE ? 0xFFDDDDDD : 0xFFFFFFFF);
        canvas.drawCircle(cx, cy, r / 3, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setColor(0xFFCCCCCC);
        canvas.drawCircle(cx, cy, r / 3, paint);
    }

    public interface OnMenuClickListener {
        /** index: 0 bottom, 1 right, 2 top, 3 left, -1 centre. */
        void onMenuClick(int index);
    }

    public interface OnMenuTouchListener {
        void onTouch(MotionEvent event);
    }
}
