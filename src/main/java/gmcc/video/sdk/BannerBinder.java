/*
 * Binds a home-page group as a single banner. It reads the group's elements from the data manager
 * and hides the whole group when there is nothing to show. Otherwise it fills an image, a title
 * and an optional corner mark from the first element's first data entry. A tap on the image builds
 * item data for position 0 and hands the first element to ElementManager for navigation.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

public class BannerBinder extends SubscribeCallback {
    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager manager) {
        super.onBindGroupWithData(fragment, holder, group, manager);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> h = manager.getElements(group.id);
        // The group is hidden when the list is null or empty, or when the first element carries no
        // data; the early return leaves every other view as it was.
        if (h == null || h.size() == 0 || h.get(0).elementDatas == null || h.get(0).elementDatas.size() == 0) {
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        // Visibility is set back explicitly because a recycled holder may still be hidden from an
        // earlier empty bind.
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);

        applyItemMargins(1051, group.isTopGroup, holder.itemView);
        bindViewSize(holder.itemView, 1051);
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean item = h.get(0).elementDatas.get(0);
        ImageView substance = holder.getView(R.id.style44_background);
        ImageLoader.loadCroppedImage(fragment, item.contentURL, substance, R.mipmap.glide_loading, 8);

        substance.setOnClickListener(view ->
        {
            // The item data is built inside the listener, at tap time, and always for position 0
            // since only the first element is shown.
            String ITEMDATA = buildItemData(0, h.get(0));
            ElementManager.getInstance().jumpByElement(fragment, h.get(0), ITEMDATA, cardInfo.id);
        });
        TextView titleText = holder.getView(R.id.style44_title);
        bindItemTitle(h.get(0), titleText);
        // An empty superscript hides the mark; otherwise its type is applied and the mark shown,
        // so a reused holder never keeps a stale mark.
        String cornerType = ElementManager.getInstance().getSuperScript(h.get(0));
        CornerMarkView cornerMarkView = holder.getView(R.id.style44_corner_mark);
        if (!TextUtils.isEmpty(cornerType)) {
            cornerMarkView.setCornerType(cornerType);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            //隐藏角标
            cornerMarkView.setVisibility(View.GONE);
        }
    }


}
