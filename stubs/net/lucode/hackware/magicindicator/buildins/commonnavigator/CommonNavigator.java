// Stand-in for MagicIndicator's CommonNavigator (not the real library): a horizontal row of the
// adapter's title views with the adapter's indicator drawn over it. It tells the titles which one
// is selected (and how far the pager has scrolled between two), hands the titles' positions to the
// indicator after each layout, and scrolls the row so the selected title sits at the pivot.
// Clicks are handled by the title views themselves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positionDataList = new ArrayList<>();
    private int selectedIndex;
    private boolean adjustMode;
    private boolean enablePivotScroll;
    private boolean skimOver;
    private float scrollPivotX = 0.5f;
    private int leftPadding;
    private int rightPadding;
    private float lastScrollSum;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * No data-set observer is registered on the adapter, unlike MagicIndicator's CommonNavigator,
     * which rebuilds when the adapter reports a change; here only another setAdapter call rebuilds
     * the row.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /** true: titles share the width equally and the row does not scroll. Read when the adapter is set. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** true: the row also follows the pager while it scrolls, not only on selection. */
    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    /** Where the selected title's centre is placed, as a fraction of this view's width. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /** true: titles passed over by a jump of several pages also get onEnter/onLeave. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        if (titleContainer != null) {
            titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        }
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
        if (titleContainer != null) {
            titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        }
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    private void build() {
        removeAllViews();
        scrollView = null;
        titleContainer = null;
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = getPagerTitleView(i);
            if (title == null) {
                continue;
            }
            if (i == selectedIndex) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            positionDataList.add(positionOf(titleContainer.getChildAt(i)));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positionDataList);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
        if (changed) {
            scrollToTitle(selectedIndex, 0f, false);
        }
    }

    /**
     * Content bounds come from the measured text of any TextView, centred inside its padding. For
     * example, a 100 px view with 10 px padding on each side and 40 px of text gives content from
     * 30 to 70 px past its left edge. MagicIndicator instead asks IMeasurablePagerTitleView titles
     * for these bounds and otherwise uses the whole view.
     */
    private PositionData positionOf(View v) {
        PositionData data = new PositionData();
        data.mLeft = titleContainer.getLeft() + v.getLeft();
        data.mRight = titleContainer.getLeft() + v.getRight();
        data.mContentLeft = data.mLeft;
        data.mContentRight = data.mRight;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence text = tv.getText();
            int available = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
            int textWidth = TextUtils.isEmpty(text) ? 0 : (int) Math.min(available, tv.getPaint().measureText(text.toString()));
            data.mContentLeft = data.mLeft + v.getPaddingLeft() + (available - textWidth) / 2;
            data.mContentRight = data.mContentLeft + textWidth;
        }
        return data;
    }

    private void scrollToTitle(int index, float offset, boolean smooth) {
        if (scrollView == null || positionDataList.isEmpty() || index < 0 || index >= positionDataList.size()) {
            return;
        }
        PositionData current = positionDataList.get(index);
        PositionData next = positionDataList.get(Math.min(index + 1, positionDataList.size() - 1));
        float centre = (current.mLeft + current.mRight) / 2f;
        centre += ((next.mLeft + next.mRight) / 2f - centre) * offset;
        int x = (int) (centre - getWidth() * scrollPivotX);
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (enablePivotScroll) {
            scrollToTitle(position, positionOffset, false);
        }
        float scrollSum = position + positionOffset;
        boolean leftToRight = scrollSum >= lastScrollSum;
        lastScrollSum = scrollSum;
        if (positionOffset == 0f || (!skimOver && Math.abs(position - selectedIndex) > 1)) {
            return;
        }
        int count = adapter.getCount();
        IPagerTitleView left = getPagerTitleView(position);
        IPagerTitleView right = getPagerTitleView(position + 1);
        if (leftToRight) {
            if (left != null) left.onLeave(position, count, positionOffset, true);
            if (right != null) right.onEnter(position + 1, count, positionOffset, true);
        } else {
            if (right != null) right.onLeave(position + 1, count, 1f - positionOffset, false);
            if (left != null) left.onEnter(position, count, 1f - positionOffset, false);
        }
    }

    public void onPageSelected(int position) {
        int old = selectedIndex;
        selectedIndex = position;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (old != position) {
            IPagerTitleView oldTitle = getPagerTitleView(old);
            if (oldTitle != null) {
                oldTitle.onDeselected(old, count);
            }
        }
        IPagerTitleView newTitle = getPagerTitleView(position);
        if (newTitle != null) {
            newTitle.onSelected(position, count);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        // With pivot scroll off, a selection always scrolls the title's centre to the pivot.
        // MagicIndicator's CommonNavigator in that mode scrolls only as far as needed to show a
        // title that is partly hidden.
        if (!enablePivotScroll) {
            scrollToTitle(position, 0f, true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
