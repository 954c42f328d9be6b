// Stand-in for SmartRefreshLayout's RefreshState (not the real library): the states
// SmartRefreshLayout goes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    ReleaseToTwoLevel,
    Refreshing,
    RefreshFinish,
    TwoLevel,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
