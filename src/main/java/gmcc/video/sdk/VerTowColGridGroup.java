/*
 * Shows a group as a two-column grid with a more/change bar, using a HomeStyle31Adapter on its own
 * grid view. A bind hides the item for a null or empty element list and otherwise shows it. It
 * then fills the grid, wires the bar from the group's extraData and applies the group's colours.
 * When the bar delivers a new batch through onDataLoaded, the grid is updated and the change label
 * is recorded as card info. That callback depends on both fields set during a non-empty bind.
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

public class VerTowColGridGroup extends SubscribeCallback implements MoreChangeView.DataCallback {
    private HomeStyle31Adapter gridAdapter;
    private MoreChangeView moreChangeView;
    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean channel, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, holder, channel, dataManager);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(channel.id);
        if (elements == null || elements.size() == 0) {
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        // Made visible again so that a holder hidden by an earlier empty bind shows its content.
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        // An empty name list gives an empty channel name.
        String channelName = channel.name.size() > 0 ? channel.name.get(0).value : "";
        bindGrid(fragment, holder, elements);
        bindMoreChange(holder, channel, elements, channelName);
        applyGroupColor(holder, channel);
    }

    private void bindMoreChange(BaseViewHolder helper, PHMEntity.GroupsBean group,
                                List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String channelName) {

        // Blank extraData flags default to "0" before reaching the bar.
        String change = TextUtils.isEmpty(group.extraData.Anotherchange) ? "0" : group.extraData.Anotherchange;
        String mMore = TextUtils.isEmpty(group.extraData.Showmore) ? "0" : group.extraData.Showmore;
        MoreChangeView view = helper.getView(R.id.home_item_more_change_view);
        moreChangeView = view;
        moreChangeView.bindMore(mMore, group.extraData.ChannelID, group.extraData.ShowmoreStyle, channelName, () -> {
            // The label is read when the provider runs, so the logged text matches the bar at that
            // moment.
            return createItemInfo(new BaseContentAttr(null,view.getMoreTv().getText().toString(),null,null));
        });
        // The element count and the constant 1025 go to the bar unchanged, and this object gets
        // the reloaded batch.
        moreChangeView.bindChange(change, group.extraData.AnotherchangeID, elements.size(), 1025, this);
    }

    private void bindGrid(Fragment fragment, BaseViewHolder helper,
                          List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        CustomGridViewWidget grid = helper.getView(R.id.home_item_ver_tow_col_grid);
        gridAdapter = new HomeStyle31Adapter(fragment, elements);
        // The adapter forwards item clicks to this object.
        gridAdapter.setItemClickListener(this);
        grid.setAdapter(gridAdapter);
    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        gridAdapter.updateElements(elements);
        setCardInfo(new BaseContentAttr(null,moreChangeView.getChangeTv().getText().toString(),null,null));
    }
}
