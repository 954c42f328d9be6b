/*
 * Binds home-page content elements into a BaseQuickAdapter list, one row per element, using the
 * layout handed to the superclass. The library calls convert for each visible row, and convert
 * passes straight to bindItem. bindItem sets the title and description through SubscribeCallback
 * and shows or hides a corner mark from ElementManager. It then sizes the cover and loads the
 * image of the element's first data entry through the held fragment.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

public class HomeStyle19Adapter2 extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor and passed to ImageLoader on every bind.
     */
    private Fragment fragment;

    public HomeStyle19Adapter2(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        super(R.layout.home_item_style19_adapter_layout, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean itemData) {
        bindItem(helper, itemData);
    }

    public void bindItem(BaseViewHolder layout, final PHMEntity.NavsBean.PageListBean.ElementsBean itemData) {
        // When Robust reports this call as handled, the whole bind is skipped. Only
        // elementDatas.get(0) is read, so every element must carry at least one data entry or this
        // line throws.
        if (!PatchProxy.proxy(new Object[]{layout, itemData}, this, changeQuickRedirect, false, 5465, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatas = itemData.elementDatas.get(0);
            SubscribeCallback.bindItemTitle(itemData, (TextView) layout.getView(R.id.item_hor_video_name));
            SubscribeCallback.bindItemText(itemData, (TextView) layout.getView(R.id.item_hor_video_instructions));
            CornerMarkView cornerMarkView = layout.getView(R.id.corner_mark_type_view);
            String cornerMark = ElementManager.getInstance().getSuperScript(itemData);
            // An empty or null superscript hides the mark with GONE, so a recycled row never keeps
            // the badge of a previous item.
            if (!TextUtils.isEmpty(cornerMark)) {
                cornerMarkView.setCornerType(cornerMark);
                cornerMarkView.setVisibility(View.VISIBLE);
            } else {
                cornerMarkView.setVisibility(View.GONE);
            }
            ViewSizeManager.getInstance().applySize(layout.getView(R.id.item_hor_cover_image), 1012);
            ImageLoader.loadCroppedImage(fragment, elementDatas.contentURL, layout.getView(R.id.item_hor_cover_image), R.mipmap.glide_loading, 4);
        }
    }
}
