/*
 * Renders a home-page group as a cover card: a background image, an optional title bar and a
 * two-column grid of the group's elements, plus a separately bound "more" button in the title bar.
 * onBindGroupWithData drives the data path. It hides the whole root when the data manager has no
 * elements for the group id; otherwise it calls the title, background and grid helpers in turn and
 * then applyGroupColor. The grid adapter is kept in a field so that onDataLoaded, the
 * MoreChangeView.DataCallback entry, can push a new element list into it. That callback therefore
 * depends on bindCoverGrid having run first.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.CustomGridViewWidget;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.List;

public class CoverGroupRenderer extends SubscribeCallback implements MoreChangeView.DataCallback {
    /**
     * Set only by bindCoverGrid and replaced on every bind, so onDataLoaded updates whichever
     * adapter was created last; it stays null until a bind with a non-empty element list has
     * happened.
     */
    private HomeStyle28Adapter twoColAdapter;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder baseViewHolder, PHMEntity.GroupsBean groupsBean, PHMDataManager phmDataManager) {
        // When PatchProxy.proxy reports the call as supported, a redirected implementation has
        // already handled it and the rest of the method is skipped; each method here opens with
        // the same guard under its own index.
        if(PatchProxy.proxy(new Object[]{fragment,baseViewHolder,groupsBean,phmDataManager}, this, changeQuickRedirect, false, 5718, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, void.class).isSupported) return;
        super.onBindGroupWithData(fragment, baseViewHolder, groupsBean, phmDataManager);
        List elementsList = phmDataManager.getElements(groupsBean.id);
        // A null or empty list takes the else branch and hides the whole group with GONE, so it
        // takes no layout space.
        if (elementsList != null && elementsList.size() != 0) {
            // Only the first name entry is used; with no entries the title is an empty string,
            // which makes bindTitle hide the bar.
            String titleText = groupsBean.name.size() > 0 ? groupsBean.name.get(0).value : "";
            baseViewHolder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
            this.bindTitle(baseViewHolder, groupsBean, titleText);
            this.bindCoverBg(fragment, baseViewHolder, groupsBean);
            this.bindCoverGrid(fragment, baseViewHolder, elementsList);
            this.applyGroupColor(baseViewHolder, groupsBean);
        } else {
            baseViewHolder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
        }
    }
    /**
     * Hides the bar for a null or empty title instead of leaving it as it was, so a reused holder
     * cannot keep a bar shown by an earlier bind.
     */
    private void bindTitle(BaseViewHolder baseViewHolder, PHMEntity.GroupsBean groupsBean, String titleText) {
        if(PatchProxy.proxy(new Object[]{baseViewHolder,groupsBean,titleText}, this, changeQuickRedirect, false, 5719, new Class[]{BaseViewHolder.class, PHMEntity.GroupsBean.class, String.class}, void.class).isSupported) return;
        RelativeLayout titleLayout = baseViewHolder.getView(R.id.home_item_bar_group);
        if (TextUtils.isEmpty(titleText)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            this.bindTitleBar(baseViewHolder, groupsBean, titleText, titleLayout);
        }
    }
    /**
     * Sets the bar back to VISIBLE because an earlier bind of the same holder may have hidden it,
     * then fills the title and a fixed icon resource that does not depend on the group.
     */
    private void bindTitleBar(BaseViewHolder baseViewHolder, PHMEntity.GroupsBean groupsBean, String titleText, RelativeLayout titleLayout) {
        if(PatchProxy.proxy(new Object[]{baseViewHolder,groupsBean,titleText,titleLayout}, this, changeQuickRedirect, false, 5720, new Class[]{BaseViewHolder.class, PHMEntity.GroupsBean.class, String.class, RelativeLayout.class}, void.class).isSupported) return;
        titleLayout.setVisibility(View.VISIBLE);
        baseViewHolder.setText(R.id.home_item_bar_title, titleText);
        ImageView iconView = baseViewHolder.getView(R.id.home_item_bar_icon);
        iconView.setImageResource(R.mipmap.item_back_cover_title_icon);
    }
    /**
     * Loads the group's background into the cover image through the fragment, then passes the same
     * size arguments to ViewSizeManager for both the image and the group container.
     */
    private void bindCoverBg(Fragment fragment, BaseViewHolder baseViewHolder, PHMEntity.GroupsBean groupsBean) {
        if(PatchProxy.proxy(new Object[]{fragment,baseViewHolder,groupsBean}, this, changeQuickRedirect, false, 5721, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class}, void.class).isSupported) return;
        ImageView bgImage = baseViewHolder.getView(R.id.home_item_cover_bg);
        ImageLoader.loadImage(fragment, groupsBean.background, bgImage);
        ViewSizeManager.getInstance().applySize(bgImage, 1022, false, "bg");
        View groupLayout = baseViewHolder.getView(R.id.home_item_cover_group_ll);
        ViewSizeManager.getInstance().applySize(groupLayout, 1022, false, "bg");
    }

    /**
     * Builds a fresh HomeStyle28Adapter on every bind, registers this renderer as its callback and
     * installs it on the grid; the adapter is kept in twoColAdapter for later onDataLoaded calls.
     */
    private void bindCoverGrid(Fragment fragment, BaseViewHolder baseViewHolder, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementsBeans) {
        if(PatchProxy.proxy(new Object[]{fragment,baseViewHolder,elementsBeans}, this, changeQuickRedirect, false, 5722, new Class[]{Fragment.class, BaseViewHolder.class, List.class}, void.class).isSupported) return;
        CustomGridViewWidget gridView = baseViewHolder.getView(R.id.home_item_cover_tow_col_grid);
        twoColAdapter = new HomeStyle28Adapter(fragment, elementsBeans);
        twoColAdapter.setItemClickCallback(this);
        gridView.setAdapter(twoColAdapter);
    }
    /**
     * Binds the title-bar "more" button. It needs no element data, only the group's name and
     * extraData, so extraData must be non-null here.
     */
    @Override
    public void onBindGroup(Fragment fragment, BaseViewHolder baseViewHolder, PHMEntity.GroupsBean groupsBean) {
        if(PatchProxy.proxy(new Object[]{fragment,baseViewHolder,groupsBean}, this, changeQuickRedirect, false, 5723, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class}, void.class).isSupported) return;
        String titleText = groupsBean.name.size() > 0 ? groupsBean.name.get(0).value : "";
        // A null or empty Showmore falls back to "0".
        String showMore = TextUtils.isEmpty(groupsBean.extraData.Showmore) ? "0" : groupsBean.extraData.Showmore;
        TextView moreButton = baseViewHolder.getView(R.id.home_item_bar_more);

        // Only the exact strings "1" to "5" show the button, so "0" or any other value hides it;
        // for example Showmore "3" makes it visible, and that same "3" is later passed to
        // jumpByCategory.
        if (
                !showMore.equals("1") &&
                        !showMore.equals("2") &&
                        !showMore.equals("3") &&
                        !showMore.equals("4") &&
                        !showMore.equals("5")
        ) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
        }

        // The button text is read once at bind time and captured by the listener, so a later
        // change to the text is not seen by this click handler.
        String menuItemKey = moreButton.getText().toString();

        moreButton.setOnClickListener(view -> {
            if(PatchProxy.proxy(new Object[]{menuItemKey,fragment,showMore,groupsBean,titleText,view}, this, changeQuickRedirect, false, 5725, new Class[]{String.class, Fragment.class, String.class, PHMEntity.GroupsBean.class, String.class, View.class}, void.class).isSupported) return;
            // The item key is built from the captured button text, while the card id comes from
            // getCardInfo() at click time rather than at bind time.
            BaseContentAttr contentAttr = new BaseContentAttr(null, menuItemKey, null, null);
            String itemKey = formatItemKey(contentAttr);
            String cardId = getCardInfo().id;
            // The category jump receives the Showmore value as it was when bound, the channel id
            // from extraData, and the group title.
            ElementManager.getInstance().jumpByCategory(
                    fragment.getContext(),
                    showMore,
                    groupsBean.extraData.ChannelID,
                    titleText,
                    itemKey,
                    cardId
            );
        });
    }
    /**
     * Forwards reloaded elements to the grid adapter; it requires bindCoverGrid to have run, since
     * twoColAdapter is null until then.
     */
    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        if(PatchProxy.proxy(new Object[]{elements}, this, changeQuickRedirect, false, 5724, new Class[]{List.class}, void.class).isSupported) return;
        this.twoColAdapter.updateElements(elements);
    }
    /**
     * Read by every PatchProxy guard in this class; while it is null the guards report the call as
     * unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
