/*
 * Binds page elements as icon tiles in a BaseQuickAdapter, each with a title and a cropped image
 * from the first elementDatas entry. On each bind, setupLayout first sizes the tile from the
 * screen width and the column count given at construction. The scale string switches the icon to
 * FIT_XY only when it equals that name.
 */
package gmcc.video.sdk;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;

import java.util.List;

public class GridIconAdapter extends BaseQuickAdapter<PHMEntity.NavsBean.PageListBean.ElementsBean, BaseViewHolder> {
    private Fragment fragment;
    private int columns;
    /**
     * Only the exact value "FIT_XY" changes the scale type; null or any other value leaves the
     * layout's own setting.
     */
    private String scaleType;
	
    public GridIconAdapter(Fragment fragment, int columns, String scale, List<PHMEntity.NavsBean.PageListBean.ElementsBean> items) {
        super(R.layout.home_item_style2_adapter_layout, items);
        this.columns = columns;
        this.scaleType = scale;
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, item);
    }

    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean data) {
        setupLayout(helper);
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean d = data.elementDatas.get(0);

        ImageView iconView = helper.getView(R.id.item_grid_icon);
        if (scaleType != null && scaleType.equals("FIT_XY")) {
            iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        TextView textView = helper.getView(R.id.item_grid_name);
        SubscribeCallback.bindItemTitle(data, textView);
        ImageLoader.loadCroppedImage(fragment, d.contentURL, iconView, R.mipmap.glide_loading, 4);
    }

    //按列数设置item宽度,超出一屏时多露出半列
    private void setupLayout(BaseViewHolder helper) {
        LinearLayout.LayoutParams p = null;
        // With 4 columns on a 1080 px screen, up to 4 items get 270 px each; with 5 or more, each
        // gets 1080 / 4.5 = 240 px, so half a tile shows at the edge. A columns value of 0 would
        // divide by zero in this branch.
        if (getItemCount() <= columns) {
            p = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / columns, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            p = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth() / (columns + 0.5f)), LinearLayout.LayoutParams.MATCH_PARENT);
        }
        helper.getView(R.id.item_icon_grid_view_ll).setLayoutParams(p);
    }
}
