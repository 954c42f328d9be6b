/*
 * Binds a group as a horizontal row of covers with a 6dp gap between items, with "more" and
 * "change" buttons configured from extra data. The whole item is hidden when the group has no
 * elements. The adapter and the MoreChangeView are kept in fields because this holder is the
 * view's data callback: onDataLoaded swaps in the new elements and rebuilds the card info from the
 * change button's text. Clicks read from the adapter's current data, so after a change the jump
 * and the registered list use the new batch. Unlike the horizontal style 1043, no item margins or
 * group colour are applied here.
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

/**
 * 垂直封面组 (样式码:1012)
 *
 */
public class VerticalCoverGroupHolder extends BaseItemHolder implements MoreChangeView.DataCallback {
    private HomeStyle19Adapter2 adapter;
    /**
     * Set in bindMoreChange. onDataLoaded reads it without a null check, so it relies on a bind
     * having happened first.
     */
    private MoreChangeView moreChangeView;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder helper, PHMEntity.GroupsBean group, PHMDataManager dataManager) {
        super.onBindGroupWithData(fragment,helper, group,dataManager);

        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(group.id);
        if (elements == null || elements.size() == 0) {
            // 隐藏整个 item
            helper.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        // Restores visibility that an earlier empty bind of a reused view may have set to GONE.
        helper.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        // Uses the first name entry's value, or an empty string when the name list is empty.
        // group.name itself must be non-null.
        String groupName = group.name.size() > 0 ? group.name.get(0).value : "";

        RecyclerView rvHorizontal = helper.getView(R.id.home_item_ver_cover_rv);
        // 绑定数据和样式
        setupRecyclerView(fragment,rvHorizontal, elements, group.extraData.Showmore);
        bindMoreChange(helper, group, elements, groupName);
    }

    private void setupRecyclerView(Fragment fragment,RecyclerView rv, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list, String showmore) {
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);

        // 添加装饰器和规则
        HashMap<String, Integer> rules = new HashMap<>();
        // The map gives a 6dp right gap per item. The Showmore flag goes to addItemDecorations
        // together with it.
        rules.put("right_decoration", ConvertUtils.dp2px(6));
        addItemDecorations(rv, rules, showmore);

        // 设置适配器
        adapter = new HomeStyle19Adapter2(fragment, list);
        rv.setAdapter(adapter);

        // 绑定点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's live data, which a change may have replaced.
            String hiURl = buildItemData(position, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position));
            // The cast requires the adapter's data to be an ArrayList.
            ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) adapter.getData());
            ElementManager.getInstance().jumpByElement(fragment, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position),hiURl,cardInfo.id);

        });

    }

    private void bindMoreChange(BaseViewHolder helper, PHMEntity.GroupsBean group, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String groupName) {
        String changeInfo = TextUtils.isEmpty(group.extraData.Anotherchange) ? "0" : group.extraData.Anotherchange;
        // As with the change flag above, an empty Showmore becomes "0".
        String showmoreInfo =  !TextUtils.isEmpty(group.extraData.Showmore) ? group.extraData.Showmore : "0";

        moreChangeView = helper.getView(R.id.home_item_more_change_view);
        // 获取初始文本作为moreTitle
        String moreTitle = moreChangeView.getMoreTv().getText().toString();

        moreChangeView.bindMore(showmoreInfo, group.extraData.ChannelID, group.extraData.ShowmoreStyle
                , groupName, () -> {
                    // 以更多按钮文本构建信息
                    return createItemInfo(new BaseContentAttr(null, moreTitle, null, null));
                });

        // Registers this holder as the callback together with the current element count and style
        // code 1012.
        moreChangeView.bindChange(changeInfo, group.extraData.AnotherchangeID, elements.size(), 1012, this);
    }

    /**
     * 实现DataCallback接口
     */
    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> newList) {
        // 更新适配器数据
        if (adapter != null) {
            adapter.setNewData(newList);
        }

        // 更新卡片信息
        String changeTitle = moreChangeView.getChangeTv().getText().toString();
        setCardInfo(new BaseContentAttr(null, changeTitle, null, null));

    }
}
