/*
 * Binds a two-column grid group whose footer view offers "more" and "change batch" actions.
 * onBindGroupWithData reads the group's elements from the data manager, sets the group margins,
 * builds the grid and its adapter, wires the footer view and applies the background. The adapter
 * and footer view are kept in fields so that onDataLoaded can swap the grid contents in place.
 * onDataLoaded is called back by the footer view after a change request, so it depends on a bind
 * having run first.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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

/**
 * 两列网格样式，带更多与换一换
 */
public class MoreGridStyle extends BaseItemHolder implements MoreChangeView.DataCallback {
    /**
     * Created anew on every bind; onDataLoaded replaces its data instead of rebuilding the grid.
     */
    private HomeStyle3Adapter adapter;
    private MoreChangeView moreChangeView;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment, holder, group, dataManager);

        List<PHMEntity.NavsBean.PageListBean.ElementsBean> dataList = dataManager.getElements(group.id);
        LinearLayout rootView = holder.getView(R.id.home_item_root_group);
        //组间间距处理
        applyItemMargins(1036, group.isTopGroup(), rootView);
        //绑定网格
        bindGrid(fragment, holder, dataList, group.extraData.Showmore);
        //绑定换一组TextView
        bindMoreChange(holder, group, dataList, group.getName());
        //设置背景
        applyGroupColor(holder, group);
    }

    private void bindMoreChange(BaseViewHolder holder, PHMEntity.GroupsBean group, List<PHMEntity.NavsBean.PageListBean.ElementsBean> data, String pageTitle) {
        // Missing flags default to "0", so a group without Anotherchange or Showmore config is
        // passed to the footer view as the value "0".
        String anotherChange = TextUtils.isEmpty(group.extraData.Anotherchange) ? "0" : group.extraData.Anotherchange;
        String showMore = TextUtils.isEmpty(group.extraData.Showmore) ? "0" : group.extraData.Showmore;

        moreChangeView = holder.getView(R.id.home_item_more_change_view);
        // Read once at bind time; the log provider below reports this captured label, not whatever
        // text the view shows when it is clicked.
        String moreLabel = moreChangeView.getMoreTv().getText().toString();
        moreChangeView.bindMore(showMore, group.extraData.ChannelID, group.extraData.ShowmoreStyle, pageTitle, new MoreChangeView.LogInfoProvider() {
            @Override
            public ReportInfo getLogExtraInfo() {
                return createItemInfo(new BaseContentAttr(null, moreLabel, null, null));
            }
        });
        // Passes the current element count and this holder as the callback, so a change request
        // ends in onDataLoaded.
        moreChangeView.bindChange(anotherChange, group.extraData.AnotherchangeID, data.size(), 1036, this);
        applyMoreMargin(moreChangeView);
    }

    private void bindGrid(Fragment fragment, BaseViewHolder holder, List<PHMEntity.NavsBean.PageListBean.ElementsBean> data, String showMore) {
        RecyclerView style3Ry = holder.getView(R.id.home_item_style3_1_ry);
        setupGrid(fragment, style3Ry, data, showMore);
    }

    private void setupGrid(Fragment fragment, RecyclerView ry, List<PHMEntity.NavsBean.PageListBean.ElementsBean> data, String showMore) {
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getContext(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ry.setLayoutManager(layoutManager);
        HashMap<String, Integer> margin = new HashMap<>();
        margin.put("top_decoration", ConvertUtils.dp2px(0));
        margin.put("bottom_decoration", ConvertUtils.dp2px(16));
        // 9.0f / 2 gives 4.5 dp on each horizontal side of an item.
        margin.put("left_decoration", ConvertUtils.dp2px(9.0f / 2));
        margin.put("right_decoration", ConvertUtils.dp2px(9.0f / 2));
        addItemDecorations(ry, margin, showMore);

        adapter = new HomeStyle3Adapter(fragment, data);
        ry.setAdapter(adapter);
        // The element list is read from the adapter at click time, so after onDataLoaded swaps the
        // data a click opens the new item. The cast requires that list to be an ArrayList, or it
        // throws ClassCastException.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            String itemTitle = buildItemData(position, (PHMEntity.NavsBean.PageListBean.ElementsBean) baseQuickAdapter.getData().get(position));
            ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) baseQuickAdapter.getData());
            ElementManager.getInstance().jumpByElement(fragment, (PHMEntity.NavsBean.PageListBean.ElementsBean) baseQuickAdapter.getData().get(position), itemTitle, ClickSource.ITEM_CLICK);
        });
    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> dataList) {
        // Replaces the grid contents in place; formatItemKey then tags the result with the change
        // button's current label.
        adapter.setNewData(dataList);
        String changeLabel = moreChangeView.getChangeTv().getText().toString();
        formatItemKey(new BaseContentAttr(null, changeLabel, null, null));
    }
}
