// Stand-in for SmartRefreshLayout's RefreshLayout interface (not the real library): what a
// pull-to-refresh layout offers its listeners. SmartRefreshLayout is the implementation.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public interface RefreshLayout {
    /** Ends the refresh started by a pull, after the given delay in ms. */
    void finishRefresh(int delayed);

    /** Ends the load started by a pull-up, after the given delay in ms. */
    void finishLoadMore(int delayed);

    void setEnableRefresh(boolean enabled);

    ViewGroup getLayout();

    void setOnMultiPurposeListener(SimpleMultiPurposeListener listener);
}
