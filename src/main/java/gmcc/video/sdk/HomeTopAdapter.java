/*
 * Adapts a list of FiveGFeaturesEntity.VODsBean items to rows with two item types. Type 14 maps to
 * the vsp1 layout and type 15 maps to the vsp2 layout. Binding is handed to VodItemBinder for type
 * 14 and to VodItemWithCoverBinder for type 15. The context and item list passed to the
 * constructor are kept for the binders.
 */
package gmcc.video.sdk;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

import java.util.List;

public class HomeTopAdapter extends BaseMultiItemQuickAdapter<FiveGFeaturesEntity.VODsBean, BaseViewHolder> {

    private Context context;
    private List<FiveGFeaturesEntity.VODsBean> items;

    public HomeTopAdapter(Context context, List<FiveGFeaturesEntity.VODsBean> items) {
        super(items);
        this.context = context;
        this.items = items;
        //页面布局样式1
        addItemType(14, R.layout.home_item_style_vsp1_adapter_layout);
        //页面布局样式2
        addItemType(15, R.layout.home_item_style_vsp2_adapter_layout);

    }

    @Override
    public void convert(BaseViewHolder helper, FiveGFeaturesEntity.VODsBean item) {
        bindItem(helper, item);
    }

    /**
     * Dispatches on the holder's view type, which the multi-item base adapter takes from the
     * item's type. A new binder object is created for every bind. A type other than 14 or 15
     * leaves the row as the layout inflated it.
     */
    public void bindItem(BaseViewHolder helper, FiveGFeaturesEntity.VODsBean item) {
        int holderType = helper.getItemViewType();
        switch (holderType) {
            //样式1布局
            case 14:
                new VodItemBinder().bind(context, helper, item);
                break;
            //样式2布局
            case 15:
                new VodItemWithCoverBinder().bind(context, helper, item);
                break;
        }
    }
}
