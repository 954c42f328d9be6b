/*
 * Shows the first element of a group as one large cropped image with a title, a description and an
 * optional corner mark. The whole item is hidden when the group has no elements. The elements
 * field keeps the full list so that the image's click handler can register it with the element
 * manager before jumping; every bind overwrites it.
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

/**
 * 单张大图
 * 样式码 1011
 */
public class SingleItemGroupHolder extends BaseItemHolder {
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean group, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment,helper, group,dataManager);

        elements = dataManager.getElements(group.id);

        // A null or empty list hides the root group and returns before any view is bound.
        if (elements == null || elements.size() == 0) {
            // 隐藏整个 item
            helper.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        // Restores visibility, because otherwise a reused view hidden by an earlier empty bind
        // would stay hidden.
        helper.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        // Only the first element and its first data entry are shown, so that element's
        // elementDatas must hold at least one entry. Any further elements are not displayed.
        PHMEntity.NavsBean.PageListBean.ElementsBean element = elements.get(0);
        bindSingleContent(fragment,helper, element, element.elementDatas.get(0));
    }

    /**
     * 加载图片 /单接口返回 的 item
     */
    private void bindSingleContent(Fragment fragment,BaseViewHolder helper,  PHMEntity.NavsBean.PageListBean.ElementsBean items, PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean item) {
        ImageView ivContent = helper.getView(R.id.item_single_content_iv);

        // 加载图片
        ImageLoader.loadCroppedImage(fragment,item.contentURL, ivContent,R.mipmap.glide_loading,4);
        // 根据样式码设置图片尺寸
        ViewSizeManager.getInstance().applySize(ivContent, 1011);

        //绑定名称
        bindItemTitle(items,   helper.getView(R.id.item_single_content_name));
        //绑定描述文本
        bindItemText(items,  helper.getView(R.id.item_single_content_instructions));


        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 matches the single element shown.
                String itemDataList = buildItemData(0, items);
                ElementManager.getInstance().setElementList(elements);
                // cardInfo comes from the base holder and supplies the card id passed with the
                // jump.
                ElementManager.getInstance().jumpByElement(fragment, items, itemDataList,cardInfo.id);
            }
        });

        // 获取角标视图
        CornerMarkView cornerView = helper.getView(R.id.corner_mark_type_view);
        // 处理角标
        String stype= ElementManager.getInstance().getSuperScript(items);
        // The mark is shown only for a non-empty superscript. Otherwise it is set to GONE, so a
        // reused view does not keep a mark from an earlier element.
        if (!TextUtils.isEmpty(stype)) {
            cornerView.setCornerType(stype);
            cornerView.setVisibility(View.VISIBLE);
        } else {
            cornerView.setVisibility(View.GONE);
        }
    }
}
