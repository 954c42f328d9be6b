/*
 * Binds a title bar for a page group in two calls. onBindGroupWithData stores the group's elements
 * and fills the title and icon, and onBindGroup sets up the "more" button. The bar is hidden when
 * the group has no names or its first name value is empty, and the icon shows only when a
 * background URL is set. The more button is visible for Showmore codes "1" through "7". Its click
 * builds report data from the button's current text and asks ElementManager to jump by category.
 * For "6" and "7" it also passes the stored element list and swaps in ChangePageTitle.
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

import java.util.ArrayList;

public class BarGroupBinder extends BaseItemHolder {

    /**
     * Filled in onBindGroupWithData and read by the more-button click for codes "6" and "7", so
     * the jump sees the list from the latest bind.
     */
    ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;


    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean bean, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, helper, bean, dataManager);
        elements = dataManager.getElements(bean.id);
        // Stays empty when the group has no names, and bindBarTitle then hides the bar.
        String barName = "";
        if (bean.name.size() > 0) {
            barName = bean.name.get(0).value;
        }
        bindBarTitle(fragment, helper, bean, barName);

    }

    @Override
    public void onBindGroup(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean bean) {
        // A one-slot array lets the click lambda replace the title, since a captured plain local
        // must be effectively final. With Showmore "6", for example, the jump uses ChangePageTitle
        // instead of the first name.
        final String[] pageTitle = {""};
        if (bean.name.size() > 0) {
            pageTitle[0] = bean.name.get(0).value;
        }

        // A missing code counts as "0", which hides the button; the listener below is still
        // attached either way.
        String showmore = TextUtils.isEmpty(bean.extraData.Showmore) ? "0" : bean.extraData.Showmore;
        //BAR组件更多按钮
        View moreTv = helper.getView(R.id.home_item_bar_more);

        if (showmore.equals("1") || showmore.equals("2") || showmore.equals("3") || showmore.equals("4") || showmore.equals("5") || showmore.equals("6") || showmore.equals("7")) {
            moreTv.setVisibility(View.VISIBLE);
        } else {
            moreTv.setVisibility(View.GONE);
        }
        // The color is applied whether or not the button is visible.
        helper.setTextColor(R.id.home_item_bar_more, bean.extraData.getMoreTextColor());
        moreTv.setOnClickListener(v -> {
            // The text is read at tap time, so the report carries whatever label the view shows
            // then.
            String moreText = ((TextView) moreTv).getText().toString();
            BaseContentAttr attr = new BaseContentAttr(null, moreText, null, null);
            String barData = formatItemKey(attr);
            if (showmore.equals("6") || showmore.equals("7")) {
                pageTitle[0] = bean.extraData.ChangePageTitle;
                ElementManager.getInstance().setElementList(elements);

            }
            ElementManager.getInstance().jumpByCategory(fragment.getContext(), showmore, bean.extraData.ChannelID, pageTitle[0], barData, getCardInfo().id);
        });

    }


    private void bindBarTitle(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean bean, String barName) {

        RelativeLayout barLayout = helper.getView(R.id.home_item_bar_group);
        if (TextUtils.isEmpty(barName)) {
            //BAR组件标题
            barLayout.setVisibility(View.GONE);

        } else {
            fillBar(fragment, helper, bean, barName, barLayout);
        }
    }

    private void fillBar(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean bean, String barName, RelativeLayout barLayout) {
        // Visibility is set back explicitly because a reused holder may have had its bar hidden by
        // an earlier bind.
        barLayout.setVisibility(View.VISIBLE);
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
