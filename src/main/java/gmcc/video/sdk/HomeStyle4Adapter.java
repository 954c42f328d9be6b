/*
 * Binds page elements into rows of a BaseQuickAdapter list. The library inflates the layout passed
 * to super and calls convert for each visible row. convert casts the raw item and hands it to
 * bindItem, which sets title, description and optional corner mark, then sizes and loads the
 * cover.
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

public class HomeStyle4Adapter extends BaseQuickAdapter {
    private Fragment fragment ;

    public HomeStyle4Adapter(Fragment fragment , List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
        super( R.layout.home_item_style4_adapter_layout , list);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items arrive as Object because the adapter is raw, so each list entry must be an
        // ElementsBean.
        PHMEntity.NavsBean.PageListBean.ElementsBean position = (PHMEntity.NavsBean.PageListBean.ElementsBean) item;
        bindItem(helper , position );
    }

    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        // The cover URL comes from the first elementDatas entry, so every element needs at least
        // one.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean  data = item.elementDatas.get(0);
        SubscribeCallback.bindItemTitle(item, (TextView) helper.getView(R.id.item_hor_video_name));
        SubscribeCallback.bindItemText(item, (TextView) helper.getView(R.id.item_hor_video_instructions));
        CornerMarkView cornerMark = helper.getView(R.id.corner_mark_type_view);
        String s = ElementManager.getInstance().getSuperScript(item);
        // Both branches set visibility, so a reused row drops an earlier element's mark.
        if (!TextUtils.isEmpty(s)) {
            cornerMark.setCornerType(s);
            cornerMark.setVisibility(View.VISIBLE);
        } else
            cornerMark.setVisibility(View.GONE);
        ViewSizeManager.getInstance().applySize(helper.getView(R.id.item_hor_cover_image), 1004);
        ImageLoader.loadCroppedImage(fragment, data.contentURL, (ImageView) helper.getView(R.id.item_hor_cover_image), R.mipmap.glide_loading, 4);
    }
}
