/*
 * Binds page elements to video cards through BaseVideoAdapter helpers. Each card gets a resized
 * cover, colored title and description texts, the cover image, a corner mark and a video-state
 * badge. Data comes from the element and its first elementDatas entry.
 */
package gmcc.video.sdk;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;

import java.util.List;

public class VideoCardAdapter2 extends BaseVideoAdapter {
    public VideoCardAdapter2(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> items) {
        super(fragment, R.layout.home_item_style12_1_adapter_layout, items);
    }

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, item);
    }

    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean data) {
        // An empty elementDatas list throws before any view is touched.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean d = data.elementDatas.get(0);

        ImageView cover = helper.getView(R.id.item_cover_image);
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        VideoStateView videoStateView = helper.getView(R.id.corner_state_type_view);
        TextView title = helper.getView(R.id.item_video_name);
        TextView desc = helper.getView(R.id.item_video_instructions);

        resizeCover(cover, 1036);
        // Colors are passed as #AARRGGBB strings: the title is opaque white, and "#80ffffff" is
        // white at alpha 0x80, or 128 of 255, about half opacity.
        bindText(data, title, "#ffffff");
        bindTitle(data, desc, "#80ffffff");
        loadImage(cover, d.contentURL);
        bindCornerMark(cornerMarkView, data);
        bindVideoState(videoStateView, data);
    }
}
