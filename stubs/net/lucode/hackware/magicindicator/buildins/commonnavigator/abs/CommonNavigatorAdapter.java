// Stand-in for MagicIndicator's CommonNavigatorAdapter (not the real library): supplies the title
// views and the indicator of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Unlike the library's adapter, this has no notifyDataSetChanged or getTitleWeight.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null: then no indicator is drawn. */
    public abstract IPagerIndicator getIndicator(Context context);
}
