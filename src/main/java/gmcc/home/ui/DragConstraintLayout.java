/*
 * Lets a user drag one child view (the one found by id home_cv_layout) around inside a
 * ConstraintLayout, using ViewDragHelper. Touch events pass through onInterceptTouchEvent and
 * onTouchEvent into the helper. The helper asks the inner callback whether the touched view may be
 * captured and where to clamp it. While dragging is enabled, the child's left and top are saved
 * after each event, and onLayout reapplies them; while both are still zero, it pushes the child
 * toward the bottom-right instead. Every method first consults the Robust PatchProxy and, when a
 * result is supported, returns that instead of running its body.
 */
package gmcc.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.customview.widget.ViewDragHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.R;

public class DragConstraintLayout extends ConstraintLayout {
    /**
     * Shared by every PatchProxy call in the outer class: when proxy(...).isSupported is true, the
     * patched result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewDragHelper dragHelper;
    private View dragView;
    /**
     * Last left and top of the dragged child, read after touch events. onLayout treats both being
     * zero as "not yet dragged", so a child dropped exactly at 0,0 gets the corner placement again
     * on the next layout.
     */
    private int leftOffset;
    private int topOffset;
    /**
     * Gate checked by tryCaptureView and onTouchEvent. It starts false, and the callback clears it
     * again when a drag goes idle or starts settling, so it must be true before a drag can begin.
     */
    private boolean dragEnabled = false;
    /**
     * Minimum top, in this layout's pixels, that the dragged child may reach; 0 adds no limit
     * beyond the top padding.
     */
    private int topLimitHeight = 0;

    public DragConstraintLayout(Context context) {
        this(context, null);
    }

    public DragConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }


    private void initDragHelper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A sensitivity of 1.0f keeps ViewDragHelper's default touch slop. The helper is created
        // in the constructor chain because every touch and scroll callback uses it.
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragCallback());
    }

    /**
     * Zeroes the saved position so the next onLayout uses the bottom-right placement instead of
     * the last dragged spot.
     */
    public void resetOffsets() {
        leftOffset = 0;
        topOffset = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 6166, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int action = ev.getAction();
        // ACTION_UP (1) or ACTION_CANCEL (3) ends the gesture, so the helper's tracked pointer
        // state is cleared before it decides on interception.
        if (action == 1 || action == 3) {
            dragHelper.cancel();
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6167, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        dragHelper.processTouchEvent(event);
        // Position is sampled after every processed event while dragging is enabled, so the saved
        // offsets follow the finger rather than only the release point.
        if (this.dragEnabled) {
            leftOffset = dragView.getLeft();
            topOffset = dragView.getTop();
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this layout so the helper sees the full move sequence.
        return true;
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super must run first so children are inflated. The lookup below must find the
        // home_cv_layout child, because onLayout, onTouchEvent and the callback use dragView
        // without a null check.
        super.onFinishInflate();
        // TODO: 这里有点死硬
        dragView = findViewById(R.id.home_cv_layout);
    }

    @Override // android.view.View
    public void computeScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // continueSettling returns true while a settle animation is still moving the child.
        // invalidate schedules another frame and so another computeScroll; without it, the child
        // would stop mid-animation.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public void disableDrag() {
        dragEnabled = false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, 6170, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // 没有拖动过时放在右下角
        if (leftOffset == 0 && topOffset == 0) {
            // The shift is relative to where super.onLayout placed the child. Example: right 1080
            // and child width 200 give 1080-200-50 = 830 px rightward; bottom 1920 and height 300
            // give 1920-300-170 = 1450 px down.
            dragView.offsetLeftAndRight((right - dragView.getWidth()) - 50);
            dragView.offsetTopAndBottom((bottom - dragView.getHeight()) - 170);
            return;
        }
        // Reapplied on each layout, because super.onLayout has just put the child back at its
        // constrained position.
        dragView.offsetLeftAndRight(leftOffset);
        dragView.offsetTopAndBottom(topOffset);
    }

    public class ViewDragCallback extends ViewDragHelper.Callback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ViewDragCallback() {
        }

        @Override
        public boolean tryCaptureView(View view, int pointerId) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, Integer.valueOf(pointerId)}, this, changeQuickRedirect, false, 6171, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Only a view whose id matches dragView is captured, and only while dragging is
            // enabled; returning false leaves the touch uncaptured.
            if (!dragEnabled) {
                return false;
            }
            return dragView.getId()==view.getId();
        }


        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child, Integer.valueOf(left), Integer.valueOf(dx)}, this, changeQuickRedirect, false, 6172, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Keeps the child between the left padding and the right edge. Example: with width
            // 1080, child measured width 200 and requested left 950, it returns min(950, 880) =
            // 880; a requested -20 returns the left padding.
            if (left < getPaddingLeft()) {
                return getPaddingLeft();
            }
            return Math.min(left, getWidth() - child.getMeasuredWidth());
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child, Integer.valueOf(top), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 6173, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Checks run in order: top padding, then topLimitHeight, then the bottom edge.
            // Example: padding 0, limit 300 and requested top 120 give 300; with height 1920 and
            // child 300, a requested 1700 gives 1620.
            int paddingTop = getPaddingTop();
            if (top < paddingTop) {
                return getPaddingTop();
            }

            if (top < topLimitHeight) {
                return topLimitHeight;
            }

            return Math.min(top, getHeight() - child.getMeasuredHeight());
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 6174, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // ViewDragHelper state 0 is STATE_IDLE and 2 is STATE_SETTLING, and both clear
            // dragEnabled. State 1 (STATE_DRAGGING) leaves it on, so one enable allows a single
            // drag gesture.
            if (state != 0) {
                if (state == 2) {
                    disableDrag();
                }
            } else {
                disableDrag();
            }
            super.onViewDragStateChanged(state);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 6175, new Class[]{View.class}, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // A positive range for the dragged child lets ViewDragHelper's touch-slop check accept
            // a move over it even when the child consumes clicks; other children report 0.
            boolean z = dragView == child;
            if (z) {
                return getMeasuredHeight() - child.getHeight();
            }
            return 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 6176, new Class[]{View.class}, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return dragView == child ? getMeasuredWidth() - child.getWidth() : 0;
        }
    }

    /**
     * Sets the minimum top used by clampViewPositionVertical; it only affects later drag moves,
     * not the child's current position.
     */
    public void setTopLimitHeight(int top) {
        topLimitHeight = top;
    }
}
