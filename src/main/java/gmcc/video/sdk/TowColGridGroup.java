/*
 * Shows a group as a two-column cover grid with a more/change bar, extending BaseItemHolder and
 * applying no group colours. A bind hides the item for a null or empty element list. Otherwise it
 * shows the item, builds a Style3CoverAdapter over the elements and configures the bar from the
 * group's extraData. When the bar delivers a new batch through onDataLoaded, the adapter's data is
 * replaced and the change label is stored as card info.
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

public class TowColGridGroup extends BaseItemHolder implements MoreChangeView.DataCallback {

    private Style3CoverAdapter gridAdapter;
    private MoreChangeView moreChangeView;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean channel, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, holder, channel, dataManager);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(channel.id);
        if (elements == null || elements.size() == 0) {
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        // An empty name list yields an empty channel name rather than an index error.
        String channelName = channel.name.size() > 0 ? channel.name.get(0).value : "";
        bindGrid(fragment, holder, elements);
        bindMoreChange(holder, channel, elements, channelName);
    }

    private void bindMoreChange(BaseViewHolder helper, PHMEntity.GroupsBean group,
                                List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String channelName) {

        // Blank extraData flags default to "0".
        String change = TextUtils.isEmpty(group.extraData.Anotherchange) ? "0" : group.extraData.Anotherchange;
        String mMore = TextUtils.isEmpty(group.extraData.Showmore) ? "0" : group.extraData.Showmore;
        moreChangeView = helper.getView(R.id.home_item_more_change_view);
        // The more label is copied here, before bindMore runs, so the log provider below reports
        // this bind-time text and not any later text.
        String moretv = moreChangeView.getMoreTv().getText().toString();
        moreChangeView.bindMore(mMore, group.extraData.ChannelID, group.extraData.ShowmoreStyle, channelName, () -> {
            return createItemInfo(new BaseContentAttr(null,moretv,null,null));
        });
        // Same arguments as the other grid groups apart from the constant 1003; this object
        // receives reloaded batches.
        moreChangeView.bindChange(change, group.extraData.AnotherchangeID, elements.size(), 1003, this);

    }

    private void bindGrid(Fragment fragment, BaseViewHolder helper,
                          List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        CustomGridViewWidget grid = helper.getView(R.id.home_item_tow_col_grid);
        gridAdapter = new Style3CoverAdapter(fragment, elements);
        // The adapter reports item events to this object through setCallback.
        gridAdapter.setCallback(this);
        grid.setAdapter(gridAdapter);

    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        // Relies on gridAdapter and moreChangeView from the last non-empty bind, since both are
        // assigned only in the bind helpers.
        gridAdapter.updateData(elements);
        String changetv = moreChangeView.getChangeTv().getText().toString();
        setCardInfo(new BaseContentAttr(null,changetv,null,null));
    }
}
