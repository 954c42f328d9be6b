/*
 * Shows a group as a horizontally scrolling cover list with a more/change bar. A bind hides the
 * item for a null or empty element list. Otherwise it sets up a horizontal LinearLayoutManager,
 * item decorations and a HomeStyle32Adapter, and the adapter's clicks jump through ElementManager.
 * It then wires the bar and applies the group's colours. When the bar delivers a new batch,
 * onDataLoaded replaces the adapter's data and records the more label as card info.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VerCoverListGroup extends SubscribeCallback implements MoreChangeView.DataCallback {

    private HomeStyle32Adapter coverAdapter;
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
        // The first name entry is the channel name, and an empty list gives an empty string.
        String channelName = channel.name.size() > 0 ? channel.name.get(0).value : "";
        RecyclerView rv = holder.getView(R.id.home_item_ver_cover_rv);
        // Passed raw to the decoration step, unlike bindMoreChange, which turns a blank value into
        // "0".
        String more = channel.extraData.Showmore;
        bindCoverList(fragment, rv, elements,more);
        bindMoreChange(holder, channel, elements, channelName);
        applyGroupColor(holder, channel);
    }


    private void bindCoverList(Fragment fragment, RecyclerView coverList,
                               List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements,String more) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        coverList.setLayoutManager(layoutManager);
        // Decoration settings are keyed by name. The right spacing is 6dp in pixels for the device
        // density, for example 18px at density 3.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("right_decoration", ConvertUtils.dp2px(6));


        addItemDecorations(coverList,params,more);

        coverAdapter = new HomeStyle32Adapter(fragment, elements);
        coverList.setAdapter(coverAdapter);

        // Reads from adapter.getData() instead of the elements argument, so taps after
        // onDataLoaded resolve against the replaced batch.
        coverAdapter.setOnItemClickListener((adapter, view, position) -> {
            String coverInfo = buildItemData(position, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position));
            // The adapter's whole current list is stored with ElementManager before the jump is
            // made.
            ElementManager.getInstance().setElementList((ArrayList) adapter.getData());
            ElementManager.getInstance().jumpByElement(fragment, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position), coverInfo, ClickSource.CLICK_FROM_B);
        });
    }

    private void bindMoreChange(BaseViewHolder helper, PHMEntity.GroupsBean group,
                                List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String channelName) {

        String change = TextUtils.isEmpty(group.extraData.Anotherchange) ? "0" : group.extraData.Anotherchange;
        String mMore = TextUtils.isEmpty(group.extraData.Showmore) ? "0" : group.extraData.Showmore;
        MoreChangeView view = helper.getView(R.id.home_item_more_change_view);
        moreChangeView = view;
        // An anonymous LogInfoProvider in place of a lambda. The label is read each time
        // getLogExtraInfo is called, not at bind time.
        moreChangeView.bindMore(mMore, group.extraData.ChannelID, group.extraData.ShowmoreStyle, channelName, new MoreChangeView.LogInfoProvider() {
            @Override
            public ReportInfo getLogExtraInfo() {
                return createItemInfo(new BaseContentAttr(null,view.getMoreTv().getText().toString(),null,null));
            }
        });
        // The current element count and the constant 1026 pass through unchanged, and this object
        // receives reloaded batches.
        moreChangeView.bindChange(change, group.extraData.AnotherchangeID, elements.size(), 1026, this);
    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        // The null check skips the data swap when no non-empty bind has created the adapter yet.
        if (coverAdapter != null) coverAdapter.setNewData(elements);
        setCardInfo(new BaseContentAttr(null,moreChangeView.getMoreTv().getText().toString(),null,null));
    }
}
