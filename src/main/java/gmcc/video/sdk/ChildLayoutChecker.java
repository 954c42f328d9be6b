/*
 * Looks at the children a LinearLayoutManager currently has laid out and reports whether the
 * layout counts as stable. isContiguous measures each child's span along the orientation, margins
 * included, and checks that the spans meet end to end. hasAnimatingChild searches each child's
 * view tree for a LayoutTransition that is changing layout. isLayoutStable combines the two
 * answers.
 */
package gmcc.video.sdk;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

public final class ChildLayoutChecker {
    /**
     * Zero margins used for children whose layout params carry none, so every child is measured by
     * the same rule.
     */
    private static final ViewGroup.MarginLayoutParams DEFAULT_MARGINS = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private LinearLayoutManager layoutManager;

    static {
        DEFAULT_MARGINS.setMargins(0, 0, 0, 0);
    }

    ChildLayoutChecker(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    
    /**
     * True only when some child is animating and, in addition, the children are not contiguous or
     * at most one child is laid out.
     */
    boolean isLayoutStable() {
        if ((!this.isContiguous() || this.layoutManager.getChildCount() <= 1) && this.hasAnimatingChild()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isContiguous() {
        int childCount = this.layoutManager.getChildCount();
        // With no children there is nothing to misalign, so the empty case counts as contiguous.
        if (childCount == 0) {
            return true;
        } else {
            boolean isHorizontal;
            // Orientation 0 is LinearLayoutManager's horizontal value, so left and right edges are
            // used; any other value uses top and bottom.
            if (this.layoutManager.getOrientation() == 0) {
                isHorizontal = true;
            } else {
                isHorizontal = false;
            }

            int[][] bounds = new int[childCount][2];

            for(int i = 0; i < childCount; ++i) {
                View child = this.layoutManager.getChildAt(i);
                if (child == null) {
                    throw new IllegalStateException("null view contained in the view hierarchy");
                }

                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                ViewGroup.MarginLayoutParams margins;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    margins = (ViewGroup.MarginLayoutParams)layoutParams;
                } else {
                    margins = DEFAULT_MARGINS;
                }

                int[] span = bounds[i];
                int edge;
                int margin;
                if (isHorizontal) {
                    edge = child.getLeft();
                    margin = margins.leftMargin;
                } else {
                    edge = child.getTop();
                    margin = margins.topMargin;
                }

                // Each bounds row holds a child's [start, end], widened outward by its margins; a
                // child with left 10 and left margin 4 starts at 6.
                span[0] = edge - margin;
                span = bounds[i];
                if (isHorizontal) {
                    edge = child.getRight();
                    margin = margins.rightMargin;
                } else {
                    edge = child.getBottom();
                    margin = margins.bottomMargin;
                }

                span[1] = edge + margin;
            }

            Arrays.sort(bounds, new Comparator<int[]>() {
                @Override
				public int compare(int[] o1, int[] o2) {
                    return compareSpans(o1, o2);
                }

                public int compareSpans(int[] o1, int[] o2) {
                    return o1[0] - o2[0];
                }
            });

            for(int i = 1; i < childCount; ++i) {
                // Any gap or overlap between neighbours, such as one span ending at 100 and the
                // next starting at 104, makes the layout non-contiguous.
                if (bounds[i - 1][1] != bounds[i][0]) {
                    return false;
                }
            }

            // The first span's length is taken as the page size; spans [-20,80] and [80,180] give
            // 100, start at or below 0 and end at 180 >= 100, so they pass.
            int pageSize = bounds[0][1] - bounds[0][0];
            if (bounds[0][0] <= 0 && bounds[childCount - 1][1] >= pageSize) {
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean hasAnimatingChild() {
        int childCount = this.layoutManager.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            if (isViewAnimating(this.layoutManager.getChildAt(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Recurses depth-first through nested ViewGroups and stops at the first changing transition; a
     * view that is not a ViewGroup never counts as animating.
     */
    private static boolean isViewAnimating(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            LayoutTransition layoutTransition = group.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }

            int childCount = group.getChildCount();

            for(int i = 0; i < childCount; ++i) {
                if (isViewAnimating(group.getChildAt(i))) {
                    return true;
                }
            }
        }

        return false;
    }
}
