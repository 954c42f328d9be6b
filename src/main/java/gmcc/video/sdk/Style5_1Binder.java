/*
 * Shows the first element of a group as one large cover card with a title, a background image, a
 * corner mark and a play button. An empty group hides the whole item view. The play button and the
 * cover both call openElement, which passes the stored element list to ElementManager and jumps to
 * the element.
 */
package gmcc.video.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;

/**
 * 栏目样式
 * title
 * img1
 */

public class Style5_1Binder extends SubscribeCallback {
    /**
     * Assigned on every bind and read later by openElement when a click happens.
     */
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList;


    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder baseViewHolder, PHMEntity.GroupsBean item, PHMDataManager manager) {
        super.onBindGroupWithData(fragment, baseViewHolder, item, manager);

        // Stored in the field, so a later click reports the list from the most recent bind.
        elementList = manager.getElements(item.id);
        //数据异常，无法绑定
        if (elementList.size() == 0) {
            // An empty group hides the whole item instead of binding. A group with elements makes
            // it visible again below.
            baseViewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        baseViewHolder.itemView.setVisibility(View.VISIBLE);

        PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean = elementList.get(0);
        // Only the first data entry of the first element is used, for its content image.
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = elementsBean.elementDatas.get(0);

        RelativeLayout fullLayout = baseViewHolder.getView(R.id.home_item_root_group);
        RelativeLayout coverLayout = baseViewHolder.getView(R.id.home_item_style5_1_cover_rl);

        sizeCover(fullLayout, coverLayout);

        ImageView img3 = baseViewHolder.getView(R.id.home_item_single_back_cover_iv);
        ImageView imgView = baseViewHolder.getView(R.id.home_item_single_cover_video);
        TextView titleName = baseViewHolder.getView(R.id.home_item_single_video_name);
        ImageView playView = baseViewHolder.getView(R.id.home_item_single_play_iv);
        CornerMarkView cornerMarkView = baseViewHolder.getView(R.id.corner_mark_type_view);

        // The title is drawn in white.
        bindItemTitleWithKey(elementsBean, titleName, "#ffffff");

        ImageLoader.loadImage(fragment, item.background, img3);
        // The cover image is cropped and loaded with the loading placeholder while it downloads.
        ImageLoader.loadCroppedImage(fragment, elementDatasBean.contentURL, imgView, R.mipmap.glide_loading, 8);
        bindCornerMark(cornerMarkView, elementsBean);
        // Both listeners open the same element, so the play button and the cover behave the same.
        playView.setOnClickListener(v -> {
            openElement(fragment, elementsBean);
        });
        coverLayout.setOnClickListener(v -> {
            openElement(fragment, elementsBean);
        });
        applyGroupColor(baseViewHolder, item);
    }

    /**
     * 跳转
     */
    public void openElement(Fragment fragment, PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean) {
        // Position is always 0 because only the first element is shown.
        String reportInfo = buildItemData(0, elementsBean);
        ElementManager.getInstance().setElementList(elementList);
        ElementManager.getInstance().jumpByElement(fragment, elementsBean, reportInfo, cardInfo.id);
    }

    private void sizeCover(RelativeLayout fullLayout, RelativeLayout coverLayout) {
        // Height is the screen width divided by 1.1029; on a 1080-pixel-wide screen that is 1080 /
        // 1.1029 ≈ 979.2, cast down to 979.
        ViewGroup.LayoutParams fullParams = fullLayout.getLayoutParams();
        fullParams.width = ScreenUtils.getScreenWidth();
        fullParams.height = (int) (ScreenUtils.getScreenWidth() / 1.1029);

        bindViewSize(coverLayout, 1038);
    }

}
