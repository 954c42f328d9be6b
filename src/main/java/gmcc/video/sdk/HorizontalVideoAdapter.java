/*
 * Binds each page element into a horizontally scrolling card from
 * home_item_style27_adapter_layout. Each card gets a title through SubscribeCallback, an optional
 * corner mark from ElementManager, and a cover sized by ViewSizeManager and loaded cropped from
 * the first elementData's contentURL. convert passes every item to the public bindItem, which
 * first lets the Robust PatchProxy take the call.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 横向滚动列表适配器
 */
public class HorizontalVideoAdapter extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used only as the owner of the cover image load.
     */
    private Fragment fragment;

    public HorizontalVideoAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        super(R.layout.home_item_style27_adapter_layout, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, item);
    }

    /**
     * item.elementDatas must hold at least one entry; only index 0 is read, for the cover URL.
     */
    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 5377,
                new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, void.class).isSupported) {
            return;
        }
        final PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementData = item.elementDatas.get(0);
        TextView tvName = helper.getView(R.id.item_hor_video_name);
        SubscribeCallback.bindItemTitle(item, tvName);
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        // Same rule as BaseVideoAdapter.bindCornerMark: the mark shows only for non-empty
        // superscript text and is otherwise GONE.
        String superScriptContent = ElementManager.getInstance().getSuperScript(item);
        if (!TextUtils.isEmpty(superScriptContent)) {
            cornerMarkView.setCornerType(superScriptContent);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }

        ImageView imageView = helper.getView(R.id.item_hor_cover_image);
        // The view is sized with flag 1021 before the cover load starts.
        ViewSizeManager.getInstance().applySize(imageView, 1021);
        // Fetches the cover view by id again; it is the same view as imageView.
        ImageLoader.loadCroppedImage(fragment,elementData.contentURL,(ImageView)helper.getView(R.id.item_hor_cover_image),R.mipmap.glide_loading,4);

    }

}
