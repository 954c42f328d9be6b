/*
 * Feeds a MagicIndicator CommonNavigator with tab titles and one indicator. getCount sizes the
 * strip from the titles list. getTitleView builds a fixed-width title for each position, and
 * getIndicator builds a single-colour bitmap indicator. A click on a title is forwarded by
 * position to the listener registered through setOnPagerTitleClickListener, and ignored while none
 * is set.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.blankj.utilcode.util.ConvertUtils;

import gmcc.g5.ui.view.BitmapPagerIndicator;
import gmcc.g5.ui.view.WidthSizeTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class PhmTitleAdapter extends CommonNavigatorAdapter {

    /**
     * The caller's list is stored as given, so its size at the time getCount runs decides the tab
     * count.
     */
    private List<String> titles;

    public PhmTitleAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {

        WidthSizeTitleView titleTv = new WidthSizeTitleView(context);
        titleTv.setText(titles.get(position));
        // Selected and normal sizes are equal, so selection changes only colour and typeface,
        // never size.
        titleTv.setSelectedTextSize(16);
        titleTv.setNormalTextSize(16);
        // Every tab gets the same 60dp width, converted to pixels, whatever the title length.
        titleTv.setWidth(ConvertUtils.dp2px(60));
        titleTv.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setNormalColor(ParseUtils.parseColor("#999999"));
        titleTv.setSelectedColor(ParseUtils.parseColor("#000000"));
        // The position is captured per view, but the listener field is read at click time, so a
        // listener set after the titles are built still receives clicks.
        titleTv.setOnClickListener(v -> {
            if (titleClickListener != null) {
                titleClickListener.onTitleClick(position);
            }
        });
        return titleTv;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        BitmapPagerIndicator bitmapIndicator = new BitmapPagerIndicator(context);
        ArrayList<Integer> array = new ArrayList<>();
        array.add(Color.parseColor("#1B82EB"));
        bitmapIndicator.setColors(array);
        bitmapIndicator.setMode(2);
        bitmapIndicator.setYOffset(ConvertUtils.dp2px(5));
        return bitmapIndicator;
    }

    public interface OnTitleClickListener {
        void onTitleClick(int position);
    }

    /**
     * Null until setOnPagerTitleClickListener is called; may be set back to null to stop
     * forwarding.
     */
    private OnTitleClickListener titleClickListener;

    public void setOnPagerTitleClickListener(OnTitleClickListener listener) {
        this.titleClickListener = listener;
    }
}
