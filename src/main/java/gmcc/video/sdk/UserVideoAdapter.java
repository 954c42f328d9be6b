/*
 * Binds page elements to user-video cards using BaseVideoAdapter's helpers. Each card has a
 * resized cover, the element name, user name and description texts, a user avatar, a corner mark
 * and a video-state badge. All values come from the element and its first elementDatas entry, and
 * an empty elementDatas list throws at the start of bindItem.
 */
package gmcc.video.sdk;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

public class UserVideoAdapter extends BaseVideoAdapter {
    public UserVideoAdapter(Fragment fragment, List<PHMEntity.NavsBean.PageListBean.ElementsBean> items) {
        super(fragment, R.layout.home_item_style15_1_adapter_layout, items);
    }

    @Override
    public void convert(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean item) {
        bindItem(helper, item);
    }

    public void bindItem(BaseViewHolder helper, PHMEntity.NavsBean.PageListBean.ElementsBean data) {
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean d = data.elementDatas.get(0);

        ImageView cover = helper.getView(R.id.home_item_style15_1_cover_image);
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        VideoStateView videoStateView = helper.getView(R.id.corner_state_type_view);
        TextView title = helper.getView(R.id.home_item_style15_1_title_tv);
        ImageView userImage = helper.getView(R.id.home_item_style15_1_user_image_civ);
        TextView userTitle = helper.getView(R.id.home_item_style15_1_user_name_tv);
        TextView userDesc = helper.getView(R.id.home_item_style15_1_user_des_tv);

        // The title is taken directly from ElementManager's name for the first element data
        // instead of going through the shared title binder.
        title.setText(ElementManager.getInstance().getElementName(data.elementDatas.get(0)));

        // The cover is sized before its image load starts, on every bind.
        resizeCover(cover, 1041);
        bindText(data, userTitle);
        bindTitle(data, userDesc);
        // The avatar and the cover are both loaded from the same first-entry contentURL.
        loadImage(userImage, d.contentURL);
        loadImage(cover, d.contentURL);
        // The mark and the state badge are bound last, after text and images, on every bind.
        bindCornerMark(cornerMarkView, data);
        bindVideoState(videoStateView, data);
    }
}
