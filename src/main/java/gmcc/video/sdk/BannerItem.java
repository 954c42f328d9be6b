/*
 * Binds a banner group row. It takes the group's element list from the data manager and shows the
 * first element's first data entry as a cropped cover over the group background. It also wires the
 * play button to ElementManager navigation. The whole root is hidden when there is nothing to
 * show. The elements field is set on each bind and read again when the play button is clicked, so
 * a click hands over the list from the latest bind.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;

public class BannerItem extends BaseItemHolder {
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean groupEntity,
                                    PHMDataManager callback) {
        super.onBindGroupWithData(fragment, helper, groupEntity, callback);

        elements = callback.getElements(groupEntity.id);
        // A null or empty list hides the root and returns before the cover, title or play views
        // are bound, so no image loads and no listener is set.
        if (null == elements || elements.size() == 0) {
            View buttonViews = helper.getView(R.id.home_item_root_group);
            buttonViews.setVisibility(View.GONE);

            return;
        }

        // 组件获取需要的视图
        ImageView favorImageView = helper.getView(R.id.home_item_banner_back_cover_iv);
        ImageView cornerImageView = helper.getView(R.id.home_item_banner_back_cover_video);
        ImageView playImageView = helper.getView(R.id.home_item_banner_play_iv);
        TextView titleView = helper.getView(R.id.home_item_banner_back_cover_title_tv);

        // 获取元素
        PHMEntity.NavsBean.PageListBean.ElementsBean element = elements.get(0);
        // Only the first data entry of the first element is used; an element with no elementDatas
        // hides the whole root and skips binding.
        if (null == element.elementDatas || element.elementDatas.size() == 0) {
            View buttonViews = helper.getView(R.id.home_item_root_group);
            buttonViews.setVisibility(View.GONE);

            return;
        }
        // Shown again explicitly because an earlier bind of the same holder may have set this root
        // to GONE.
        helper.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elData = element.elementDatas.get(0);

        // 绑定标题
        bindItemTitle(element, titleView);

        ImageLoader.loadImage(fragment, groupEntity.background, favorImageView);
        ImageLoader.loadCroppedImage(fragment, elData.contentURL, cornerImageView, R.mipmap.glide_loading, 4);

        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at click time from index 0 and the element captured here. It is then
                // passed with the card id to jumpByElement, after the full list is stored in
                // ElementManager.
                String itemInfoText = buildItemData(0, element);

                ElementManager.getInstance().setElementList(elements);

                ElementManager.getInstance().jumpByElement(fragment, element, itemInfoText, cardInfo.id);
            }
        });

        CornerMarkView cornerMarkView = helper.getView(R.id.corner_mark_type_view);

        // 处理 corner 逻辑
        String cornerType = ElementManager.getInstance().getSuperScript(element);
        // TextUtils.isEmpty counts both null and an empty string as no corner, which hides the
        // mark.
        if (!TextUtils.isEmpty(cornerType)) {
            cornerMarkView.setCornerType(cornerType);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }

        // 调整高度
        ScreenSizer.getInstance().applySize(cornerImageView, 1013);
        // Runs after applySize so that adjustHeight reads the cover's layout-params height as that
        // call leaves it.
        adjustHeight(helper.getView(R.id.home_item_root_group), cornerImageView);
    }

    // 这个比较特殊,需要动态设置父级的尺寸
    private void adjustHeight(View rootView, View videoView) {
        // Root height is a fixed 164.5 dp plus the cover height. At density 2.0 that is 329 px, so
        // a 400 px cover gives a 729 px root. setLayoutParams is called so the new height takes
        // effect.
        int height = SizeUtils.dp2px(164.5F);

        int height2 = height + videoView.getLayoutParams().height;
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.height = height2;
        rootView.setLayoutParams(params);
    }
}
