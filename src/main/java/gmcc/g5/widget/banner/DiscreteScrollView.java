/*
 * The constructor wires the pieces together: the horizontal layout manager, an ItemSnapHelper that
 * picks where a fling ends, and a scroll listener. The listener re-applies the item transform on
 * every scroll step and checks the centred item once scrolling stops. onLayout does the same two
 * jobs after each layout and also resizes the side padding. The current item is the child whose
 * centre lies nearest the view's centre, and currentPosition remembers the last one reported, so
 * listeners hear of each change once.
 */
package gmcc.g5.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import gmcc.video.sdk.ItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel: a horizontal RecyclerView whose items come to rest centred, one at a time. The item
 * in the centre is the current item; listeners hear of it when the carousel comes to rest on a new
 * one (and after the first layout). An ItemTransformer scales the items by their distance from the
 * centre while they move.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        /**
         * @param viewHolder holder of the centred item, null when there is none
         * @param adapterPosition its adapter position, or NO_POSITION
         */
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private ItemTransformer itemTransformer;
    private boolean slideOnFling;
    /**
     * With slideOnFling, every whole multiple of this fling velocity (px/s) moves one item more.
     */
    private int slideOnFlingThreshold = 2100;
    /**
     * NO_POSITION until the first report, so the first idle layout that has a centred child always
     * notifies.
     */
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new DiscreteScrollLayoutManager(context));
        // With clipToPadding off, items draw inside the padding set in onLayout, so the neighbours
        // stay visible beside the centred item.
        setClipToPadding(false);
        // PagerSnapHelper brings the list to rest with one item's centre on the view's centre.
        new ItemSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransform();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // The check runs only at rest, so listeners are not told of each item passed
                    // during a fling.
                    notifyIfCurrentItemChanged();
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer transformer) {
        itemTransformer = transformer;
        // Applied at once, so items already on screen take the new transform without waiting for a
        // scroll.
        applyItemTransform();
    }

    /**
     * False (the default): a fling moves one item. True: a fast fling may move several.
     */
    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        slideOnFlingThreshold = threshold;
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void addOnItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        // Duplicates are not checked; a listener added twice is called twice.
        itemChangedListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Side padding of half the free width lets the first and last items reach the centre.
        View child = getChildAt(0);
        if (child != null) {
            // Only the first child's width is used. Example: width 1080 and child 720 give 180 on
            // each side; a child wider than the view gives 0.
            int padding = Math.max(0, (getWidth() - child.getWidth()) / 2);
            // setPadding requests another layout, so it is called only when the value changes;
            // otherwise every layout would trigger another.
            if (padding != getPaddingLeft() || padding != getPaddingRight()) {
                setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
            }
        }
        applyItemTransform();
        // During a scroll, the idle callback does this check instead.
        if (getScrollState() == SCROLL_STATE_IDLE) {
            notifyIfCurrentItemChanged();
        }
    }

    private View findCenterChild() {
        int center = getWidth() / 2;
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The distance between centres in px; on a tie, the earlier child wins.
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    private void applyItemTransform() {
        if (itemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children with no width yet are skipped, which avoids a division by zero.
            if (child.getWidth() > 0) {
                float childCenter = (child.getLeft() + child.getRight()) / 2f;
                // The position is in item widths: 0 is centred and negative is left of centre.
                // Example: a 720 px item whose centre is 360 px right of the view's centre gets
                // 0.5.
                itemTransformer.transformItem(child, (childCenter - center) / child.getWidth());
            }
        }
    }

    private void notifyIfCurrentItemChanged() {
        View child = findCenterChild();
        // getChildAdapterPosition can give NO_POSITION for a child that is being removed.
        int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        ViewHolder holder = child == null ? null : getChildViewHolder(child);
        // Iterates over a copy, so a listener may add listeners during the callback without a
        // ConcurrentModificationException.
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /**
     * Centres the item a fling or drag ends near; see slideOnFling for how far a fling goes.
     */
    private class ItemSnapHelper extends PagerSnapHelper {
        @Override
        public int findTargetSnapPosition(LayoutManager layoutManager, int velocityX, int velocityY) {
            // The base choice moves at most one item from the current one.
            int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            // The target is returned unchanged when multi-item flings are off, when the base found
            // none, or when the threshold is not positive, which also prevents a division by zero.
            if (!slideOnFling || target == NO_POSITION || slideOnFlingThreshold <= 0) {
                return target;
            }
            int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
            // Example with threshold 2100: a velocity of 6500 gives 6500 / 2100 - 1 = 2 extra
            // items, so three in all; below 4200 nothing is added.
            int extraItems = Math.abs(velocity) / slideOnFlingThreshold - 1;
            if (extraItems <= 0) {
                return target;
            }
            // A positive velocity moves towards higher adapter positions.
            target += velocity > 0 ? extraItems : -extraItems;
            // Clamped to the adapter's range, so a fast fling near either end stops at the first
            // or last item.
            return Math.max(0, Math.min(layoutManager.getItemCount() - 1, target));
        }
    }
}
