/*
 * Binds a group that shows one video. It hides the whole group when the data manager has no
 * elements for it. Otherwise it fills the title, background, cropped cover and corner mark from
 * the first element and its first data entry. The play button passes the element list to
 * ElementManager and jumps to that first element.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;

public class SingleVideoItem extends BaseItemHolder {

    /**
     * Kept as a field so the play listener reads the list stored by the latest bind when it is
     * clicked.
     */
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder viewHolder, PHMEntity.GroupsBean groupsEntity, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, viewHolder, groupsEntity, dataManager);
        elements = dataManager.getElements(groupsEntity.id);
        // A null or empty list hides the root and returns before any child view is looked up, so
        // nothing below runs for such a group.
        if (elements == null || elements.size() == 0){
            viewHolder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        viewHolder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        ImageView backCoverIv = viewHolder.getView(R.id.home_item_single_back_cover_iv);
        ImageView coverIv = viewHolder.getView(R.id.home_item_single_cover_video);
        TextView videoName = viewHolder.getView(R.id.home_item_single_video_name);
        ImageView playIv = viewHolder.getView(R.id.home_item_single_play_iv);
        CornerMarkView cornerMarkView = viewHolder.getView(R.id.corner_mark_type_view);
        PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean = elements.get(0);
        // Only the first element is shown. The first element must carry at least one elementDatas
        // entry, whose contentURL becomes the cover.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = elementsBean.elementDatas.get(0);
        bindItemTitle(elementsBean, videoName);
        ImageLoader.loadImage(fragment, groupsEntity.background, backCoverIv);
        ImageLoader.loadCroppedImage(fragment, elementDatasBean.contentURL, coverIv, R.mipmap.glide_loading, 4);
        ViewSizeManager.getInstance().applySize(coverIv, 1005);
        String superscript = ElementManager.getInstance().getSuperScript(elementsBean);
        // Visibility is set in both branches so a reused holder does not keep the corner mark of a
        // group it showed before.
        if (!TextUtils.isEmpty(superscript)){
            cornerMarkView.setCornerType(superscript);
            cornerMarkView.setVisibility(View.VISIBLE);
        }else {
            cornerMarkView.setVisibility(View.GONE);
        }
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is passed because this card always represents the first element of the
                // list.
                String itemData = buildItemData(0 , elementsBean);
                ElementManager.getInstance().setElementList(elements);
                ElementManager.getInstance().jumpByElement(fragment, elementsBean, itemData, cardInfo.id);
            }
        });
        trackCover(viewHolder.itemView);
    }

    /**
     * Applies the same size key as the cover, 1005, to the background view through the
     * four-argument applySize overload.
     */
    private void trackCover(View itemView){
        View video = itemView.findViewById(R.id.home_item_single_back_cover_iv);
        ViewSizeManager.getInstance().applySize(video, 1005, false, "");
    }
}
