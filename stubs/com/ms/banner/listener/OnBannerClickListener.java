// Stand-in for the ms banner's click listener (not the real library): a page was tapped; datas is
// the list given to setPages, position the tapped item's index in it.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
