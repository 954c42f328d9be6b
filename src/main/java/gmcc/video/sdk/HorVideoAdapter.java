/*
 * Binds page elements to horizontal video cards with a sized cover, a title, a description and an
 * optional corner mark. Text goes through SubscribeCallback's shared binders, and the mark label
 * comes from ElementManager. The cover image is loaded last, cropped, from the first elementDatas
 * entry.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

public class HorVideoAdapter extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {
    private Fragment fragment;
    public HorVideoAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> items) {
        super(R.layout.home_item_style39_adapter_layout, items);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, item);
    }

    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean data) {
        // Only the first element data supplies the image; an empty list throws.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean d = data.elementDatas.get(0);
        ImageView cover = helper.getView(R.id.item_hor_cover_image);
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        // The size is applied on every bind, before the image load starts.
        ViewSizeManager.getInstance().applySize(cover, 1033);
        TextView title = helper.getView(R.id.item_hor_video_name);
        SubscribeCallback.bindItemTitle(data, title);
        TextView desc = helper.getView(R.id.item_hor_video_instructions);
        SubscribeCallback.bindItemText(data, desc);

        //角标
        String occLabel = ElementManager.getInstance().getSuperScript(data);
        // A null or empty label hides the mark; both branches set visibility because recycled
        // holders keep the previous item's state.
        if (!TextUtils.isEmpty(occLabel)) {
            cornerMarkView.setCornerType(occLabel);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }
        ImageLoader.loadCroppedImage(fragment, d.contentURL, cover, R.mipmap.glide_loading, 4);
    }
}
