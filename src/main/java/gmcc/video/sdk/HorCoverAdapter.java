/*
 * Binds each page element to a single cover image in a BaseQuickAdapter row. It loads the cropped
 * contentURL of the element's first elementDatas entry and then sizes the image view through
 * ViewSizeManager.
 */
package gmcc.video.sdk;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;

import java.util.List;

public class HorCoverAdapter extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {
    private Fragment fragment;
    public HorCoverAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> items) {
        super(R.layout.home_item_style29_adapter_layout, items);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, item);
    }
    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean data) {
        // Only the first element data is read; an empty elementDatas list throws before anything
        // is bound.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean d = data.elementDatas.get(0);
        ImageView name = helper.getView(R.id.item_hor_cover_image);
        ImageLoader.loadCroppedImage(fragment, d.contentURL, name, R.mipmap.glide_loading, 4);
        // Runs on every bind, after the load starts, so recycled rows are resized too.
        ViewSizeManager.getInstance().applySize(helper.getView(R.id.item_hor_cover_image), 1023);
    }
}
