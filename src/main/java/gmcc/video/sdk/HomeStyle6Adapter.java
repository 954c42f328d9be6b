/*
 * Binds one page element into the style-6 item layout. convert forwards each element to bindItem,
 * which sizes only the cover, with key 1039, and leaves the root as laid out. It then fills the
 * name, subtitle, cover image, corner mark and video state through BaseVideoAdapter helpers.
 * bindItem first gives the Robust PatchProxy a chance to run a patch instead.
 */
package gmcc.video.sdk;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;

import java.util.List;

public class HomeStyle6Adapter extends BaseVideoAdapter {
    /**
     * Patch hook consulted by the PatchProxy.proxy call in bindItem.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, (PHMEntity.NavsBean.PageListBean.ElementsBean) item);
    }

    public HomeStyle6Adapter(Fragment context, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
        super(context, R.layout.home_item_style6_1_adapter_layout, list);
    }

    public void bindItem(BaseViewHolder holder, PHMEntity.NavsBean.PageListBean.ElementsBean entity) {
        // If a patch handles this call, the original binding is skipped.
        if (PatchProxy.proxy(new Object[]{holder, entity}, this, changeQuickRedirect, false, 5438, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cover URL comes from entry 0 of elementDatas, so the list needs at least one entry.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = entity.elementDatas.get(0);
        ImageView mCoverImg = holder.getView(R.id.item_cover_image);
        CornerMarkView mCornerMarkView = holder.getView(R.id.corner_mark_type_view);
        VideoStateView mCornerStartView = holder.getView(R.id.corner_state_type_view);
        TextView mVideoName = holder.getView(R.id.item_video_name);
        TextView mVideoInstructions = holder.getView(R.id.item_video_instructions);
        // Only the cover is sized, with key 1039; this style has no root-width step.
        resizeCover(mCoverImg, 1039);
        bindText(entity, mVideoName);
        bindTitle(entity, mVideoInstructions);
        loadImage(mCoverImg, elementDatasBean.contentURL);
        bindCornerMark(mCornerMarkView, entity);
        bindVideoState(mCornerStartView, entity);
    }
}
