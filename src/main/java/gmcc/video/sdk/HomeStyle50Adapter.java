/*
 * Binds one page element into the style-50 card. It shows a title, a corner mark, and three lines
 * from extraData: RPGName, the actor names with a "主演：" prefix, and the introduction. The
 * background comes from extraData.stillsUrl, loaded as a cropped image with the vertical
 * placeholder. No size key is applied and no video state view is bound, unlike most styles.
 */
package gmcc.video.sdk;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;

import java.util.List;

public class HomeStyle50Adapter extends BaseVideoAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment given to the constructor, used by ImageLoader to load the background.
     */
    private Fragment fragment;

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, (PHMEntity.NavsBean.PageListBean.ElementsBean) item);
    }

    public HomeStyle50Adapter(Fragment context, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
        super(context, R.layout.home_item_style50_adapter_layout, list);
        this.fragment = context;
    }

    public void bindItem(BaseViewHolder holder, PHMEntity.NavsBean.PageListBean.ElementsBean entity) {
        // A patch that handles this call replaces the whole binding.
        if (PatchProxy.proxy(new Object[]{holder, entity}, this, changeQuickRedirect, false, 5435, new Class[]{BaseViewHolder.class, PHMEntity.NavsBean.PageListBean.ElementsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // elementDatasBean is read here but not used further in this method.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = entity.elementDatas.get(0);
        // Each text and image below reads extraData directly, so this style expects extraData to
        // be present.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ExtraDataBeanX extraData = entity.extraData;
        ImageView mIvBg = holder.getView(R.id.item_iv_bg);
        TextView mTvTitle = holder.getView(R.id.item_iv_title);
        TextView mTvYear = holder.getView(R.id.item_iv_year);
        TextView mTvActor = holder.getView(R.id.item_iv_actor);
        TextView mTvSynopsis = holder.getView(R.id.item_iv_synopsis);
        CornerMarkView mCornerMarkView = holder.getView(R.id.corner_mark_type_view);
        bindText(entity, mTvTitle);
        bindCornerMark(mCornerMarkView, entity);
        // RPGName goes to the view with id item_iv_year.
        mTvYear.setText(extraData.RPGName);
        mTvActor.setText("主演：" + extraData.actorName);
        mTvSynopsis.setText(extraData.introduce);
        // Loads stillsUrl, not contentURL, into the background with the vertical placeholder and
        // the value 8.
        ImageLoader.loadCroppedImage(fragment, extraData.stillsUrl, mIvBg, R.mipmap.glide_loading_vertical, 8);
    }
}
