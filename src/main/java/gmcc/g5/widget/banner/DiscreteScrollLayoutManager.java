/*
 * A horizontal, non-reversed LinearLayoutManager that DiscreteScrollView installs on itself. It
 * overrides calculateExtraLayoutSpace so items are laid out beyond both edges, and adds accessors
 * for the first and last child.
 */
package gmcc.g5.widget.banner;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a carousel's items out in one horizontal row, and also lays out the items within half a
 * view width beyond each edge so that the neighbours of the centred item are ready when it moves.
 */
public class DiscreteScrollLayoutManager extends LinearLayoutManager {

    public DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    /**
     * Pixels laid out beyond each edge: half the width (half the height when vertical).
     */
    public int getExtraLayoutSpace() {
        // Example: a view 1080 px wide lays out 540 px beyond each side.
        return (getOrientation() == HORIZONTAL ? getWidth() : getHeight()) / 2;
    }

    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // Index 0 is the start side and index 1 the end side; both get the same amount.
        extraLayoutSpace[0] = getExtraLayoutSpace();
        extraLayoutSpace[1] = getExtraLayoutSpace();
    }

    /**
     * The child laid out first (leftmost), or null without children.
     */
    public View getFirstChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * The child laid out last (rightmost), or null without children.
     */
    public View getLastChild() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }
}
