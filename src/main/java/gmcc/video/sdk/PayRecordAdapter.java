/*
 * Binds a payment record list that mixes two row kinds. Item type 1 is a month header that shows
 * only its name; item type 2 is a purchase row with name, validity, trade time, payment method,
 * status and amount. Each entity's itemtype picks the layout registered in the constructor, and
 * convert forwards every row to bindItem.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.svod.MyPayRecordEntity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PayRecordAdapter extends BaseMultiItemQuickAdapter<MyPayRecordEntity, BaseViewHolder> {
    SimpleDateFormat timeFormat;
    int payColor;
    int rewardColor;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyPayRecordEntity myPayRecordEntity) {
        bindItem(baseViewHolder, myPayRecordEntity);
    }

    public PayRecordAdapter(Context context, List<MyPayRecordEntity> list) {

        super(list);
        this.timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // These type numbers must match the itemtype values PayRecordPresenter assigns: 1 for
        // headers and 2 for records.
        addItemType(1, R.layout.purchase_item_text);
        addItemType(2, R.layout.purchase_item_movie);
        Resources resources = context.getResources();
        // Colors are read once here: payColor for paid or failed payments, rewardColor for
        // refunds.
        this.payColor = resources.getColor(R.color.color_pay);
        this.rewardColor = resources.getColor(R.color.color_reward);
    }

    protected void bindItem(BaseViewHolder baseViewHolder, MyPayRecordEntity myPayRecordEntity) {
        String str;
        String str2;
        int itemtype = myPayRecordEntity.itemtype;
        if (itemtype != 1) {
            if (itemtype == 2) {
                baseViewHolder.setText(R.id.content, myPayRecordEntity.getName());
                TextView textView = baseViewHolder.getView(R.id.effectiv_time);
                // The validity line is shown only for record types 1 and 2. It is hidden for other
                // types so that a recycled view does not keep a stale end time.
                if (myPayRecordEntity.getType() == 1 || myPayRecordEntity.getType() == 2) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(String.format("观影有效期至 %s", new Object[]{myPayRecordEntity.getEndtime()}));
                } else {
                    textView.setVisibility(View.GONE);
                }
                baseViewHolder.setText(R.id.time, String.format("交易时间: %s", myPayRecordEntity.getCreatetime()));
                TextView textView2 = baseViewHolder.getView(R.id.status);
                TextView textView3 = baseViewHolder.getView(R.id.money);
                // Paytype selects both the method label and the amount text; Locale.ENGLISH keeps
                // the decimal separator a dot in every device locale.
                String valueOf = String.valueOf(myPayRecordEntity.getPaytype());
                if ("1".equals(valueOf)) {
                    str2 = String.format(Locale.ENGLISH, "￥%.02f", new Object[]{Double.valueOf(myPayRecordEntity.getPrice())});
                    str = "微信";
                } else if ("2".equals(valueOf)) {
                    str2 = String.format(Locale.ENGLISH, "￥%.02f", new Object[]{Double.valueOf(myPayRecordEntity.getPrice())});
                    str = "支付宝";
                } else if ("3".equals(valueOf)) {
                    str2 = String.format(Locale.ENGLISH, "￥%.02f", new Object[]{Double.valueOf(myPayRecordEntity.getPrice())});
                    str = "银联";
                } else if ("4".equals(valueOf)) {
                    // Paytype 4 amounts are divided by 100, so a price of 1990 shows as ￥19.90,
                    // while types 1 to 3 show a price of 19.9 as ￥19.90.
                    str2 = String.format(Locale.ENGLISH, "￥%.02f", new Object[]{Double.valueOf(myPayRecordEntity.getPrice() / 100.0d)});
                    str = "话费";
                } else if ("5".equals(valueOf)) {
                    // Paytype 5 shows a whole number of points, with any fraction truncated: a
                    // price of 120.7 shows as 120积分.
                    int price = (int) myPayRecordEntity.getPrice();
                    str2 = price + "积分";
                    str = "积分";
                } else {
                    // An unknown paytype leaves both the label and the amount empty.
                    str = "";
                    str2 = str;
                }
                // Statuses 1 and 0 append a success or failure suffix to the method label and use
                // the pay color with the blue background. Statuses 3 and 4 replace the label with
                // refund text and switch to the refund color with the red background. Any other
                // status keeps the bare label and leaves the view's current colors and background
                // as they were.
                if (1 == myPayRecordEntity.getStatus()) {
                    str = str + "支付成功";
                    textView2.setBackgroundResource(R.drawable.blue_coner_bg);
                    textView3.setTextColor(this.payColor);
                } else if (myPayRecordEntity.getStatus() == 0) {
                    str = str + "支付失败";
                    textView3.setTextColor(this.payColor);
                    textView2.setBackgroundResource(R.drawable.blue_coner_bg);
                } else if (3 == myPayRecordEntity.getStatus()) {
                    textView3.setTextColor(this.rewardColor);
                    textView2.setBackgroundResource(R.drawable.red_coner_bg);
                    str = "退款成功";
                } else if (4 == myPayRecordEntity.getStatus()) {
                    textView3.setTextColor(this.rewardColor);
                    textView2.setBackgroundResource(R.drawable.red_coner_bg);
                    str = "退款失败";
                }
                textView2.setText(str);
                textView3.setText(str2);
                return;
            }
            // Any item type other than 1 and 2 is left unbound.
            return;
        }
        baseViewHolder.setText(R.id.month, myPayRecordEntity.getName());
    }
}
