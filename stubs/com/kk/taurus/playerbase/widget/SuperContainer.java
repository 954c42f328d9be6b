/*
 * Stand-in for the cover layer of the video view of an open-source player framework
 * (com.kk.taurus.playerbase). It is NOT the real library: it shows the covers' views of the
 * attached EventDispatcher, hands them player and error events and turns touches into gestures.
 */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import gmcc.video.sdk.EventDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuperContainer extends FrameLayout {
    private EventDispatcher group;
    private final GestureDetector detector;
    /** True while the current touch went to a clickable view of a cover, not to the gestures. */
    private boolean childTouch;

    public SuperContainer(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (EventDispatcher.Receiver r : receivers()) r.onDown(e);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (EventDispatcher.Receiver r : receivers()) r.onSingleTapUp(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (EventDispatcher.Receiver r : receivers()) r.onDoubleTap(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                for (EventDispatcher.Receiver r : receivers()) r.onLongPress(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (EventDispatcher.Receiver r : receivers()) r.onScroll(e1, e2, distanceX, distanceY);
                return true;
            }
        });
    }

    void setGroup(EventDispatcher group) {
        this.group = group;
        sync();
    }

    /** Shows the covers' views by level; among equal levels the first added is at the bottom. */
    void sync() {
        removeAllViews();
        List<EventDispatcher.Receiver> covers = receivers();
        Collections.sort(covers, (x, y) -> Integer.compare(x.getCoverLevel(), y.getCoverLevel()));
        for (EventDispatcher.Receiver r : covers) {
            View view = r.getView();
            if (view == null) continue;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Hands a player event to the covers. */
    public void a(int eventCode, Bundle bundle) {
        for (EventDispatcher.Receiver r : receivers()) r.onPlayerEvent(eventCode, bundle);
    }

    /** Hands an error event to the covers. */
    public void b(int eventCode, Bundle bundle) {
        for (EventDispatcher.Receiver r : receivers()) r.onErrorEvent(eventCode, bundle);
    }

    void timerUpdate(int current, int duration, int bufferPercentage) {
        for (EventDispatcher.Receiver r : receivers()) r.onTimerUpdate(current, duration, bufferPercentage);
    }

    private List<EventDispatcher.Receiver> receivers() {
        return group != null ? group.getReceivers() : new ArrayList<>();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            childTouch = handled;
        }
        if (!childTouch) {
            detector.onTouchEvent(ev);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                for (EventDispatcher.Receiver r : receivers()) r.onEndGesture();
            }
        }
        return true;
    }
}
