/*
 * Renders a group as a horizontally scrolling row of element covers. onBindGroupWithData hides the
 * group root when the data manager has no elements for the group id. Otherwise it shows the root
 * and hands the list and the group's Showmore value to setupHotIconRecycler. That method installs
 * a horizontal LinearLayoutManager, item decorations and a HorCoverAdapter. A tap publishes the
 * whole list to ElementManager and then jumps to the tapped element.
 */
package gmcc.video.sdk;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotIconGroupRenderer extends SubscribeCallback {
    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder baseViewHolder, PHMEntity.GroupsBean groupsBean, PHMDataManager phmDataManager) {
        if(PatchProxy.proxy(new Object[]{fragment,baseViewHolder,groupsBean,phmDataManager}, this, changeQuickRedirect, false, 5726, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, void.class).isSupported) return;
        super.onBindGroupWithData(fragment, baseViewHolder, groupsBean, phmDataManager);
        List elementsList = phmDataManager.getElements(groupsBean.id);
        // A null or empty list hides the root with GONE; a non-empty raw List is passed on as the
        // element list the recycler setup expects.
        if (elementsList != null && elementsList.size() != 0) {
            baseViewHolder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);
            setupHotIconRecycler(fragment, baseViewHolder.getView(R.id.home_no_name_hot_icon_type_rv), elementsList, groupsBean.extraData.Showmore);
        } else {
            baseViewHolder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
        }
    }
    /**
     * Rebuilds the layout manager, decorations and adapter on every call. The 8dp spacing is
     * converted to pixels and passed under "right_decoration", together with showMore, to the
     * inherited addItemDecorations.
     */
    private void setupHotIconRecycler(Fragment fragment, RecyclerView iconGrid, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementsList, String showMore) {
        if(PatchProxy.proxy(new Object[]{fragment,iconGrid,elementsList,showMore}, this, changeQuickRedirect, false, 5727, new Class[]{Fragment.class, RecyclerView.class, List.class, String.class}, void.class).isSupported) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        iconGrid.setLayoutManager(layoutManager);
        HashMap<String, Integer> params = new HashMap<>();
        params.put("right_decoration", ConvertUtils.dp2px(8f));
        addItemDecorations(iconGrid, params, showMore);
        HorCoverAdapter coverAdapter = new HorCoverAdapter(
                fragment,
                elementsList
        );
        iconGrid.setAdapter(coverAdapter);
        // The click position indexes the same list the adapter was built from, so the adapter's
        // data and elementsList must stay in step.
        coverAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            if(PatchProxy.proxy(new Object[]{elementsList, fragment, adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 5728, new Class[]{List.class, Fragment.class, BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) return;
            String itemKey = buildItemData(position, elementsList.get(position));
            // The cast needs getElements to have returned an ArrayList. The full list is stored
            // before the jump, so ElementManager already holds the row's elements when
            // jumpByElement runs.
            ElementManager.getInstance().setElementList((ArrayList) elementsList);
            ElementManager.getInstance().jumpByElement(fragment, elementsList.get(position), itemKey, ClickSource.HOME_GROUP);
        });
    }
    /**
     * Read by the PatchProxy guards in this class; while it is null every guard lets the normal
     * body run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
