/*
 * Moves a floating window with the finger by rewriting its WindowManager layout params.
 * shouldIntercept claims a gesture once it travels more than 20 pixels from the down point, and
 * handleTouch then repositions the window on each move. Both do nothing unless setDraggable(true)
 * was called.
 */
package gmcc.video.sdk;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class FloatWindowDrag implements WindowListenerHost {

    private View targetView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private WindowListener windowListener;
    private int touchOffsetX;
    private int touchOffsetY;
    private float downRawX;
    private float downRawY;
    private boolean pendingOffset = true;
    private boolean draggable;
    private int posX;
    private int posY;

    @Override
    public void setOnWindowListener(WindowListener listener) {
        windowListener = listener;
    }


    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void updatePosition(int x, int y) {
        layoutParams.x = x;
        layoutParams.y = y;
        // Needs windowManager, layoutParams and targetView to be set and the view attached to that
        // window manager.
        windowManager.updateViewLayout(targetView, layoutParams);
    }


    public boolean shouldIntercept(MotionEvent e) {
        if (!draggable) {
            return false;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = e.getRawX();
                downRawY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Either axis over 20 pixels counts as a drag; smaller moves are left to child
                // views, for example as taps.
                if (Math.abs(e.getRawX() - downRawX) > 20 ||
                        Math.abs(e.getRawY() - downRawY) > 20) {
                    return true;
                }
                break;
        }

        return false;
    }

    public boolean handleTouch(MotionEvent e) {
        if (!draggable) {
            return false;
        }

        int rx = (int) e.getRawX();
        int ry = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // remember where inside the view the drag started
                if (pendingOffset) {
                    touchOffsetX = (int) e.getX();
                    touchOffsetY = (int) (e.getY() + ScreenUtil.getStatusBarHeight(targetView.getContext()));
                    pendingOffset = false;
                }
                // For example, raw x 300 with a touch 40 pixels into the view places the window's
                // x at 260.
                posX = rx - touchOffsetX;
                posY = ry - touchOffsetY;
                updatePosition(posX, posY);
                break;
            case MotionEvent.ACTION_UP:
                // Forces a fresh offset on the next drag.
                pendingOffset = true;
                break;
        }

        // Always returns false, so the event is not reported as consumed.
        return false;
    }
}
