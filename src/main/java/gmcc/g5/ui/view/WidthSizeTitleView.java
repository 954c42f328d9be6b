/*
 * Tab title that, besides the colour transition it inherits, switches to a distinct size and
 * typeface when selected. onSelected applies selectedTextSize, selectedTypeface and the selected
 * colour; onDeselected restores normalTextSize, the default normal typeface and the normal colour.
 * The setters only store values, so they must be called before the title is first selected or
 * deselected to have any effect.
 */
package gmcc.g5.ui.view;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class WidthSizeTitleView extends ColorTransitionPagerTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float selectedTextSize;
    private float normalTextSize;
    private Typeface selectedTypeface;
    private Context context;

    public WidthSizeTitleView(Context context) {
        super(context);
        this.context = context;
        // Adds 5 dp below the text; ellipsize is cleared, so text that does not fit is cut without
        // an ellipsis.
        setPadding(0, 0, 0, UIUtil.dip2px(context, 5));
        setEllipsize(null);
    }


    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 4817, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelected(index, totalCount);
        // setTextSize(float) takes scaled pixels; a size that was never set is 0.
        setTextSize(selectedTextSize);
        setTypeface(selectedTypeface);
        // The colour is set after the parent's handling so the final state is exactly the selected
        // colour.
        setTextColor(mSelectedColor);
    }

    public void setSelectedTypeface(Typeface selectedTypeface) {
        this.selectedTypeface = selectedTypeface;
    }

    public void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 4818, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDeselected(index, totalCount);
        setTextSize(normalTextSize);
        // Deselected titles always go back to the default normal typeface, whatever typeface they
        // had before selection.
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setTextColor(mNormalColor);
    }


}
