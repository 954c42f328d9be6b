/*
 * Binds a group's elements into a three-column CustomGridViewWidget through Style6CoverAdapter and
 * adds a "more"/"change" bar. A null or empty element list hides the group root; otherwise the
 * root is shown again and then the grid and bar are bound. The adapter and moreChangeView fields
 * set during binding are read by onDataLoaded when the change control delivers a new list.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bellarel.basemodel.widget.CustomGridViewWidget;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.List;

/**
 * 3列网格
 */
public class Style6Binder extends BaseItemHolder implements MoreChangeView.DataCallback {

    private Style6CoverAdapter adapter;

    private MoreChangeView moreChangeView;


    @Override
    public void onBindGroupWithData(Fragment rootFragment, BaseViewHolder baseViewHolder, PHMEntity.GroupsBean groupsBean, PHMDataManager manager) {
        super.onBindGroupWithData(rootFragment, baseViewHolder, groupsBean, manager);

        List<PHMEntity.NavsBean.PageListBean.ElementsBean> mElementList = manager.getElements(groupsBean.id);

        // A null or empty list hides the root and skips all binding, so a recycled view shows no
        // stale grid.
        if (mElementList == null || mElementList.size() == 0) {
            baseViewHolder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        baseViewHolder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        // Defaults to an empty string when the group has no names; otherwise it holds the first
        // name entry's value.
        String showmore = "";

        if (groupsBean.name.size() > 0) {
            showmore = groupsBean.name.get(0).value;
        }
        bindGrid(rootFragment, baseViewHolder, mElementList);
        bindMoreChange(baseViewHolder, groupsBean, mElementList, showmore);

    }

    private void bindGrid(Fragment rootFragment, BaseViewHolder root, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList) {
        CustomGridViewWidget gridLayout = root.getView(R.id.home_item_three_col_grid);

        adapter = new Style6CoverAdapter(rootFragment, elementList);
        // The binder itself is handed to the adapter as its callback.
        adapter.setCallback(this);
        gridLayout.setAdapter(adapter);
    }


    private void bindMoreChange(BaseViewHolder root, PHMEntity.GroupsBean groupsBean, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementList, String showmore) {
        // Empty or null flags fall back to "0".
        String anotherchange = TextUtils.isEmpty(groupsBean.extraData.Anotherchange) ? "0" : groupsBean.extraData.Anotherchange;
        String showmoreChange = TextUtils.isEmpty(groupsBean.extraData.Showmore) ? "0" : groupsBean.extraData.Showmore;

        moreChangeView = root.getView(R.id.home_item_more_change_view);
        // The more label's text is captured at bind time for the lambda to use later.
        String moreTitle = moreChangeView.getMoreTv().getText().toString();
        moreChangeView.bindMore(showmoreChange, groupsBean.extraData.ChannelID, groupsBean.extraData.ShowmoreStyle, showmore, ()->{
            return createItemInfo(new GameEntry(null, moreTitle, null, null));
        });

        // Passing this routes changed lists to onDataLoaded.
        moreChangeView.bindChange(anotherchange, groupsBean.extraData.AnotherchangeID, elementList.size(), 1006, this);
    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> changeElementList) {
        // The changed list goes through the adapter's updateData, and the card info is then
        // re-titled with the change label.
        adapter.updateData(changeElementList);

        String changeTitle = moreChangeView.getChangeTv().getText().toString();

        setCardInfo(new GameEntry(null, changeTitle, null, null));

    }

}
