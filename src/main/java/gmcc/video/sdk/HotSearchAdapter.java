/*
 * Binds hot-search entries into numbered rows. Each row shows the entry's order, drawn in a
 * special font, and its text. The number's colour goes by rank. Taps on the row container are
 * reported through the base adapter's item-child click callback rather than handled here.
 */
package gmcc.video.sdk;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The base adapter is raw-typed, so every item in the data list must be a HotSearchItem or
        // this cast throws.
        bindHotItem(helper, (HotSearchItem) item);
    }

    public HotSearchAdapter(List data) {
        super(R.layout.item_hot_search, data);
    }

    public void bindHotItem(BaseViewHolder helper, HotSearchItem item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2426,
                new Class[]{BaseViewHolder.class, HotSearchItem.class}, void.class).isSupported) {
            return;
        }
        // Registers the row container with the base adapter so its clicks reach the child-click
        // listener with this row's position.
        helper.addOnClickListener(R.id.ll_item);
        TextView textView = helper.getView(R.id.tv_hot_order);
        // The empty-string prefix converts the int to text, so setText treats it as characters and
        // not as a resource id.
        textView.setText("" + item.getOrder());
        FontStyler.applyLiveNumberFont(textView);
        helper.setText(R.id.tv_hot_order_text, item.getText());
        String color = "#801B82EB";
        // Orders below 3 get the first colour, orders 3 to 10 the second, and 11 or more keep the
        // default; an order of 0 or a negative order also gets the first colour.
        if (item.getOrder() < 3) {
            color = "#FF2E2F";
        } else if (item.getOrder() < 11) {
            color = "#80FF2E2F";
        }
        helper.setTextColor(R.id.tv_hot_order, Color.parseColor(color));
    }

    public static class HotSearchItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int order;
        private String text;

        public int getOrder() {
            return this.order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getText() {
            return this.text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
