/*
 * Binds one page element into the style-27 item layout. convert forwards each element to bindItem,
 * which sizes the root and the cover with key 1043 and fills the name, cover image, corner mark
 * and video state through BaseVideoAdapter helpers. Unlike the instruction-bearing styles, this
 * layout binds only one text view, with no subtitle. Each method first gives the Robust PatchProxy
 * a chance to run a patch instead of its own body.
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

public class HomeStyle27Adapter extends BaseVideoAdapter {
    /**
     * Patch hook read by each PatchProxy.proxy call here; while it is null, no patch intercepts.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, (PHMEntity.NavsBean.PageListBean.ElementsBean) item);
    }

    public HomeStyle27Adapter(Fragment context, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
        super(context, R.layout.home_item_style27_1_adapter_layout, list);
    }

    public void bindItem(BaseViewHolder holder, PHMEntity.NavsBean.PageListBean.ElementsBean entity) {
        // A supported patch result means a patch did the binding, so the method returns without
        // touching the views.
        if (PatchProxy.proxy(new Object[]{holder, entity}, this, changeQuickRedirect, false, 5426, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only entry 0 of elementDatas is used, for its contentURL; an empty list makes get(0)
        // throw.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = entity.elementDatas.get(0);
        ConstraintLayout mRoot = holder.getView(R.id.home_item_style27_1_root);
        ImageView mCoverImg = holder.getView(R.id.item_cover_image);
        CornerMarkView mCornerMarkView = holder.getView(R.id.corner_mark_type_view);
        VideoStateView mCornerStartView = holder.getView(R.id.corner_state_type_view);
        TextView mVideoName = holder.getView(R.id.item_video_name);
        // Root width first, then the cover size; both use key 1043.
        adjustLayoutWidth(mRoot);
        resizeCover(mCoverImg, 1043);
        bindText(entity, mVideoName);
        loadImage(mCoverImg, elementDatasBean.contentURL);
        bindCornerMark(mCornerMarkView, entity);
        bindVideoState(mCornerStartView, entity);
    }

    /**
     * Sets only the root width, taken from ViewSizeManager for key 1043, by changing the current
     * LayoutParams object in place.
     */
    private void adjustLayoutWidth(ConstraintLayout mRoot) {

        if (PatchProxy.proxy(new Object[]{mRoot}, this, changeQuickRedirect, false, 5427, new Class[]{ConstraintLayout.class}, Void.TYPE).isSupported) {
            return;
        }

        ViewSize spec = ViewSizeManager.getInstance().computeSize(1043);
        ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
        layoutParams.width = spec.getWidth();
    }
}
