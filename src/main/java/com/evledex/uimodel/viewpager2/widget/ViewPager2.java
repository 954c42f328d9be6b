package com.evledex.uimodel.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page-by-page pager; the paging is done by the androidx ViewPager2 it holds. Page changes are
 * reported to b callbacks, and a c transformer is applied to the pages while they scroll.
 */
public class ViewPager2 extends FrameLayout {

    /**
     * Page change callback: a(position, offset, offsetPixels) while scrolling, a(position) when a
     * page is selected, b(state) when the scroll state changes (0 idle, 1 dragging, 2 settling).
     */
    public abstract static class b {
        public void a(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void a(int position) {
        }

        public void b(int state) {
        }
    }

    /**
     * Page transformer: position is the page's offset from the current page in page widths, e.g.
     * -1 one page to the left.
     */
    public interface c {
        void a(View page, float position);
    }

    private final androidx.viewpager2.widget.ViewPager2 pager;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new androidx.viewpager2.widget.ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        pager.setAdapter(adapter);
    }

    public void registerOnPageChangeCallback(final b callback) {
        pager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                callback.a(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                callback.a(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                callback.b(state);
            }
        });
    }

    public void setPageTransformer(final c transformer) {
        pager.setPageTransformer(transformer == null ? null : transformer::a);
    }
}
