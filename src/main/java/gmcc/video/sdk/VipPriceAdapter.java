/*
 * Binds VIP price options: product name, optional subtitle, the current price in a number font
 * from the assets, the original price struck through, and a background that follows the entity's
 * isChoose flag. Prices arrive as integers in hundredths, and formatPrice turns them into decimal
 * strings with two places.
 */
package gmcc.video.sdk;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.VipPriceInfoEntity;

import java.util.List;

public class VipPriceAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VipPriceAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindPrice(helper, (VipPriceInfoEntity) item);
    }

    public void bindPrice(BaseViewHolder helper, VipPriceInfoEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2478, new Class[]{BaseViewHolder.class, VipPriceInfoEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // 根据是否有副标题来显示或隐藏副标题
        if (TextUtils.isEmpty(item.vipsubtitle)) {
            helper.setGone(R.id.vip_buy_price_des, false);
        } else {
            helper.setGone(R.id.vip_buy_price_des, true);
            helper.setText(R.id.vip_buy_price_des, item.vipsubtitle);
        }

        // 标题
        helper.setText(R.id.vip_buy_price_title, item.productname);
        // 现价
        TextView priceNumberTv = helper.getView(R.id.vip_buy_price_number);
        // The font is loaded from the app's assets again on every bind.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/LiveNumber_BebasNeue.otf");
        priceNumberTv.setTypeface(typeface);
        priceNumberTv.setText(formatPrice(item.specialprice));
        // 原价
        helper.setText(R.id.vip_buy_price_origin, "￥" + formatPrice(item.costprice));
        // 背景
        helper.setBackgroundRes(R.id.vip_buy_price_bg, item.isChoose ? R.drawable.bg_vip_price_info_choose : R.drawable.bg_vip_price_info_unchoose);

        // 设置删除线
        TextView originPriceTv = helper.getView(R.id.vip_buy_price_origin);
        originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private String formatPrice(int price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(price)}, this, changeQuickRedirect, false, 2479, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // 当整数小于10的时候，前面需要补0（保留两位小数）
        if (price < 10) {
            return "0.0" + price;
        } else if (price < 100) {
            return "0." + price;
        } else {
            // 字符串从右边插入小数点
            StringBuilder sb = new StringBuilder(String.valueOf(price));
            int index = sb.length() - 2;
            sb.insert(index, ".");
            return sb.toString();
        }
    }
}
