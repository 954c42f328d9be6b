/*
 * Binds a group as a titled, rotating flipper. The group's first name and title color go on the
 * header, and an optional background image is loaded behind it. Each element becomes one inflated
 * page in the ViewFlipper, showing the first name of the element's first data entry. Tapping a
 * page registers the whole element list with ElementManager before jumping to that element.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播
 */
public class FlipperBinder extends SubscribeCallback {
    /**
     * Overwritten on every bind, so these refer to the most recently bound group and holder only.
     */
    private List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    private BaseViewHolder holder;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager manager) {
        super.onBindGroupWithData(fragment, holder, group, manager);
        bindContent(fragment, holder, manager.getElements(group.id), group);
    }

    private void bindContent(Fragment fragment, BaseViewHolder holder, List<PHMEntity.NavsBean.PageListBean.ElementsBean> datas, PHMEntity.GroupsBean item) {
        this.holder = holder;
        elements = datas;
        TextView maintitle = holder.getView(R.id.item45_title_txt);
        ImageView maintitle_image = holder.getView(R.id.item45_title_image);
        String groupName = "";
        // A group without names shows an empty title rather than reading a missing first entry.
        if (item.name.size() > 0) {
            groupName = item.name.get(0).value;
        }
        maintitle.setText(groupName);
        maintitle.setTextColor(item.extraData.getTitleTextColor());
        if (!TextUtils.isEmpty(item.background)) {
            ImageLoader.loadCroppedImage(fragment, item.background, maintitle_image, R.mipmap.glide_loading, 8);
        }
        // Earlier children are removed before items are added, so binding a reused holder again
        // shows a single set of pages in the flipper.
        addFlipperItems(fragment, holder, datas);
    }

    private void addFlipperItems(Fragment fragment, BaseViewHolder holder, List<PHMEntity.NavsBean.PageListBean.ElementsBean> datas) {
        ViewFlipper viewFlipper = holder.getView(R.id.item45_view_flipper);
        viewFlipper.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            // Each page is created with its own index and the full list, which its click handler
            // later reuses.
            viewFlipper.addView(createItemView(fragment, i, (ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) datas));
        }

    }

    private View createItemView(Fragment fragment, int position, ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> contents) {
        final PHMEntity.NavsBean.PageListBean.ElementsBean item = contents.get(position);

        // With a null parent the layout root's own layout params are dropped, and the flipper
        // supplies defaults when the view is added.
        View itemView = View.inflate(fragment.getContext(), R.layout.home_item_style45_adapter_layout, null);

        TextView textView = itemView.findViewById(R.id.home_item_maintitle_text);

        String mainName = "";
        // Each element is expected to have at least one data entry; an empty name list falls back
        // to an empty string.
        if (item.elementDatas.get(0).name.size() > 0) {
            mainName = item.elementDatas.get(0).name.get(0).value;
        }
        textView.setText(mainName);
        textView.setTextColor(PHMDataManager.getMaintitleTextColor(item, "#000000"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String itemData = buildItemData(position, item);
                // The full list is set before the jump, so ElementManager holds this page's
                // siblings alongside the chosen element.
                ElementManager.getInstance().setElementList(contents);
                ElementManager.getInstance().jumpByElement(fragment, item, itemData, cardInfo.id);
            }
        });

        return itemView;
    }
}
