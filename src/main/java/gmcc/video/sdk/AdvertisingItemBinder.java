/*
 * Binds a one-image advertising row for a page group. It gets the group's elements from the data
 * manager and hides the whole row when there are none or when the first element has no data
 * entries. Otherwise it shows the image of the first element's first data entry. A tap hands the
 * element list to ElementManager and then jumps to that element. A corner mark appears only when
 * ElementManager returns non-empty superscript text for the element.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;

public class AdvertisingItemBinder extends BaseItemHolder {
    /**
     * Reassigned on every bind. The click listener reads this field when tapped, so a jump passes
     * the list from the most recent bind.
     */
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean bean, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, helper, bean, dataManager);

        elements = dataManager.getElements(bean.id);
        if (elements == null || elements.size() == 0) {
            helper.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        PHMEntity.NavsBean.PageListBean.ElementsBean element = elements.get(0);
        // The row is also hidden when the first element carries no elementDatas entry.
        if (element.elementDatas.size() == 0) {
            helper.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        // Set back to visible explicitly because an earlier bind of a reused holder may have
        // hidden the row.
        helper.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = element.elementDatas.get(0);

        bindAdvertising(fragment, helper, element, elementDatasBean);
    }

    private void bindAdvertising(Fragment fragment, BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean element,
                                 PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean) {
        ImageView adIv = helper.getView(R.id.item_single_advertising_iv);
        ImageLoader.loadCroppedImage(fragment, elementDatasBean.contentURL, adIv, R.mipmap.glide_loading, 4);
        adIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is passed because this row only ever shows the first element.
                String data = buildItemData(0, element);
                ElementManager.getInstance().setElementList(elements);
                ElementManager.getInstance().jumpByElement(fragment, element, data, cardInfo.id);
            }
        });
        ViewSizeManager.getInstance().applySize(adIv, 1015);
        CornerMarkView cornerMark = helper.getView(R.id.corner_mark_type_view);
        String markText=ElementManager.getInstance().getSuperScript(element);
        // The mark is hidden for null or empty text, so a reused holder does not keep a previous
        // row's mark.
        if(!TextUtils.isEmpty(markText)){
            cornerMark.setCornerType(markText);
            cornerMark.setVisibility(View.VISIBLE);
        }else{
            cornerMark.setVisibility(View.GONE);
        }
    }


}
