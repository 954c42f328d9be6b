/*
 * Binds a title bar for a page group. onBindGroupWithData fills the title, its color and an
 * optional icon and then applies the group color, while onBindGroup configures the "more" button.
 * Both methods take the title from bean.getName(). The more button is shown, with text and color
 * from extraData, only for Showmore codes "1" to "5". Its click formats report data from the
 * button's visible text and jumps by category with the channel ID and that title.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

public class TitleBarBinder extends BaseItemHolder {


    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean bean, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, helper, bean, dataManager);

        bindTitleBar(fragment,helper,bean);
        applyGroupColor(helper, bean);
    }

    @Override
    public void onBindGroup(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean bean) {
        String barName = bean.getName();
        // A missing code counts as "0" and hides the button; the click listener below is attached
        // in every case.
        String showmore = TextUtils.isEmpty(bean.extraData.Showmore) ? "0" : bean.extraData.Showmore;

        //BAR组件更多按钮
        View moreTv = helper.getView(R.id.home_item_bar_more);

        if (showmore.equals("1") || showmore.equals("2") || showmore.equals("3") || showmore.equals("4") || showmore.equals("5")) {
            moreTv.setVisibility(View.VISIBLE);
            // Text and color are set only when the button is shown; a hidden button keeps its old
            // values.
            helper.setText(R.id.home_item_bar_more, bean.extraData.getMoreText());
            helper.setTextColor(R.id.home_item_bar_more, bean.extraData.getMoreTextColor());
        } else {
            moreTv.setVisibility(View.GONE);
        }
        moreTv.setOnClickListener(v -> {
            // The text is read at tap time, so the report matches the text set from getMoreText.
            String moreText = ((TextView) moreTv).getText().toString();
            BaseContentAttr attr = new BaseContentAttr(null, moreText, null, null);
            String barData = formatItemKey(attr);
            ElementManager.getInstance().jumpByCategory(fragment.getContext(), showmore, bean.extraData.ChannelID, barName, barData, getCardInfo().id);
        });
    }


    private void bindTitleBar(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean bean) {

        // The name is not checked, so the bar is never hidden here; the title view simply gets
        // whatever getName returns.
        String barName = bean.getName();
        helper.setText(R.id.home_item_bar_title, barName);
        helper.setTextColor(R.id.home_item_bar_title, bean.extraData.getTitleTextColor());
        //BAR组件icon
        ImageView barIcon = helper.getView(R.id.home_item_bar_icon);
        // The icon is hidden when the group has no background URL; otherwise that URL is loaded
        // into it.
        if (TextUtils.isEmpty(bean.background)) {
            barIcon.setVisibility(View.GONE);
        } else {
            barIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(fragment, bean.background, barIcon, R.mipmap.glide_loading);
        }
    }
}
