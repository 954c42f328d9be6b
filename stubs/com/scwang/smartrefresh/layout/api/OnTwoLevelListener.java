// Stand-in for SmartRefreshLayout's OnTwoLevelListener (not the real library): called when the
// user releases a pull that went past the second-floor mark of a TwoLevelHeader.
package com.scwang.smartrefresh.layout.api;

public interface OnTwoLevelListener {
    /** @return true to open the second floor (the layout stays pulled down), false to spring back. */
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
