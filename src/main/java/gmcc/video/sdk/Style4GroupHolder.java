/*
 * Binds a group as a horizontally scrolling list with a 9dp gap between items, plus "more" and
 * "change" buttons configured from the group's extra data. The adapter is kept in a field because
 * this holder is handed to MoreChangeView as its data callback, and onDataLoaded swaps the
 * adapter's data when a new batch arrives. Item clicks read from the adapter's current data rather
 * than the original list, so after a change the jump uses the replaced elements. The "more"
 * margins depend on whether any button ended up visible.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.widget.LinearLayout;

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

/**
 * 样式代码:1043
 * 风格4 横向列表组
 *
 */
public class Style4GroupHolder extends BaseItemHolder implements MoreChangeView.DataCallback {
    /**
     * Replaced by setupRecyclerView on every bind. onDataLoaded ignores calls that arrive before
     * the first bind.
     */
    private HomeStyle19Adapter adapter;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean group, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment,helper, group,dataManager);

        ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements =   dataManager.getElements(group.id);

        // 获取根容器
        LinearLayout groupLayout = helper.getView(R.id.home_item_root_group);
        // 应用尺寸和间距
        applyItemMargins(1043, group.isTopGroup(), groupLayout);
        // 绑定内容
        RecyclerView rvHorizontal = helper.getView(R.id.home_item_style4_1_rv);
        // group.extraData is read here without a null check, so this style expects every group to
        // carry extra data.
        setupRecyclerView(fragment,rvHorizontal, elements, group.extraData.Showmore);
        // 绑定换一换和更多
        bindMoreChange(helper, group, elements, group.getName());
        // 应用分组样式
        applyGroupColor(helper, group);
    }

    private void setupRecyclerView(Fragment fragment,RecyclerView rv, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list, String showmore) {
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);

        // 添加装饰器和规则
        HashMap<String, Integer> rules = new HashMap<>();
        // The map gives a 9dp right gap per item. The Showmore flag is passed alongside so that
        // addItemDecorations can account for it.
        rules.put("right_decoration", ConvertUtils.dp2px(9));
        addItemDecorations(rv, rules, showmore);
        // 设置适配器
        adapter = new HomeStyle19Adapter(fragment,list);
        rv.setAdapter(adapter);

        // 绑定点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The element is looked up by position in the adapter's live data, which onDataLoaded
            // may have replaced since binding.
            String itemDataList = buildItemData(position, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position));
            // The cast requires the adapter's data to be an ArrayList.
            ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) adapter.getData());
            ElementManager.getInstance().jumpByElement(fragment, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position),itemDataList,cardInfo.id);
        });
    }

    private void bindMoreChange(BaseViewHolder helper, PHMEntity.GroupsBean group, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String groupName) {
        // Empty change and showmore flags both default to "0" before they reach the view.
        String changeInfo = TextUtils.isEmpty(group.extraData.Anotherchange) ? "0" : group.extraData.Anotherchange;
        String showmoreInfo = TextUtils.isEmpty(group.extraData.Showmore) ? "0" : group.extraData.Showmore;

        MoreChangeView moreChangeView = helper.getView(R.id.home_item_more_change_view);
        // The button's text is captured at bind time. The lambda below uses this value later,
        // whenever the view asks for the "more" info.
        String moreTitle = moreChangeView.getMoreTv().getText().toString();

        moreChangeView.bindMore(showmoreInfo, group.extraData.ChannelID, group.extraData.ShowmoreStyle
                , groupName, () -> {
                    // 以更多按钮文本构建信息
                    return createItemInfo(new BaseContentAttr(null, moreTitle, null, null));
                });

        // The element count, style code 1043 and this holder as the DataCallback are passed, so a
        // change result arrives in onDataLoaded.
        moreChangeView.bindChange(changeInfo, group.extraData.AnotherchangeID, elements.size(), 1043, this);

        // With a visible button, 16dp is used above and below. Otherwise the top margin drops to
        // 0, so the hidden buttons leave no gap.
        if (moreChangeView.isAnyButtonVisible()) {
            moreChangeView.setMoreMargins(ConvertUtils.dp2px(18), ConvertUtils.dp2px(16), ConvertUtils.dp2px(18), ConvertUtils.dp2px(16));
        } else {
            moreChangeView.setMoreMargins(ConvertUtils.dp2px(18), 0, ConvertUtils.dp2px(18), ConvertUtils.dp2px(16));
        }
    }

    /**
     * 实现DataCallback接口
     */
    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> newList) {
        // 更新适配器数据
        if (adapter != null) {
            // Replaces the list shown by the current adapter.
            adapter.setNewData(newList);
        }
    }
}
