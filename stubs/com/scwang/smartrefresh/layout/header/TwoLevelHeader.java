// Stand-in for SmartRefreshLayout's TwoLevelHeader (not the real library): a header frame that can
// wrap another header (e.g. a ClassicsHeader, passed the state changes) and lets a long pull, past
// twice the refresh mark, go to a "second floor" handled by its OnTwoLevelListener.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class TwoLevelHeader extends RelativeLayout implements RefreshHeader {
    private OnTwoLevelListener twoLevelListener;

    public TwoLevelHeader(Context context) {
        super(context);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        twoLevelListener = listener;
        return this;
    }

    public OnTwoLevelListener getOnTwoLevelListener() {
        return twoLevelListener;
    }

    /** The wrapped header, or null. Its height is the refresh mark. */
    public View getInnerHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        View inner = getInnerHeader();
        if (inner != null) {
            ((RefreshHeader) inner).onStateChanged(refreshLayout, oldState, newState);
        }
    }
}
