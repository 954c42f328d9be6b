/*
 * Binds one page element into the style-3 item layout without resizing the root: the cover is
 * sized with key 1036, then the name, subtitle, cover image, corner mark and video state are bound
 * through BaseVideoAdapter helpers. convert forwards each element to bindItem. bindTitle is
 * overridden so that a non-empty extraData.elementTitle takes priority as the subtitle, with its
 * own color. The base class logic is used otherwise. Each method first gives the Robust PatchProxy
 * a chance to run a patch instead of its own body.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.List;

public class HomeStyle3Adapter extends BaseVideoAdapter {
    /**
     * Patch hook checked by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, (PHMEntity.NavsBean.PageListBean.ElementsBean) item);
    }

    public HomeStyle3Adapter(Fragment context, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
        super(context, R.layout.home_item_style3_1_adapter_layout, list);
    }

    public void bindItem(BaseViewHolder holder, PHMEntity.NavsBean.PageListBean.ElementsBean entity) {
        // If a patch reports it handled this call, the original binding does not run.
        if (PatchProxy.proxy(new Object[]{holder, entity}, this, changeQuickRedirect, false, 5428, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cover image comes from the first elementDatas entry only, so at least one entry is
        // required.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = entity.elementDatas.get(0);
        ImageView mCoverImg = holder.getView(R.id.item_cover_image);
        CornerMarkView mCornerMarkView = holder.getView(R.id.corner_mark_type_view);
        VideoStateView mCornerStartView = holder.getView(R.id.corner_state_type_view);
        TextView mVideoName = holder.getView(R.id.item_video_name);
        TextView mVideoInstructions = holder.getView(R.id.item_video_instructions);
        resizeCover(mCoverImg, 1036);
        bindText(entity, mVideoName);
        // bindTitle dispatches to the override below, not straight to the base version.
        bindTitle(entity, mVideoInstructions);
        loadImage(mCoverImg, elementDatasBean.contentURL);
        bindCornerMark(mCornerMarkView, entity);
        bindVideoState(mCornerStartView, entity);
    }

    /**
     * 副标题
     */
    @Override
    public void bindTitle(PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean, TextView view) {
        // A patched bindTitle replaces the whole subtitle logic, including the fallback to super.
        if (PatchProxy.proxy(new Object[]{elementsBean, view}, this, changeQuickRedirect, false, 5429, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike. With extraData null, or with elementTitle
        // null or "", the base class subtitle runs. With elementTitle set, it is shown in the
        // color that PHMDataManager returns for this element, given "#999999" as its second
        // argument.
        if (elementsBean.extraData != null && !TextUtils.isEmpty(elementsBean.extraData.elementTitle)) {
            view.setTextColor(PHMDataManager.getPbsDescriptionColor(elementsBean, "#999999"));
            view.setText(elementsBean.extraData.elementTitle);
        }else {
            super.bindTitle(elementsBean,view);
        }

    }
}
