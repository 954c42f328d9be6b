/*
 * Fills one list row per VIP subscription record. BaseQuickAdapter calls convert for each row,
 * which hands off to bindVipItem. That method sets the product name, the expiry text, a logo
 * chosen by product classification, and the unsubscribe button's label, look and enabled state.
 * Taps on that button go to the adapter's item-child click listener along with the row's position.
 */
package gmcc.video.sdk;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.personal.PersonalVipInfoEntity;

import java.util.List;

public class VipFeeAdapter extends BaseQuickAdapter<PersonalVipInfoEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VipFeeAdapter(List<PersonalVipInfoEntity> data) {
        // Rows inflate item_vips_fee_manage, so every view id that bindVipItem sets must exist in
        // that layout.
        super(R.layout.item_vips_fee_manage, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalVipInfoEntity item) {
        bindVipItem(helper, item);
    }

    public void bindVipItem(final BaseViewHolder holder, PersonalVipInfoEntity vipInfo) {
        if (PatchProxy.proxy(new Object[]{holder, vipInfo}, (Object) this, changeQuickRedirect, false, 2482, new Class[]{BaseViewHolder.class, PersonalVipInfoEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText(R.id.tv_vip_name, vipInfo.getProductname());
        // Only the first ten characters of the end time are shown; for example, a 19-character
        // timestamp keeps characters 0 to 9. An empty or null value leaves the date view
        // untouched.
        if (!TextUtils.isEmpty(vipInfo.getVipendtime())) {
            holder.setText(R.id.tv_vip_date, "有效期至：" + vipInfo.getVipendtime().substring(0, 10));
        }
        // Classifications 3 and 2 each have their own logo. Every other value falls back to the
        // gold icon.
        if (3 == vipInfo.getProductclassify()) {
            holder.setImageResource(R.id.iv_vip_logo, R.mipmap.icon_vips_fee_youku);
        } else if (2 == vipInfo.getProductclassify()) {
            holder.setImageResource(R.id.iv_vip_logo, R.mipmap.icon_vips_fee_zuanshi);
        } else {
            holder.setImageResource(R.id.iv_vip_logo, R.mipmap.icon_vips_free_gold);
        }
        TextView tv_vip_unsubscribe = holder.getView(R.id.tv_vip_unsubscribe);
        // An isremove of "2" marks an item already unsubscribed, so the button is greyed and
        // disabled. Any other value, null included, shows an active button, because equals is
        // called on the literal.
        if ("2".equals(vipInfo.getIsremove())) {
            tv_vip_unsubscribe.setText("已退订");
            tv_vip_unsubscribe.setEnabled(false);
            tv_vip_unsubscribe.setTextColor(Color.parseColor("#999999"));
            tv_vip_unsubscribe.setBackgroundResource(R.drawable.bg_vip_has_unsubscribe_bottom);
        } else {
            tv_vip_unsubscribe.setText("退订");
            tv_vip_unsubscribe.setEnabled(true);
            tv_vip_unsubscribe.setTextColor(Color.parseColor("#FFFFFF"));
            tv_vip_unsubscribe.setBackgroundResource(R.drawable.bg_vip_buy_bottom);
        }
        tv_vip_unsubscribe.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2484, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The position is read when the tap happens, so it reflects the row's current
                // place in the adapter rather than its place at bind time.
                VipFeeAdapter.this.getOnItemChildClickListener().onItemChildClick(VipFeeAdapter.this, view, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Returns the text before the first dash; for example, "ab-cd-ef" gives "ab". Text without a
     * dash comes back whole, and an empty string gives an empty string.
     */
    public static String cutAfterDash(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 2483, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (str.isEmpty()) {
            return "";
        }
        if (str.indexOf("-") == -1) {
            return str;
        }
        return str.substring(0, str.indexOf("-"));
    }
}
