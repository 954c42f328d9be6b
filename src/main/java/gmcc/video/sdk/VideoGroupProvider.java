/*
 * Binds a home-page group as a horizontally scrolling list of elements with a more/change bar.
 * Binding fetches the group's elements by id, sets margins, gives the recycler a fresh layout
 * manager, decorations and adapter, wires the more/change view, and applies the group's colours.
 * The adapter is kept in a field so onDataLoaded can swap in a new batch; this provider passes
 * itself to bindChange as the callback that delivers that batch. Item clicks store the adapter's
 * current list in the jump manager before jumping to the tapped element.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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

public class VideoGroupProvider extends BaseItemHolder implements MoreChangeView.DataCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter from the latest setupRecycler call; it stays null until the first bind, and until
     * then onDataLoaded does nothing.
     */
    private HomeStyle4Adapter2 recyclerAdapter;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean item
            , PHMDataManager dataManager) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, item, dataManager}, this, changeQuickRedirect, false, 5880, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, item, dataManager);
        final ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(item.id);

        LinearLayout parentView = holder.getView(R.id.home_item_root_group);
        applyItemMargins(1037, item.isTopGroup(), parentView);

        RecyclerView recyclerView = holder.getView(R.id.home_item_style4_1_rv);
        // Showmore is passed raw here and may be empty, unlike in setupMoreChange, where an empty
        // value becomes "0".
        setupRecycler(fragment, recyclerView, elements, item.extraData.Showmore);
        setupMoreChange(holder, item, elements, item.getName());
        applyGroupColor(holder, item);
    }

    private void setupRecycler(Fragment fragment, RecyclerView recyclerView, final List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements
            , String Showmore) {
        if (PatchProxy.proxy(new Object[]{fragment, recyclerView, elements, Showmore}, this, changeQuickRedirect, false, 5881, new Class[]{Fragment.class, RecyclerView.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every bind builds a new layout manager and a new adapter, so a recycled view drops the
        // previous group's adapter, and the field then points at the newest one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        HashMap<String, Integer> args = new HashMap<>();
        // 9 dp of right spacing, converted to pixels for the screen density; addItemDecorations
        // decides how it and Showmore are applied.
        args.put("right_decoration", ConvertUtils.dp2px(9));
        addItemDecorations(recyclerView, args, Showmore);
        recyclerAdapter = new HomeStyle4Adapter2(fragment, elements);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{fragment, adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 5884, new Class[]{Fragment.class, BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
                return;
            }

            // Reads from adapter.getData() rather than the bound elements, so a tap matches any
            // batch that onDataLoaded swapped in later. The cast in the next step requires that
            // data to be an ArrayList.
            String blockInfo = buildItemData(position, (PHMEntity.NavsBean.PageListBean.ElementsBean) adapter.getData().get(position));
            ElementJumpManager.getInstance().setElementList(((ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean>) adapter.getData()));
            ElementJumpManager.getInstance().jumpByElement(fragment, (PHMEntity.NavsBean.PageListBean.ElementsBean) (adapter.getData().get(position)), blockInfo, cardInfo.id);
        });
    }

    private void setupMoreChange(BaseViewHolder holder, PHMEntity.GroupsBean item
            , List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String title) {
        if (PatchProxy.proxy(new Object[]{holder, item, elements, title}, this, changeQuickRedirect, false, 5882, new Class[]{BaseViewHolder.class, PHMEntity.GroupsBean.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty extra-data flags default to "0" before they are passed to the more/change view.
        String anotherChange = TextUtils.isEmpty(item.extraData.Anotherchange) ? "0" : item.extraData.Anotherchange;
        String showMore = TextUtils.isEmpty(item.extraData.Showmore) ? "0" : item.extraData.Showmore;

        MoreChangeView moreChangeView = holder.getView(R.id.home_item_more_change_view);
        // The more label's text is read before bindMore runs and captured by the log provider
        // below, so each report uses the text as it stood at this moment.
        String finalTitle = moreChangeView.getMoreTv().getText().toString();
        moreChangeView.bindMore(showMore, item.extraData.ChannelID, item.extraData.ShowmoreStyle, title, new MoreChangeView.LogInfoProvider() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ReportInfo getLogExtraInfo() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5885, new Class[0], ReportInfo.class);
                if (result.isSupported) {
                    return (ReportInfo) result.result;
                }

                BaseContentAttr contentAttr = new BaseContentAttr(null, finalTitle, null, null);
                return createItemInfo(contentAttr);
            }
        });
        // Passes the size of the bound list and this provider as the DataCallback; a replacement
        // batch comes back through onDataLoaded.
        moreChangeView.bindChange(anotherChange, item.extraData.AnotherchangeID, elements.size(), 1037, this);
        boolean anyButtonVisible = moreChangeView.isAnyButtonVisible();
        // With a visible button the more view gets a 16 dp top margin; otherwise the top margin is
        // 0. The 18 dp sides and 16 dp bottom apply in both cases.
        if (anyButtonVisible) {
            moreChangeView.setMoreMargins(ConvertUtils.dp2px(18), ConvertUtils.dp2px(16)
                    , ConvertUtils.dp2px(18), ConvertUtils.dp2px(16));
        } else {
            moreChangeView.setMoreMargins(ConvertUtils.dp2px(18), 0, ConvertUtils.dp2px(18)
                    , ConvertUtils.dp2px(16));
        }
    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5883, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the adapter from the most recent bind gets the new data; data arriving before any
        // bind is dropped.
        if (recyclerAdapter != null) {
            recyclerAdapter.setNewData(data);
        }
    }
}
