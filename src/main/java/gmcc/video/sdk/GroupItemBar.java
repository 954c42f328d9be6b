/*
 * Binds a group title bar made of a background image row and a "more" link. The background row is
 * shown only when the group has a background URL, and that image is loaded through ImageLoader.
 * The link is shown only for Showmore codes "1" to "5". On click, the link passes that code, the
 * group's ChannelID, its first name and a key built from the link's own text to
 * ElementManager.jumpByCategory.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

//表示(组item) 这是一个栏目标题的holder
public class GroupItemBar extends BaseItemHolder {

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean groupsBean, PHMDataManager phmDataManager) {
        super.onBindGroupWithData(fragment, holder, groupsBean, phmDataManager);
        // A group with an empty name list gets an empty string here rather than an index error.
        setGroupBackground(fragment, holder, groupsBean, groupsBean.name.size() > 0 ? groupsBean.name.get(0).value : "");
    }

    @Override
    public void onBindGroup(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean groupsBean) {
        final String categoryName = groupsBean.name.size() > 0 ? groupsBean.name.get(0).value : "";
        // A null or empty Showmore counts as "0", which falls outside "1" to "5" and hides the
        // link. For example, "3" shows it and "6" hides it.
        final String showMore = TextUtils.isEmpty(groupsBean.extraData.Showmore) ? "0" : groupsBean.extraData.Showmore;
        final View moreView = holder.getView(R.id.home_item_bar_more);
        if (showMore.equals("1") || showMore.equals("2") || showMore.equals("3") || showMore.equals("4") || showMore.equals("5")) {
            moreView.setVisibility(View.VISIBLE);
        }else{
            moreView.setVisibility(View.GONE);
        }

        // The listener is attached even when the link is hidden. It reads the label at click time,
        // while showMore and categoryName are fixed at bind time.
        moreView.setOnClickListener(v -> {
            String categoryLabel = ((TextView)moreView).getText().toString();
            BaseContentAttr contentModel = new BaseContentAttr(null, categoryLabel, null, null);
            String containerT = formatItemKey(contentModel);
            ElementManager.getInstance().jumpByCategory(fragment.getContext(), showMore, groupsBean.extraData.ChannelID, categoryName, containerT, getCardInfo().id);
        });
    }

    private void setGroupBackground(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean groupsBean, String categoryName) {
        RelativeLayout groupView = holder.getView(R.id.home_item_bar_group);
        // 背景图片未设置时，隐藏栏目
        if (TextUtils.isEmpty(groupsBean.background)) {
            groupView.setVisibility(View.GONE);
        }else{
            groupView.setVisibility(View.VISIBLE);
            ImageView imageView = holder.getView(R.id.home_item_bar_icon);
            // glide_loading is shown in the icon until the background image arrives.
            ImageLoader.loadImage(fragment, groupsBean.background, imageView, R.mipmap.glide_loading);
        }
    }
}
