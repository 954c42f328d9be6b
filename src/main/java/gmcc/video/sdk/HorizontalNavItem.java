/*
 * Shows a floor as a horizontally scrolling row of elements with show-more and change-batch
 * controls. onBindGroupWithData hides the floor when the group has no elements; otherwise it
 * builds the row through setupHorizontalList and sets up the MoreChangeView through
 * bindMoreChange. The change control gets this holder as its DataCallback, and onDataLoaded swaps
 * the new batch into the adapter created on the most recent bind.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HorizontalNavItem extends BaseItemHolder implements MoreChangeView.DataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced on every bind; onDataLoaded updates only the latest adapter and does nothing before
     * the first bind.
     */
    private HomeStyle4Adapter adapter;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager phmDataManager) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, group, phmDataManager}, this, changeQuickRedirect, false, 5815, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, group, phmDataManager);
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = phmDataManager.getElements(group.id);
        if (elements == null || elements.size() == 0) {
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
        // The first group name value, or empty, is passed to bindMoreChange as its page_id
        // argument.
        String title = group.name.size() > 0 ? group.name.get(0).value : "";
        // setupHorizontalList receives the raw Showmore value, without the "0" default that
        // bindMoreChange applies.
        setupHorizontalList(fragment, holder.getView(R.id.home_item_hor_rv), elements, group.extraData.Showmore);
        bindMoreChange(holder, group, elements, title);
    }

    private void setupHorizontalList(Fragment fragment, RecyclerView rv, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list, String ShowmoreData) {
        if (PatchProxy.proxy(new Object[]{fragment, rv, list, ShowmoreData}, this, changeQuickRedirect, false, 5816, new Class[]{Fragment.class, RecyclerView.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        // Each item gets a 6dp right offset; addItemDecorations also receives the Showmore flag.
        HashMap<String, Integer> itemOffset = new HashMap<>();
        itemOffset.put("right_decoration", ConvertUtils.dp2px(6));
        addItemDecorations(rv, itemOffset, ShowmoreData);
        this.adapter = new HomeStyle4Adapter(fragment, list);
        rv.setAdapter(this.adapter);
        // Clicks read the element from the adapter's current data, so after onDataLoaded replaces
        // the batch, a clicked position maps to the new element. The whole current list is
        // registered with ElementJumpManager before the jump.
        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{fragment, adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5820, new Class[]{Fragment.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            String data = buildItemData(position, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position));
            ElementJumpManager.getInstance().setElementList((ArrayList) adapter.getData());
            ElementJumpManager.getInstance().jumpByElement(fragment, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position), data, cardInfo.id);
        });
    }

    private void bindMoreChange(BaseViewHolder holder, PHMEntity.GroupsBean group, List<PHMEntity.NavsBean.PageListBean.ElementsBean> list, String page_id) {
        if (PatchProxy.proxy(new Object[]{holder, group, list, page_id}, this, changeQuickRedirect, false, 5817, new Class[]{BaseViewHolder.class, PHMEntity.GroupsBean.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty Anotherchange or Showmore flags default to "0" before they reach the
        // MoreChangeView.
        String AnotherchangeData = TextUtils.isEmpty(group.extraData.Anotherchange) ? "0" : group.extraData.Anotherchange;
        String ShowmoreData = TextUtils.isEmpty(group.extraData.Showmore) ? "0" : group.extraData.Showmore;
        MoreChangeView moreChangeView = holder.getView(R.id.home_item_more_change_view);
        // The more label text is read once at bind time and captured by the report lambda, which
        // wraps it in a BaseContentAttr for the click report.
        String more_name = moreChangeView.getMoreTv().getText().toString();
        moreChangeView.bindMore(ShowmoreData, group.extraData.ChannelID, group.extraData.ShowmoreStyle, page_id, () -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{more_name}, this, changeQuickRedirect, false, 5819, new Class[]{String.class}, ReportInfo.class);
            if (result.isSupported) {
                return (ReportInfo) result.result;
            }
            return createItemInfo(new BaseContentAttr(null, more_name, null, null));
        });
        // The change control gets the current batch size, the value 1004 and this holder as its
        // callback; loaded batches come back through onDataLoaded.
        moreChangeView.bindChange(AnotherchangeData, group.extraData.AnotherchangeID, list.size(), 1004, this);
    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5818, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // setNewData replaces the adapter's list, so the row shows the new batch.
        if (this.adapter != null) {
            this.adapter.setNewData(list);
        }
    }
}
