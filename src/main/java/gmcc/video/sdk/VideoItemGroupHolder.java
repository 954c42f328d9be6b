/*
 * Shows the first element of a group as a single video card: a sized cover image, a title, a
 * description, a corner mark and a state view. The whole row view is hidden when the element list
 * is empty. Tapping the cover registers the full list with the element manager and jumps to the
 * first element.
 */
package gmcc.video.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;

/**
 * 视频 - 样式码 1042
 */
public class VideoItemGroupHolder extends BaseItemHolder {


    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean group, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment,helper, group,dataManager);

        ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(group.id);
        // 数据为空的处理
        if (elements.size() == 0) {
            // Hides helper.itemView, the whole row, rather than only the root group used by the
            // other holders.
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility is reset because a reused row may have been hidden by an earlier empty bind.
        helper.itemView.setVisibility(View.VISIBLE);
        // Item margins for style 1042 are applied to the root group, with isTopGroup passed along.
        applyItemMargins(1042, group.isTopGroup(), helper.getView(R.id.home_item_root_group));
        // 绑定内容
        bindVideoItems(fragment,helper, elements);
        // 应用分组样式
        applyGroupColor( helper, group);
    }

    /**
     * 加载视频数据
     */
    private void bindVideoItems(Fragment fragment,BaseViewHolder helper, ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> items) {
        // Only the first element is displayed, and its first data entry supplies the cover URL, so
        // elementDatas must not be empty.
        PHMEntity.NavsBean.PageListBean.ElementsBean item = items.get(0);

        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean data = item.elementDatas.get(0);
        // 获取封面视图
        ImageView ivCover = helper.getView(R.id.item_cover_image);

        // 获取其他视图组件
        CornerMarkView cornerView = helper.getView(R.id.corner_mark_type_view);
        VideoStateView stateView = helper.getView(R.id.corner_state_type_view);
        TextView tvName = helper.getView(R.id.item_video_name);
        TextView tvDesc = helper.getView(R.id.item_video_instructions);

        // 根据样式码设置视图尺寸
        bindViewSize(ivCover, 1042);
        // Title and description both come from the element itself rather than from its data entry.
        bindItemTitle(item, tvName);
        bindItemText(item, tvDesc);
        // 加载图片
        loadImage(fragment, ivCover, data.contentURL);
        // 绑定角标
        bindCornerMark(cornerView, item);
        // 绑定状态视图
        bindVideoState(stateView, item);

        // Index 0 matches the single element shown. The whole items list is still registered
        // before the jump.
        ivCover.setOnClickListener(v -> {
            String hiaUrl  = buildItemData(0, item);
            ElementManager.getInstance().setElementList(items);
            ElementManager.getInstance().jumpByElement(fragment, item,hiaUrl,cardInfo.id);
        });

    }

}
