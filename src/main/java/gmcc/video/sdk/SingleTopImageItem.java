/*
 * Binds a page group as one full-width image card. It asks PHMDataManager for the group's elements
 * and hides the whole group when there are none; otherwise it shows the first data entry of the
 * first element. Tapping the image hands the full element list to ElementManager before jumping to
 * that first element. A corner mark appears only when ElementManager returns a non-empty
 * superscript.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;

/*
 * banner样式的view，只展示一张图
 */
public class SingleTopImageItem extends BaseItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Element list of the last bound group. The click listener reads this field at tap time, so it
     * passes whatever list the most recent bind stored.
     */
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean groupsBean, PHMDataManager phmDataManager) {
        // Robust patch hook: when an installed patch reports the call as supported, the patch has
        // handled it and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{fragment, holder, groupsBean, phmDataManager}, this, changeQuickRedirect, false, 5664, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, groupsBean, phmDataManager);
        elements = phmDataManager.getElements(groupsBean.id);
        // A null or empty list collapses the root with GONE and returns before any image binding.
        // The VISIBLE call after this check restores a holder that was last bound to an empty
        // group.
        if (elements == null || elements.size() == 0) {
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        PHMEntity.NavsBean.PageListBean.ElementsBean element = elements.get(0);
        // Only element 0 and its data entry 0 are shown, even when the group holds more, so
        // elementDatas must contain at least one entry.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean item = element.elementDatas.get(0);//只拿第一个就行
        bindSingleImage(fragment, holder, element, item);
    }

    //整张图
    private void bindSingleImage(Fragment fragment, BaseViewHolder holder, PHMEntity.NavsBean.PageListBean.ElementsBean element, PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean item) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, element, item}, this, changeQuickRedirect, false, 5665, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class, PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageView imgView = holder.getView(R.id.item_single_top_content_iv);
        // Sizes the image view through ViewSizeManager before the image is loaded into it.
        ViewSizeManager.getInstance().applySize(imgView, 1014);
        ImageLoader.loadCroppedImage(fragment, item.contentURL,
                imgView, R.mipmap.glide_loading, 4);
        imgView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5666, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The event data is built for position 0, and the element list is handed to
                // ElementManager before jumpByElement runs with the card name from cardInfo.
                String event = buildItemData(0, element);
                ElementManager.getInstance().setElementList(elements);
                ElementManager.getInstance().jumpByElement(fragment, element, event, cardInfo.name);
            }
        });
        CornerMarkView cornerMark = holder.getView(R.id.corner_mark_type_view);//角标
        String superScript = ElementManager.getInstance().getSuperScript(element);
        // Both branches set the visibility, so a reused holder never keeps the previous card's
        // mark.
        if (!TextUtils.isEmpty(superScript)) {
            cornerMark.setCornerType(superScript);
            cornerMark.setVisibility(View.VISIBLE);
        } else {
            cornerMark.setVisibility(View.GONE);
        }
    }
}
