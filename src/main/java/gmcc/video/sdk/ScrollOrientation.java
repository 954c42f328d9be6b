/*
 * Picks per-axis geometry for a discrete scrolling layout: each constant's createHelper returns a
 * new Helper for its axis, HorizontalHelper for HORIZONTAL and VerticalHelper for VERTICAL. A
 * helper moves view-center points along its own axis and tests whether a view's span falls within
 * given bounds. It also uses the DiscreteScrollLayoutManager's first and last children to decide
 * whether more scrolling is possible, and forwards a scroll request to the matching
 * ScrollController method. The two helpers mirror each other, each reading the argument or
 * coordinate of its own axis and ignoring the other.
 */
package gmcc.video.sdk;

import android.graphics.Point;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.widget.banner.DiscreteScrollLayoutManager;

public enum ScrollOrientation {

    HORIZONTAL {
        @Override
        public Helper createHelper() {
            // A new helper is built on every call. Helpers keep no per-instance fields, so
            // separate instances behave alike.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019,
                    new Class[0], Helper.class);
            if (result.isSupported) {
                return (Helper) result.result;
            }
            return new HorizontalHelper();
        }
    },

    VERTICAL {
        @Override
        public Helper createHelper() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020,
                    new Class[0], Helper.class);
            if (result.isSupported) {
                return (Helper) result.result;
            }
            return new VerticalHelper();
        }
    };

    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract Helper createHelper();


    /**
     * The implementations give these parameters their meaning: the Point arguments are view
     * centers and result holders. Several methods take two ints, of which each helper reads only
     * the one for its axis.
     */
    public interface Helper {
        int getScrollOffset(int scrollDistance, int currentScrollPosition);

        void applyDirectedOffset(ScrollDirection scrollDirection, int value, Point point);

        boolean isOverlapping(Point point1, int transformedEndWithDecoration, int decoratedMeasurementInOther, int height, int childCount);

        void applyScrollOffset(Point point, int value, Point point1);

        float distanceToCenter(Point point, int transformedEndWithDecoration, int currentViewCenter);

        boolean canScrollFurther(DiscreteScrollLayoutManager layoutManager);

        int getStartOffset(int start);

        int getFillOffset(int start, int end);

        int getEndOffset(int end);

        int getLayoutOffset(int start, int end);

        boolean isHorizontal();

        boolean isVertical();
        
        void scrollToChild(int position, ScrollController scrollController);
    }

    public static class HorizontalHelper implements Helper {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getScrollOffset(int scrollDistance, int currentScrollPosition) {
            // Reads the first argument; VerticalHelper reads the second instead.
            return scrollDistance;
        }

        @Override
        public void applyDirectedOffset(ScrollDirection scrollDirection, int value, Point point) {
            if (PatchProxy.proxy(new Object[]{scrollDirection, new Integer(value), point}, this, changeQuickRedirect,
                    false, 5022, new Class[]{ScrollDirection.class, int.class, Point.class}, void.class).isSupported) {
                return;
            }
            // Moves only x, changing the point in place. From (100, 50) with value 30, START gives
            // (70, 50) and END gives (130, 50).
            point.set(point.x + scrollDirection.applyTo(value), point.y);
        }

        @Override
        public boolean isOverlapping(Point viewCenter, int dx, int decoratedMeasurementInOther,
                                     int height, int childCount) {
            // Treats dx as half the span along x and ignores decoratedMeasurementInOther. With x
            // 500, dx 100, height 1080 and childCount 0, the span 400..600 lies inside 0..1080, so
            // the result is true. A positive childCount widens the accepted range on both sides.
            int start = viewCenter.x - dx;
            int end = viewCenter.x + dx;
            return start < height + childCount  && end > -childCount;
        }

        @Override
        public void applyScrollOffset(Point viewCenter, int scrollOffset, Point result) {
            if (PatchProxy.proxy(new Object[]{viewCenter, new Integer(scrollOffset), result}, this, changeQuickRedirect,
                    false, 5021, new Class[]{Point.class, int.class, Point.class}, void.class).isSupported) {
                return;
            }
            // Writes into result rather than viewCenter, moving x against the offset: center (200,
            // 80) with offset 50 gives (150, 80).
            result.set(viewCenter.x - scrollOffset, viewCenter.y);
        }

        @Override
        public float distanceToCenter(Point viewCenter, int dx, int currentViewCenter) {
            // Measures against dx and ignores currentViewCenter. With dx 540 and center x 300 the
            // result is 240, which is positive whenever the view's x is smaller than dx.
            return dx - viewCenter.x;
        }

        @Override
        public boolean canScrollFurther(DiscreteScrollLayoutManager layoutManager) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false,
                    5023, new Class[]{DiscreteScrollLayoutManager.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            View first = layoutManager.getFirstChild();
            View last = layoutManager.getLastChild();
            // The extra layout space widens the bounds past both edges, so width 1000 and extra
            // 200 give -200..1200. Backward scrolling needs the first child's left edge past start
            // (-150 qualifies) and that child not at adapter position 0. Forward scrolling needs
            // the mirrored test on the last child.
            int start = -layoutManager.getExtraLayoutSpace();
            int end = layoutManager.getWidth() + layoutManager.getExtraLayoutSpace();
            boolean canScrollBackward = layoutManager.getDecoratedLeft(first) > start
                    && layoutManager.getPosition(first) > 0;
            boolean canScrollForward = layoutManager.getDecoratedRight(last) < end
                    && layoutManager.getPosition(last) < layoutManager.getItemCount() - 1;
            return canScrollBackward || canScrollForward;
        }

        /**
         * Horizontal offsets: the start and fill offsets use the start value, the end offset is
         * always 0, and getLayoutOffset returns its first argument. VerticalHelper returns 0, end,
         * end and its second argument instead.
         */
        @Override
        public int getStartOffset(int start) {
            return start;
        }

        @Override
        public int getFillOffset(int start, int end) {
            return start;
        }

        @Override
        public int getEndOffset(int end) {
            return 0;
        }

        @Override
        public int getLayoutOffset(int scrollOffset, int value) {
            return scrollOffset;
        }

        @Override
        public boolean isHorizontal() {
            return true;
        }

        @Override
        public boolean isVertical() {
            return false;
        }
        
        @Override
        public void scrollToChild(int position, ScrollController scrollController) {
            if (PatchProxy.proxy(new Object[]{new Integer(position), scrollController}, this, changeQuickRedirect,
                    false, 5024, new Class[]{int.class, ScrollController.class}, void.class).isSupported) {
                return;
            }
            // Passes position unchanged to the horizontal scroll call; VerticalHelper uses
            // scrollVertically instead.
            scrollController.scrollHorizontally(position);
        }
    }

    public static class VerticalHelper implements Helper {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getScrollOffset(int scrollDistance, int currentScrollPosition) {
            // Reads the second argument and ignores scrollDistance.
            return currentScrollPosition;
        }

        @Override
        public void applyDirectedOffset(ScrollDirection scrollDirection, int value, Point point) {
            if (PatchProxy.proxy(new Object[]{scrollDirection, new Integer(value), point}, this, changeQuickRedirect,
                    false, 5026, new Class[]{ScrollDirection.class, int.class, Point.class}, void.class).isSupported) {
                return;
            }
            // Moves only y, mirroring HorizontalHelper: (100, 50) with START and 30 gives (100,
            // 20).
            point.set(point.x, point.y + scrollDirection.applyTo(value));
        }

        @Override
        public boolean isOverlapping(Point viewCenter, int dx, int decoratedMeasurementInOther,
                                     int height, int childCount) {
            // Uses decoratedMeasurementInOther as the half span along y and ignores dx. The bounds
            // test itself matches HorizontalHelper's.
            int start = viewCenter.y - decoratedMeasurementInOther;
            int end = viewCenter.y + decoratedMeasurementInOther;
            return start < height + childCount && end > -childCount;
        }

        @Override
        public void applyScrollOffset(Point viewCenter, int scrollOffset, Point result) {
            if (PatchProxy.proxy(new Object[]{viewCenter, new Integer(scrollOffset), result}, this, changeQuickRedirect,
                    false, 5025, new Class[]{Point.class, int.class, Point.class}, void.class).isSupported) {
                return;
            }
            // Moves y against the offset, writing into result: (200, 80) with offset 50 gives
            // (200, 30).
            result.set(viewCenter.x, viewCenter.y - scrollOffset);
        }

        @Override
        public float distanceToCenter(Point viewCenter, int dx, int currentViewCenter) {
            // Measures against currentViewCenter and ignores dx: a currentViewCenter of 540 with
            // center y 300 gives 240.
            return currentViewCenter - viewCenter.y;
        }

        @Override
        public boolean canScrollFurther(DiscreteScrollLayoutManager layoutManager) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false,
                    5028, new Class[]{DiscreteScrollLayoutManager.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            View first = layoutManager.getFirstChild();
            View last = layoutManager.getLastChild();
            // Runs the same test as HorizontalHelper, using height and the top and bottom edges.
            // Height 1600 and extra 0 give bounds 0..1600, so a last child with its bottom at 1500
            // that is not the final item allows scrolling further down.
            int start = -layoutManager.getExtraLayoutSpace();
            int end = layoutManager.getHeight() + layoutManager.getExtraLayoutSpace();
            boolean canScrollTop = layoutManager.getDecoratedTop(first) > start
                    && layoutManager.getPosition(first) > 0;
            boolean canScrollBottom = layoutManager.getDecoratedBottom(last) < end
                    && layoutManager.getPosition(last) < layoutManager.getItemCount() - 1;
            return canScrollTop || canScrollBottom;
        }

        @Override
        public int getStartOffset(int start) {
            return 0;
        }

        @Override
        public int getFillOffset(int start, int end) {
            return end;
        }
        
        @Override
        public int getEndOffset(int end) {
            return end;
        }
        
        @Override
        public int getLayoutOffset(int scrollOffset, int value) {
            return value;
        }

        @Override
        public boolean isHorizontal() {
            return false;
        }

        @Override
        public boolean isVertical() {
            return true;
        }
        
        @Override
        public void scrollToChild(int position, ScrollController scrollController) {
            if (PatchProxy.proxy(new Object[]{new Integer(position), scrollController}, this, changeQuickRedirect,
                    false, 5027, new Class[]{int.class, ScrollController.class}, void.class).isSupported) {
                return;
            }
            scrollController.scrollVertically(position);
        }
    }
}
