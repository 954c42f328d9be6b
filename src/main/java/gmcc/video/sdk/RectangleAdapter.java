/*
 * Shows each page element as a fixed-width text button in a BaseQuickAdapter, binding only the
 * element's title.
 */
package gmcc.video.sdk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;

import java.util.List;

public class RectangleAdapter extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {
    public RectangleAdapter(Fragment fragment,  List<PHMEntity.NavsBean.PageListBean.ElementsBean> items) {
        super(R.layout.home_item_style23_adapter_layout, items);
    }

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, item);
    }

    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean data) {
        View layout = helper.getView(R.id.item_rectangle_view_ll);
        // The width is a fixed 83 dp converted to pixels on every bind, whatever the item count or
        // screen width; the height fills the parent. These LinearLayout params assume the row's
        // container is a LinearLayout.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ConvertUtils.dp2px(83), LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(p);
        TextView name = helper.getView(R.id.item_rectangle_btn);
        SubscribeCallback.bindItemTitle(data, name);
    }
}
