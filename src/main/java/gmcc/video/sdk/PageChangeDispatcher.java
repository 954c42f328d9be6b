/*
 * Fans ViewPager2 page-change events out to registered callbacks, in the order they were added.
 * Each of the three event methods loops over the same list. If the list changes mid-loop, the
 * ConcurrentModificationException is rethrown as an IllegalStateException with an explanatory
 * message.
 */
package gmcc.video.sdk;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * An ArrayList with no synchronization; add listeners between dispatches, not from inside a
     * callback.
     */
    private final List<ViewPager2.OnPageChangeCallback> listeners;

    public PageChangeDispatcher(int initialCapacity) {
        this.listeners = new ArrayList<>(initialCapacity);
    }

    public void addListener(final ViewPager2.OnPageChangeCallback listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        try {
            for (ViewPager2.OnPageChangeCallback listener : listeners) {
                listener.onPageScrollStateChanged(state);
            }
        } catch (ConcurrentModificationException e) {
            // The original exception is kept as the cause, so its stack trace survives.
            this.rethrowDispatchError(e);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        try {
            for (ViewPager2.OnPageChangeCallback listener : listeners) {
                listener.onPageSelected(position);
            }
        } catch (ConcurrentModificationException e) {
            this.rethrowDispatchError(e);
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        try {
            for (ViewPager2.OnPageChangeCallback listener : listeners) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } catch (ConcurrentModificationException e) {
            this.rethrowDispatchError(e);
        }
    }

    /**
     * Always throws and never returns normally, so the dispatch stops at the failing listener.
     */
    private void rethrowDispatchError(ConcurrentModificationException e) {
        throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
    }
}
