/*
 * Shows filter names as a list with exactly one highlighted row, the one at selectedPosition.
 * convert forwards to bindFilter, which colours each row by comparing its adapter position with
 * selectedPosition. setSelectedPosition moves the highlight by rebinding only the old and the new
 * row.
 */
package gmcc.video.sdk;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.ui.bean.FilterInfo;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterInfo,BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at 0, so the first filter is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    /**
     * Both colours are parsed once per adapter instance, not on every bind.
     */
    private int unselectedColor = ColorUtil.parseColor("#FF999999");
    private int selectedColor = ColorUtil.parseColor("#FF1B82EB");
    private int selectedBackground = R.drawable.bg_filter_item_selected;

    public FilterAdapter(List<FilterInfo> data) {
        super(R.layout.item_fiveg_filter,data);
    }

    @Override
    public void convert(BaseViewHolder helper, FilterInfo item) {
        bindFilter(helper,item);
    }

    public void bindFilter(BaseViewHolder helper, FilterInfo item) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2422, new Class[]{BaseViewHolder.class, FilterInfo.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        TextView fiveGFilterTv = helper.getView(R.id.tv_name);
        fiveGFilterTv.setText(item.getName());

        // Uses the holder's live adapter position, so the highlight follows the row's current
        // index.
        if (helper.getAdapterPosition() == selectedPosition){
            fiveGFilterTv.setTextColor(selectedColor);
            fiveGFilterTv.setBackgroundResource(selectedBackground);
        }else{
            fiveGFilterTv.setTextColor(unselectedColor);
            // The background is cleared explicitly so a recycled row drops the selected drawable.
            fiveGFilterTv.setBackground(null);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(selectedPosition)}, this, changeQuickRedirect, false, 2423, new Class[]{Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        int lastPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Rebinding the old row removes its highlight and rebinding the new row adds one; if both
        // are the same position, that row is simply notified twice.
        notifyItemChanged(lastPosition);
        notifyItemChanged(this.selectedPosition);
    }
}
