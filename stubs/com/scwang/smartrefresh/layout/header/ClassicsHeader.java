// Stand-in for SmartRefreshLayout's ClassicsHeader (not the real library): a row with a spinner
// and a text that follows the refresh state. The texts are the static strings below; the caller
// sets REFRESH_HEADER_SECONDARY to its "refreshing" text, so it is shown while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "Pull down to refresh";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_SECONDARY = "Refreshing";

    private final ProgressBar progressView;
    private final TextView titleView;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        progressView = new ProgressBar(context);
        progressView.setVisibility(View.GONE);
        int size = (int) (20 * density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = (int) (10 * density);
        addView(progressView, lp);
        titleView = new TextView(context);
        titleView.setTextColor(Color.GRAY);
        titleView.setTextSize(14);
        titleView.setText(REFRESH_HEADER_PULLING);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Size of the spinner in dp; 0 leaves no room for it. */
    public ClassicsHeader setDrawableSize(float dp) {
        int px = (int) (dp * getResources().getDisplayMetrics().density);
        LayoutParams lp = (LayoutParams) progressView.getLayoutParams();
        lp.width = px;
        lp.height = px;
        lp.rightMargin = px == 0 ? 0 : (int) (10 * getResources().getDisplayMetrics().density);
        progressView.setLayoutParams(lp);
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
            case ReleaseToTwoLevel:
                titleView.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                titleView.setText(REFRESH_HEADER_SECONDARY);
                break;
            default:
                break;
        }
        progressView.setVisibility(newState == RefreshState.Refreshing ? View.VISIBLE : View.GONE);
    }
}
