// Stand-in for SmartRefreshLayout's RefreshHeader interface (not the real library): a header view
// of a SmartRefreshLayout; the layout tells it each change of the refresh state.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
