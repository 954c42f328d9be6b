/*
 * Binds a full-width cover card. It sizes the root from the screen width and shows the first
 * element's first data entry as the cover over the group background. It adds corner and
 * video-state marks, and opens the element's detail when the cover or play button is tapped.
 * Sizing happens before the empty check, so a hidden card still gets its dimensions. The elements
 * field holds the list from the latest bind, and openDetail reads it at tap time.
 */
package gmcc.video.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;

public class CoverCardItem extends BaseItemHolder {
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean groupEntity,
                                    PHMDataManager callback) {
        super.onBindGroupWithData(fragment, helper, groupEntity, callback);

        elements = callback.getElements(groupEntity.id);
        ConstraintLayout rootView = helper.getView(R.id.home_item_style20_1_root_view);
        ImageView coverImageView = helper.getView(R.id.home_item_style20_1_cover_image);
        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);
        VideoStateView videoStateView = helper.getView(R.id.corner_state_type_view);
        ImageView playImageView = helper.getView(R.id.home_item_style20_1_play_iv);
        TextView containerTitleView = helper.getView(R.id.home_item_style20_1_title_tv);

        // 调整样式
        adjustCardSize(rootView);
        bindViewSize(coverImageView, 1044);

        // 获取元素
        if (elements.isEmpty()) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        PHMEntity.NavsBean.PageListBean.ElementsBean element = elements.get(0);
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elData = element.elementDatas.get(0);

        bindItemTitleWithKey(element, containerTitleView, "#ffffff");

        // 给根布局加上背景
        loadGroupBackground(fragment, rootView, groupEntity);

        // 加载封面
        loadImage(fragment, coverImageView, elData.contentURL);

        // 处理 corner 逻辑
        bindCornerMark(cornerMarkView, element);

        // 处理 state 逻辑
        bindVideoState(videoStateView, element);

        // Both the play button and the cover open the same element, captured from this bind.
        playImageView.setOnClickListener(v -> {
            openDetail(fragment, element);
        });
        coverImageView.setOnClickListener(v -> {
            openDetail(fragment, element);
        });


        applyGroupColor(helper, groupEntity);
    }


    /**
     * Stores the current elements list in ElementManager before jumping. It then passes the
     * element, item data built for index 0 and the card id to jumpByElement.
     */
    public void openDetail(Fragment fragment, PHMEntity.NavsBean.PageListBean.ElementsBean element) {
        String itemInfoText = buildItemData(0, element);

        ElementManager.getInstance().setElementList(elements);

        ElementManager.getInstance().jumpByElement(fragment, element, itemInfoText, cardInfo.id);
    }

    private void adjustCardSize(View rootView) {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Height keeps a width-to-height ratio of 0.8971. A 1080 px screen gives 1080 / 0.8971 ≈
        // 1203.9, which the int cast truncates to 1203.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() / 0.8971);
    }
}
