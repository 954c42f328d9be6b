// Stand-in for the ms banner's Transformer (not the real library): page transformers for
// Banner.setBannerAnimation. Default is the plain slide: it only clears what another transformer
// may have left on a reused page.
package com.ms.banner;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final ViewPager.PageTransformer Default = (page, position) -> {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotationY(0f);
    };
}
