/*
 * Binds page elements into cells of a BaseQuickAdapter list. The library inflates the layout given
 * to super and calls convert with a holder and an item for each visible row. convert casts the raw
 * item and passes it to bindItem, which sets the title and the optional corner mark, then sizes
 * and loads the cover.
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

public class HomeStyle32Adapter extends BaseQuickAdapter {

    private Fragment fragment ;

    public HomeStyle32Adapter(Fragment fragment , List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
        super( R.layout.home_item_style32_adapter_layout , list);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The adapter uses a raw type, so items arrive as Object. Every list entry must be an
        // ElementsBean for this cast to work.
        PHMEntity.NavsBean.PageListBean.ElementsBean position = (PHMEntity.NavsBean.PageListBean.ElementsBean) item;
        bindItem(helper , position );
    }

    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item ) {
        // Only the first elementDatas entry is read, for the cover URL.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean  data = item.elementDatas.get(0);
        SubscribeCallback.bindItemTitle(item, (TextView) helper.getView(R.id.item_video_name));
        CornerMarkView  cornerMark = helper.getView(R.id.corner_mark_type_view);
        String s = ElementManager.getInstance().getSuperScript(item);
        if (!TextUtils.isEmpty(s)) {
            cornerMark.setCornerType(s);
            cornerMark.setVisibility(View.VISIBLE);
        } else
            cornerMark.setVisibility(View.GONE);
        // Sizing comes before the image request on every bind, so recycled rows are resized too.
        ViewSizeManager.getInstance().applySize(helper.getView(R.id.item_cover_image), 1026);
        ImageLoader.loadCroppedImage(fragment, data.contentURL, (ImageView) helper.getView(R.id.item_cover_image), R.mipmap.glide_loading, 4);
    }
}
