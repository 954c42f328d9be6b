/*
 * Binds calendar elements into list cards. convert hands each row to bindItem, and bindItem does
 * the following. It sizes the card and its image from ViewSizeManager's size for element id 1048.
 * It fills the title from the first element data's name and the subtitle from
 * extraData.elementTitle, then loads the cover image. A corner mark appears only when
 * ElementManager returns a non-empty superscript, and an episode state appears only when extraData
 * carries VideoEpisode.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {

    /**
     * Static hook handed to PatchProxy.proxy in each method that has a patch check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CalendarAdapter(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        super(R.layout.view_recyclerview_calendar, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        // Delegates so the binding logic sits behind a PatchProxy check; convert itself has none.
        bindItem(helper,item);
    }

    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2418, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        ConstraintLayout mLayout = helper.getView(R.id.calendar_list);
        ImageView bgImage = helper.getView(R.id.calendar_bg_img);
        TextView titleTv = helper.getView(R.id.calendar_title_tv);
        TextView contentTv = helper.getView(R.id.calendar_content_tv);
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        VideoStateView videoStateView = helper.getView(R.id.corner_state_type_view);

        // The card and its image use the same size entry, 1048, so both get the same width.
        setLayoutWidth(mLayout);
        setImageSize(bgImage, 1048);

        // Requires elementDatas to hold at least one entry; an empty list makes get(0) throw.
        titleTv.setText(item.elementDatas.get(0).getName());
        contentTv.setText(item.extraData.elementTitle);
        // The vertical loading image is the placeholder while the cover loads.
        ImageLoader.loadImage(mContext,item.elementDatas.get(0).contentURL,bgImage, R.mipmap.glide_loading_vertical);

        String superScript = ElementManager.getInstance().getSuperScript(item);
        // Both branches set visibility, because a recycled holder may still show the previous
        // item's mark.
        if (!TextUtils.isEmpty(superScript)) {
            cornerMarkView.setCornerType(superScript);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }

        bindVideoState(videoStateView, item);
    }

    public void setImageSize(ImageView bgImage, int elementId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bgImage, new Integer(elementId)}, this, changeQuickRedirect, false, 2419, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Width and height both come from the size computed for the given element id, and the
        // params are written back so the image relayouts.
        ViewSize viewSize = ViewSizeManager.getInstance().computeSize(elementId);
        ViewGroup.LayoutParams params = bgImage.getLayoutParams();
        params.width = viewSize.getWidth();
        params.height = viewSize.getHeight();
        bgImage.setLayoutParams(params);
    }

    private void setLayoutWidth(ConstraintLayout mLayout) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{mLayout}, this, changeQuickRedirect, false, 2420, new Class[]{ConstraintLayout.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        ViewSize viewSize = ViewSizeManager.getInstance().computeSize(1048);
        ViewGroup.LayoutParams params = mLayout.getLayoutParams();
        // Only the width changes, and it is written into the existing params object; the height
        // stays as the layout defines it.
        params.width = viewSize.getWidth();
    }

    private void bindVideoState(VideoStateView videoStateView, PHMEntity.NavsBean.PageListBean.ElementsBean data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{videoStateView, data}, this, changeQuickRedirect, false, 2421, new Class[]{VideoStateView.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // A null item or null extraData returns without touching videoStateView.
        if (data == null) {
            return;
        }

        PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX extraDataBean = data.extraData;
        if(extraDataBean == null) {
            return;
        }

        // 有剧集信息时显示剧集状态
        if (!EmptyUtils.isStringEmpty(extraDataBean.VideoEpisode)) {
            // The episode text is passed along with the state type 1.
            videoStateView.showState(extraDataBean.VideoEpisode, 1);
            videoStateView.setVisibility(View.VISIBLE);
        } else {
            videoStateView.setVisibility(View.GONE);
        }
    }
}
