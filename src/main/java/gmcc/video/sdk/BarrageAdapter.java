/*
 * Shows a list of barrage text strings and gives the row whose text equals the selected text a
 * different colour from the rest. bindItem remembers the position where the selected text was last
 * bound, so updateSelected can refresh both that old row and the newly chosen one.
 */
package gmcc.video.sdk;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BarrageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String selectedText = "";
    private int selectedPosition = 0;

    public BarrageAdapter(List<String> data, String defaultText) {
        super(R.layout.item_default_barrage);
        this.selectedText = defaultText;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }


    public void bindItem(BaseViewHolder holder, String data) {
        holder.setText(R.id.tv_item_barrage_text, data);
        if (data.equals(selectedText)) {
            selectedPosition = holder.getLayoutPosition();
            holder.setTextColor(R.id.tv_item_barrage_text, ParseUtils.parseColor("#33C2FF"));
        } else {
            holder.setTextColor(R.id.tv_item_barrage_text, ParseUtils.parseColor("#50FFFFFF"));
        }
    }

    /**
     * The new text is stored first, so both refreshed rows compare against it when they rebind,
     * and the old row loses its highlight.
     */
    public void updateSelected(int position, String selectedText) {
        this.selectedText = selectedText;
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position);
    }
}
