// Stand-in for the ms banner's Banner view (not the real library): a RelativeLayout holding an
// androidx ViewPager of pages built by a BannerViewHolder and a row of dots. start() shows the
// pages; with auto play a Handler turns the page every delay while the view is attached and not
// touched. With loop the pager has a copy of the last page before the first and of the first
// after the last, and swaps to the real page when a scroll ends on a copy.
package com.ms.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends RelativeLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = this::turnPage;
    private List datas = new ArrayList();
    private BannerViewHolder holder;
    private OnBannerClickListener onBannerClickListener;
    private boolean autoPlay = true;
    private boolean loop = true;
    private boolean isStart;
    private boolean isPrepare;
    private int delayTime = 2000;
    private int bannerStyle = 1;
    private int currentPage;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        // The library reads the banner's own XML attributes, such as delay, auto play and
        // indicator size and drawables, from attrs; this stub passes attrs only to RelativeLayout,
        // so those XML settings have no effect here.
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        int gap = dp(10);
        indicator.setPadding(gap, 0, gap, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = gap;
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = toReal(position);
                updateDots();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int n = datas.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && looping()) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(n, false);
                    } else if (current == n + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private boolean looping() {
        return loop && datas.size() > 1;
    }

    private int toReal(int pagerPosition) {
        int n = datas.size();
        if (n == 0) {
            return 0;
        }
        return looping() ? (pagerPosition - 1 + n) % n : pagerPosition;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** 0 shows no dots; any other style shows one dot per page. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** 5: dots on the left, 6: centred, 7: on the right. */
    public Banner setIndicatorGravity(int type) {
        int gravity = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        indicator.setGravity(gravity | Gravity.CENTER_VERTICAL);
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    /** Time between two automatic page turns, in ms. */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    /** The page start() opens on. */
    public Banner setCurrentPage(int page) {
        this.currentPage = page;
        return this;
    }

    public <T> Banner setPages(List<T> datas, BannerViewHolder<T> holder) {
        this.datas = datas != null ? datas : new ArrayList<T>();
        this.holder = holder;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
        return this;
    }

    public Banner start() {
        stopAutoPlay();
        isPrepare = holder != null && !datas.isEmpty();
        if (currentPage >= datas.size()) {
            currentPage = 0;
        }
        viewPager.setAdapter(new PagesAdapter());
        viewPager.setCurrentItem(looping() ? currentPage + 1 : currentPage, false);
        buildDots();
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public boolean isPrepare() {
        return isPrepare;
    }

    public boolean isStart() {
        return isStart;
    }

    public void startAutoPlay() {
        if (!isPrepare || datas.size() < 2) {
            return;
        }
        isStart = true;
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, delayTime);
    }

    public void stopAutoPlay() {
        isStart = false;
        handler.removeCallbacks(turnPage);
    }

    private void turnPage() {
        int n = datas.size();
        if (!isStart || n < 2) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        viewPager.setCurrentItem(looping() ? next : next % n, true);
        handler.postDelayed(turnPage, delayTime);
    }

    private void buildDots() {
        indicator.removeAllViews();
        indicator.setVisibility(bannerStyle == 0 || datas.size() < 2 ? GONE : VISIBLE);
        for (int i = 0; i < datas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        updateDots();
    }

    private void updateDots() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The library draws the dots from indicator drawables that can be configured; this
            // stub always paints 6dp white ovals, opaque for the current page and half transparent
            // for the others.
            d.setColor(i == currentPage ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turnPage);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStart) {
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, delayTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isStart) {
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return looping() ? datas.size() + 2 : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = toReal(position);
            View page = holder.createView(container.getContext(), real, datas.get(real));
            page.setOnClickListener(v -> {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(datas, real);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /** Pages are built from the data, so after notifyDataSetChanged every page is built again. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
