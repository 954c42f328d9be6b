/*
 * Binds one page element into the style-46 card. bindItem sizes the cover by the element's cover
 * type, using "2" when extraData is missing. It shows a logo when the element has a special
 * content URL, or else lets the name wrap to two lines. It then fills the name and subtitle and
 * loads the cover as a rounded image with a placeholder that matches the cover type, followed by
 * the corner mark and video state. The fragment passed in is kept for ImageLoader.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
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

public class HomeStyle46Adapter extends BaseVideoAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment given to the constructor; ImageLoader.loadRoundedImage uses it for the cover
     * load.
     */
    private Fragment fragment;

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, (PHMEntity.NavsBean.PageListBean.ElementsBean) item);
    }

    public HomeStyle46Adapter(Fragment context, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
        super(context, R.layout.home_item_style46_adapter_layout, list);
        this.fragment = context;
    }

    public void bindItem(BaseViewHolder holder, PHMEntity.NavsBean.PageListBean.ElementsBean entity) {
        // A patch that handles this call skips all of the binding below.
        if (PatchProxy.proxy(new Object[]{holder, entity}, this, changeQuickRedirect, false, 5430, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Entry 0 supplies both the logo URL and the cover URL, so elementDatas must not be empty.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = entity.elementDatas.get(0);
        PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX extraData = entity.extraData;
        ConstraintLayout mConstraintLayout = holder.getView(R.id.item_style46_layout);
        ImageView mCoverImg = holder.getView(R.id.item_bg_img);
        ImageView mLogoImg = holder.getView(R.id.item_vodIcon_ima);
        CornerMarkView mCornerMarkView = holder.getView(R.id.corner_mark_type_view);
        VideoStateView mCornerStartView = holder.getView(R.id.corner_state_type_view);
        TextView mVideoName = holder.getView(R.id.item_title_tv);
        TextView mVideoInstructions = holder.getView(R.id.item_content_tv);
        // With extraData null the cover is sized as type "2". The placeholder check below needs a
        // non-null extraData, so in that case the placeholder stays glide_loading.
        if (extraData == null) {
            loadCover(mCoverImg, 1054, "2");
        } else {
            loadCover(mCoverImg, 1054, extraData.coverType);
        }
        // A non-empty specialContentURL shows and loads the logo. Otherwise the logo is GONE, and
        // the name may use up to two lines with an ellipsis at the end.
        if (!TextUtils.isEmpty(elementDatasBean.specialContentURL)) {
            mLogoImg.setVisibility(View.VISIBLE);
            loadImageDefault(mLogoImg, elementDatasBean.specialContentURL);
        } else {
            mLogoImg.setVisibility(View.GONE);
            mVideoName.setSingleLine(false);
            mVideoName.setMaxLines(2);
            mVideoName.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }
        bindText(entity, mVideoName);
        bindTitle(entity, mVideoInstructions);
        // The default placeholder is horizontal; only a coverType equal to "2" switches it to the
        // vertical one.
        int placeholder = R.mipmap.glide_loading;
        if (extraData != null && extraData.coverType != null && extraData.coverType.equals("2")) {
            placeholder = R.mipmap.glide_loading_vertical;
        }
        // Loads contentURL into the cover with the placeholder chosen above and the corner values
        // 8, 8, 0, 0.
        ImageLoader.loadRoundedImage(fragment, elementDatasBean.contentURL, mCoverImg, placeholder, 8, 8, 0, 0);
        bindCornerMark(mCornerMarkView, entity);
        bindVideoState(mCornerStartView, entity);
    }

    /**
     * Asks ViewSizeManager.computeSpec for the size for sizekey and coverType, with false as the
     * second flag. It copies both width and height into the view's LayoutParams, and
     * setLayoutParams makes the view lay out again with them.
     */
    public void loadCover(ImageView view, int sizekey, String coverType) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(sizekey), coverType}, this, changeQuickRedirect, false, 5431, new Class[]{ImageView.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewSize spec = ViewSizeManager.getInstance().computeSpec(sizekey, false, coverType);
        ViewGroup.LayoutParams pVideoLayoutParams = view.getLayoutParams();
        pVideoLayoutParams.width = spec.getWidth();
        pVideoLayoutParams.height = spec.getHeight();
        view.setLayoutParams(pVideoLayoutParams);
    }
}
