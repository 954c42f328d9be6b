/*
 * Lists VIP benefits, each with a name and a logo loaded from a URL. Type 1 uses item_vip_profit;
 * any other type uses item_vip_profit_2 and also fills a description from subTitle.
 */
package gmcc.video.sdk;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.g5.retrofit.entity.personal.VipProfitIconEntity;

import java.util.List;

public class VipProfitAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept after construction, because the layout it picked decides whether there is a description
     * to fill.
     */
    private int type;

    public VipProfitAdapter(int type, List data) {
        super(type == 1? R.layout.item_vip_profit : R.layout.item_vip_profit_2, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindProfit(helper, (VipProfitIconEntity) item);
    }

    public void bindProfit(BaseViewHolder helper, VipProfitIconEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2480, new Class[]{BaseViewHolder.class, VipProfitIconEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        helper.setText(R.id.vip_profit_name, item.rightName);
        ImageView imageView = helper.getView(R.id.img_hot_rjqxk);
        ImageLoader.loadImage(mContext, item.rightLogoUrl, imageView, 0);

        // The description is set only for the item_vip_profit_2 layout, that is for any type other
        // than 1.
        if (type != 1) {
            helper.setText(R.id.vip_profit_des, item.subTitle);
        }
    }
}
