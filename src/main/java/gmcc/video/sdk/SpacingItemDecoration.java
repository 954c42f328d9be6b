/*
 * Sets per-item spacing from a map keyed by top_decoration, left_decoration, right_decoration and
 * bottom_decoration; a side is left unset when its key is absent. It then zeroes the bottom offset
 * of items it judges to be in the last row. For that it uses the span count of a GridLayoutManager
 * or a StaggeredGridLayoutManager. Any other layout manager gets span -1, and the last-row check
 * returns false.
 */
package gmcc.video.sdk;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.HashMap;

/**
 * @Classname SpacingItemDecoration
 * @Detail 间隔布局处理
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offsets in pixels, keyed by side name.
     */
    private HashMap<String, Integer> spacings;

    public SpacingItemDecoration(HashMap<String, Integer> spacings) {
        this.spacings = spacings;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (spacings.get("top_decoration") != null) {
            outRect.top = spacings.get("top_decoration");
        }
        if (spacings.get("left_decoration") != null) {
            outRect.left = spacings.get("left_decoration");
        }
        if (spacings.get("right_decoration") != null) {
            outRect.right = spacings.get("right_decoration");
        }
        if (spacings.get("bottom_decoration") != null) {
            outRect.bottom = spacings.get("bottom_decoration");
        }

        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        int spanCount = resolveSpanCount(parent);
        // The last-row check uses the view's layout position, not the adapter position computed
        // above.
        int currentPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Items in the last row lose their bottom spacing.
        if (isInLastRow(parent, currentPosition, spanCount, parent.getAdapter().getItemCount())) {
            outRect.bottom = 0;
        }
    }

    /**
     * Returns -1 for layout managers that are neither grid nor staggered grid.
     */
    private int resolveSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isInLastRow(RecyclerView parent, int currentIndex, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The variable ends up holding the first index of a partial last row, and the count
            // assumes each item takes one span. For example, 10 items in 3 spans give 9, so only
            // index 9 qualifies. With 9 items in 3 spans the remainder is 0, so indices from 9 - 3
            // = 6 qualify.
            int lastRowItemCount = itemCount % spanCount;
            lastRowItemCount = itemCount - lastRowItemCount;
            if (itemCount % spanCount == 0) {
                return currentIndex >= lastRowItemCount - spanCount;
            } else {
                return currentIndex >= lastRowItemCount;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation =
                    ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Same start index as in the grid branch, but here there is no separate case for
                // an exact multiple. For example, 10 items in 3 spans give indices from 9.
                int lastRowItemCount = itemCount % spanCount;
                lastRowItemCount = itemCount - lastRowItemCount;
                return currentIndex >= lastRowItemCount;
            } else {
                // In horizontal staggered grids every spanCount-th item counts as the bottom one;
                // with 3 spans that is indices 2, 5, 8 and so on.
                return (currentIndex + 1) % spanCount == 0;
            }
        }
        return false;
    }
}
