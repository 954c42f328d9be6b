/*
 * A ViewPager whose paging can be switched off at run time. While the flag set through setNoScroll
 * is true, both touch handlers return false instead of calling ViewPager, so the pager neither
 * drags pages nor takes gestures away from its children. Each handler first calls PatchProxy.proxy
 * with its own index and returns the proxied result when isSupported is true.
 */
package com.evledex.uimodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NoScrollViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, so the pager swipes normally until setNoScroll(true) is called.
     */
    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 2380, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (!proxyResult.isSupported) {
            return this.noScroll ? false : super.onTouchEvent(ev);
        }
        return ((Boolean) proxyResult.result).booleanValue();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 2381, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (!proxyResult.isSupported) {
            // Returning false here leaves the whole gesture with the child views, so taps on page
            // content still work while swiping is off.
            return this.noScroll ? false : super.onInterceptTouchEvent(ev);
        }
        return ((Boolean) proxyResult.result).booleanValue();
    }
}
