/*
 * Binds each ClarityItem to an item_clarity row. The row shows the item's label and a highlight
 * when it sits at selectedIndex. It also has a question icon whose clicks go to the adapter's
 * child-click listener.
 */
package gmcc.video.sdk;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ClaritySelectAdapter extends BaseQuickAdapter<ClarityItem, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int selectedIndex = 0;

    public ClaritySelectAdapter(List<ClarityItem> data) {
        super(R.layout.item_clarity, data);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index; rows change color once the adapter rebinds them, for example after a
     * notify call.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void convert(BaseViewHolder helper, ClarityItem item) {
        bindItem(helper, item);
    }

    public void bindItem(BaseViewHolder helper, ClarityItem item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 193,
                new Class[]{BaseViewHolder.class, ClarityItem.class}, void.class).isSupported) {
            return;
        }
        TextView clarityText = helper.getView(R.id.tv_clarity);
        clarityText.setText(item.label);
        // The selected row gets #33C2FF bold text and every other row white regular text; both
        // branches set both properties because row views are reused.
        if (selectedIndex == helper.getLayoutPosition()) {
            clarityText.setTextColor(ParseUtils.parseColor("#33C2FF"));
            clarityText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            clarityText.setTextColor(ParseUtils.parseColor("#FFFFFF"));
            clarityText.setTypeface(Typeface.DEFAULT);
        }
        helper.addOnClickListener(R.id.icon_question);


        // Substring match on code, so any code containing 8000000 or 10000000, e.g. 18000000,
        // shows the icon; setGone with false hides it and frees its space.
        if (item.code.contains("8000000") || item.code.contains("10000000")) {
            helper.setVisible(R.id.icon_question, true);
        } else {
            helper.setGone(R.id.icon_question, false);
        }

    }
}
