/*
 * Binds one page element into the style-19 item layout. The base class calls convert for each
 * element, and convert hands it to bindItem. bindItem looks up the root, the cover, both corner
 * views and two text views, sizes the root and the cover, then fills the text, image and marks
 * through BaseVideoAdapter helpers. The root width and the cover both use size key 1043. Each
 * method first gives the Robust PatchProxy a chance to run a patch instead of its own body.
 */
package gmcc.video.sdk;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;

import java.util.List;

public class HomeStyle19Adapter extends BaseVideoAdapter {
    /**
     * Patch hook consulted by each PatchProxy.proxy call in this class; while it is null, the
     * original method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, (PHMEntity.NavsBean.PageListBean.ElementsBean) item);
    }

    public HomeStyle19Adapter(Fragment context, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
        super(context, R.layout.home_item_style19_1_adapter_layout, list);
    }

    public void bindItem(BaseViewHolder holder, PHMEntity.NavsBean.PageListBean.ElementsBean entity) {
        // If a loaded patch handles this call, isSupported is true and the original binding is
        // skipped entirely.
        if (PatchProxy.proxy(new Object[]{holder, entity}, this, changeQuickRedirect, false, 5424, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first element data entry feeds the cover image; elementDatas must hold at least
        // one entry or get(0) throws.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = entity.elementDatas.get(0);
        ConstraintLayout mRoot = holder.getView(R.id.home_item_style19_1_root);
        ImageView mCoverImg = holder.getView(R.id.item_cover_image);
        CornerMarkView mCornerMarkView = holder.getView(R.id.corner_mark_type_view);
        VideoStateView mCornerStartView = holder.getView(R.id.corner_state_type_view);
        TextView mVideoName = holder.getView(R.id.item_video_name);
        TextView mVideoInstructions = holder.getView(R.id.item_video_instructions);
        // The root width is set before the cover is sized and any image or text is bound.
        adjustLayoutWidth(mRoot);
        resizeCover(mCoverImg, 1043);
        bindText(entity, mVideoName);
        // The name goes to mVideoName and the subtitle to the instructions view, both through base
        // class helpers.
        bindTitle(entity,mVideoInstructions);
        loadImage(mCoverImg, elementDatasBean.contentURL);
        bindCornerMark(mCornerMarkView, entity);
        bindVideoState(mCornerStartView, entity);
    }

    /**
     * Writes the width that ViewSizeManager computes for key 1043 into the root's existing
     * LayoutParams object; the height keeps whatever the layout gave it.
     */
    private void adjustLayoutWidth(ConstraintLayout mRoot) {

        if (PatchProxy.proxy(new Object[]{mRoot}, this, changeQuickRedirect, false, 5425, new Class[]{ConstraintLayout.class}, Void.TYPE).isSupported) {
            return;
        }

        ViewSize spec = ViewSizeManager.getInstance().computeSize(1043);
        ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
        layoutParams.width = spec.getWidth();
    }
}
