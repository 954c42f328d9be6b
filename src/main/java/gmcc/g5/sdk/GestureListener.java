/*
 * Declares the gesture callbacks a cover receives: onScroll gets both the first event of the touch
 * and the current one, and onScale gets a scale factor.
 */
package gmcc.g5.sdk;

import android.view.MotionEvent;

/**
 * Touch gestures on the player view, handed to the covers that implement this; onEndGesture
 * follows the last event of a touch.
 */
public interface GestureListener {

    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onLongPress(MotionEvent event);

    void onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY);

    void onScale(float scale);

    void onEndGesture();
}
