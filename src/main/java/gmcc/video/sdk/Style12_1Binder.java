/*
 * Binds a group as a two-column vertical RecyclerView of video cards. onBindGroupWithData reads
 * the group's elements, loads the background, builds the list with spacing and click handling,
 * wires the MoreChangeView's more and change actions, and then applies the group color. The bind
 * steps store the adapter and the MoreChangeView in fields, and onDataLoaded uses both to replace
 * the list data and record card info, so it requires a bind first. A tap on a card registers the
 * adapter's whole list with ElementManager and then jumps to the tapped element.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Style12_1Binder extends SubscribeCallback implements MoreChangeView.OnChangeListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    private MoreChangeView moreChangeView;
    private VideoCardAdapter2 style12Adapter;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager data) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, group, data}, this, changeQuickRedirect, false, 5559, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, group, data);
        ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = data.getElements(group.id);

        loadGroupBackground(fragment, holder.getView(R.id.home_item_root_group), group);

        // The raw Showmore value goes on to addItemDecorations, before the "0" default that
        // bindMoreChange applies to its own copy.
        bindRecyclerView(fragment, holder, elements, group.extraData.Showmore);

        bindMoreChange(holder, group, elements, group.getName());

        applyGroupColor(holder, group);
    }


    private void bindMoreChange(BaseViewHolder holder, PHMEntity.GroupsBean group,
                                List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String name) {
        if (PatchProxy.proxy(new Object[]{holder, group, elements, name}, this, changeQuickRedirect, false, 5560, new Class[]{BaseViewHolder.class, PHMEntity.GroupsBean.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Blank or null Anotherchange and Showmore values fall back to "0" before they reach
        // bindChange and bindMore.
        String anotherChangeId = TextUtils.isEmpty(group.extraData.Anotherchange) ? "0" : group.extraData.Anotherchange;
        String showmoreId = TextUtils.isEmpty(group.extraData.Showmore) ? "0" : group.extraData.Showmore;
        moreChangeView = holder.getView(R.id.home_item_more_change_view);
        // Captured at bind time; the supplier builds an ItemInfo from this text through a
        // GameEntry only when the more view calls it.
        String moreText = moreChangeView.getMoreTv().getText().toString();
        moreChangeView.bindMore(showmoreId, group.extraData.ChannelID,group.extraData.ShowmoreStyle, name, () -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{moreText}, this, changeQuickRedirect, false, 5564, new Class[]{String.class}, ItemInfo.class);
            if (result.isSupported) {
                return (ItemInfo) result.result;
            }
            GameEntry gameEntry = new GameEntry(null, moreText, null, null);
            return createItemInfo(gameEntry);
        });
        // Passes the current element count and this binder as the listener for the change action;
        // the fixed id differs from the other binders' ids.
        moreChangeView.bindChange(anotherChangeId, group.extraData.AnotherchangeID, elements.size(), 1040, this);

        // Runs after bindMore and bindChange have configured the view whose margin it adjusts.
        applyMoreMargin(moreChangeView);
    }

    private void bindRecyclerView(Fragment fragment, BaseViewHolder holder, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String showmore) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, elements, showmore}, this, changeQuickRedirect, false, 5561, new Class[]{Fragment.class, BaseViewHolder.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only resolves this layout's RecyclerView and delegates all setup to setupRecyclerView.
        RecyclerView rv = holder.getView(R.id.home_item_style12_1_ry);
        setupRecyclerView(fragment, rv, elements, showmore);
    }


    private void setupRecyclerView(Fragment fragment, RecyclerView rv, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String showmore) {
        if (PatchProxy.proxy(new Object[]{fragment, rv, elements, showmore}, this, changeQuickRedirect, false, 5562, new Class[]{Fragment.class, RecyclerView.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Two spans with vertical orientation fill the grid row by row, e.g. five elements give
        // rows of 2, 2 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getContext(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // Spacing in pixels keyed by side: 0 dp top, 20 dp bottom and 4.5 dp left and right,
        // converted with dp2px so it scales with density. The inherited addItemDecorations
        // receives this map together with showmore.
        HashMap<String, Integer> decorations = new HashMap<>();
        decorations.put("top_decoration", ConvertUtils.dp2px(0));
        decorations.put("bottom_decoration", ConvertUtils.dp2px(20));
        decorations.put("left_decoration", ConvertUtils.dp2px(4.5f));
        decorations.put("right_decoration", ConvertUtils.dp2px(4.5f));
        addItemDecorations(rv, decorations, showmore);
        // A new adapter is created on each bind and stored, so onDataLoaded updates the list bound
        // most recently.
        style12Adapter = new VideoCardAdapter2(fragment, elements);
        rv.setAdapter(style12Adapter);

        style12Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 5565, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The tapped element is read from the adapter's current data, so after setNewData
                // the positions refer to the replaced list.
                PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean = (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position);
                String extra = buildItemData(position, elementsBean);
                // The whole list is registered with ElementManager before the jump, and the cast
                // requires the adapter's data to be an ArrayList. cardInfo comes from the
                // inherited state.
                ElementManager.getInstance().setElementList((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) adapter.getData());
                ElementManager.getInstance().jumpByElement(fragment, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position), extra, cardInfo.id);
            }
        });
    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5563, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Swaps the whole list through setNewData, then records card info named after the change
        // button's current text.
        style12Adapter.setNewData(data);
        // 数据更新之后设置埋点
        String s = moreChangeView.getChangeTv().getText().toString();
        GameEntry gameEntry = new GameEntry(null, s, null, null);
        setCardInfo(gameEntry);
    }
}
