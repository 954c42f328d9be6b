/*
 * Binds a single large cover card for a page group. It gets the group's elements, hides the root
 * when there are none, and otherwise shows the first element's first data entry. Base-class
 * helpers apply the margins, the cover size, the image load, the corner mark and the video state.
 * Tapping the cover calls openElement, which hands the stored list to ElementManager and jumps to
 * that element.
 */
package gmcc.video.sdk;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.bellarel.basemodel.widget.mark.VideoStateView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;

public class Style21ItemBinder extends BaseItemHolder {
    /**
     * Reassigned on every bind and read by openElement at tap time.
     */
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean bean, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, helper, bean, dataManager);
        elements=dataManager.getElements(bean.id);
        ConstraintLayout rootView=helper.getView(R.id.home_item_style21_1_root_view);
        // A group without elements is hidden; the first element must have at least one
        // elementDatas entry.
        if (elements == null || elements.isEmpty()) {
            rootView.setVisibility(View.GONE);
            return;
        }
        // Set back to visible because a reused holder may have been hidden by an earlier empty
        // bind.
        rootView.setVisibility(View.VISIBLE);
        PHMEntity.NavsBean.PageListBean.ElementsBean element =elements.get(0);
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean=element.elementDatas.get(0);

        ImageView coverImg=helper.getView(R.id.home_item_style21_1_cover_image);
        CornerMarkView cornerMarkView=helper.getView(R.id.corner_mark_type_view);
        VideoStateView videoStateView=helper.getView(R.id.corner_state_type_view);

        // Margins and cover size use the same layout key, 1045; the margins also depend on whether
        // this is the top group.
        applyItemMargins(1045, bean.isTopGroup(), rootView);
        bindViewSize(coverImg, 1045);
        loadImage(fragment,coverImg,elementDatasBean.contentURL);
        bindCornerMark(cornerMarkView,element);
        bindVideoState(videoStateView,element);
        // The listener captures the first element, so a tap always opens it.
        coverImg.setOnClickListener(v->{
            openElement(fragment,element);

        });

    }


    public void openElement(Fragment fragment, PHMEntity.NavsBean.PageListBean.ElementsBean element) {
        // Position 0 is used because the card only shows the first element.
        String data=buildItemData(0,element);
        ElementManager.getInstance().setElementList(elements);
        ElementManager.getInstance().jumpByElement(fragment,element,data,cardInfo.id);
    }


}
