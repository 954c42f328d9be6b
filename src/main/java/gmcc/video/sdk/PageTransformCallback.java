/*
 * Applies a ViewPager2.PageTransformer to every child the layout manager has on screen while the
 * pager scrolls. Only onPageScrolled does work: it computes each child's offset from the current
 * page and hands it to the transformer. Selection and scroll-state events are ignored.
 */
package gmcc.video.sdk;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class PageTransformCallback extends ViewPager2.OnPageChangeCallback {

    private final LinearLayoutManager layoutManager;
    private ViewPager2.PageTransformer pageTransformer;

    /**
     * @param layoutManager 用于遍历当前屏幕上的子项并取得其位置
     */
    public PageTransformCallback(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public ViewPager2.PageTransformer getPageTransformer() {
        return pageTransformer;
    }

    public void setPageTransformer(ViewPager2.PageTransformer transformer) {
        pageTransformer = transformer;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageTransformer == null) {
            return;
        }

        float transformOffset = -positionOffset;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            if (view == null) {
                throw new IllegalStateException(String.format(Locale.US,
                        "LayoutManager returned a null child at pos %d/%d while transforming pages",
                        i, layoutManager.getChildCount()));
            }

            int currPos = layoutManager.getPosition(view);
            // The offset is the child's adapter position minus the current page, shifted back by
            // the scroll fraction; at page 2 scrolled 0.25, position 3 gets 0.75 and position 2
            // gets -0.25.
            float viewOffset = transformOffset + (currPos - position);
            pageTransformer.transformPage(view, viewOffset);
        }
    }
}
