/*
 * Grid view that replaces the incoming height spec with an AT_MOST spec of a very large size on
 * each measure, so it measures tall enough for all its rows instead of the parent's height.
 */
package com.bellarel.basemodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomGridViewWidget extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CustomGridViewWidget(Context context) {
        super(context);
    }

    public CustomGridViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridViewWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 1556, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shifting right by two keeps the size within the 30 bits a MeasureSpec has for its size,
        // since its top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
