/*
 * Bundles a ViewPager2, its RecyclerView and a ScrollStateProvider; isIdle reports scroll idleness
 * by delegating straight to the provider.
 */
package gmcc.video.sdk;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PageScrollGuard {
    private final ViewPager2 viewPager;
    private final ScrollStateProvider scrollStateProvider;
    private final RecyclerView recyclerView;

    public PageScrollGuard(ViewPager2 viewPager, ScrollStateProvider scrollStateProvider, RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.scrollStateProvider = scrollStateProvider;
        this.recyclerView = recyclerView;
    }

    /**
     * The answer comes entirely from the provider; the pager and RecyclerView references are not
     * consulted.
     */
    public boolean isIdle() {
        return this.scrollStateProvider.isIdle();
    }
}
