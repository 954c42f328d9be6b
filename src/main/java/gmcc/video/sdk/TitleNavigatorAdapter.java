/*
 * Supplies MagicIndicator's CommonNavigator with one clickable text tab per string in the titles
 * list, and with no indicator. Each tab forwards its index to the OnTitleClickListener registered
 * through setOnPagerTitleClickListener. The adapter itself does not switch pages.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.ui.view.WidthSizeTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> titles;

    private OnTitleClickListener listener;

    public TitleNavigatorAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5471, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The tab count is the size of the titles list, which must not be null.
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 5472, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (proxyResult.isSupported) {
            return (IPagerTitleView) proxyResult.result;
        }
        WidthSizeTitleView titleView = new WidthSizeTitleView(context);
        titleView.setText(titles.get(index));
        // Selected and normal sizes are both 16, so selection changes only the typeface (style 1
        // is Typeface.BOLD) and the colour. The width is fixed at 60 dp converted to pixels.
        titleView.setSelectedTextSize(16.0f);
        titleView.setNormalTextSize(16.0f);
        titleView.setWidth(ConvertUtils.dp2px(60.0f));
        titleView.setSelectedTypeface(Typeface.defaultFromStyle(1));
        titleView.setNormalColor(ColorUtil.parseColor("#999999"));
        titleView.setSelectedColor(ColorUtil.parseColor("#1B82EB"));
        // The listener field is read when a tab is clicked, so it may be registered after the
        // views exist; with none set, clicks do nothing.
        titleView.setOnClickListener(v -> {
            if (!PatchProxy.proxy(new Object[]{new Integer(index), v}, this, changeQuickRedirect, false, 5473, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported && TitleNavigatorAdapter.this.listener != null) {
                TitleNavigatorAdapter.this.listener.onTitleClick(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null supplies no indicator under the tabs.
        return null;
    }

    public void setOnPagerTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the zero-based index of the clicked tab, which matches its position in titles.
     */
    public interface OnTitleClickListener {
        void onTitleClick(int index);
    }
}
