/*
 * Callback interface for player gestures. Every method except onTouch must be implemented, and
 * onTouch has an empty default. onScale passes a scale factor and has no matching hook in
 * EventDispatcher.Receiver.
 */
package gmcc.video.sdk;

import android.view.MotionEvent;

/**
 * Touch gestures on the player, as the covers that handle them declare them. The player view
 * detects the gestures and hands them to its covers (EventDispatcher.Receiver, which also carries
 * onLongPress); onEndGesture follows the last event of a touch.
 */
public interface GestureListener {

    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY);

    void onScale(float scale);

    void onEndGesture();

    /**
     * Does nothing by default, so implementers that only need gestures can ignore raw touches.
     */
    default void onTouch(MotionEvent event) {
    }
}
