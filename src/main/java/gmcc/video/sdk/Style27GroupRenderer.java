/*
 * Renders a group as a full-width cover whose height follows a fixed aspect ratio, with the group
 * background and a horizontal row of elements. onBindGroupWithData first sizes the root, then
 * loads the background into it. It then builds the row through setupNavRecycler with the group's
 * Showmore value and applies the group colour last. Row clicks store the whole element list in
 * ElementManager and jump to the tapped element.
 */
package gmcc.video.sdk;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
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

public class Style27GroupRenderer extends SubscribeCallback {
    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder baseViewHolder, PHMEntity.GroupsBean groupsBean, PHMDataManager phmDataManager) {
        // When PatchProxy.proxy reports the call as supported, a redirected implementation has
        // already run and the rest of the method is skipped; every method here repeats this guard
        // with its own index.
        if(PatchProxy.proxy(new Object[]{fragment,baseViewHolder,groupsBean,phmDataManager}, this, changeQuickRedirect, false, 5714, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, void.class).isSupported) return;
        super.onBindGroupWithData(fragment, baseViewHolder, groupsBean, phmDataManager);
        // The result is held as an ArrayList, which the cast in the row's click handler relies on.
        ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = phmDataManager.getElements(groupsBean.id);
        View rootLayout = baseViewHolder.getView(R.id.home_item_root_group);
        setCoverSize(rootLayout);
        loadGroupBackground(fragment, rootLayout, groupsBean);
        setupNavRecycler(
                fragment,
                baseViewHolder.getView(R.id.home_item_style27_1_rv),
                elements,
                groupsBean.extraData.Showmore
        );
        applyGroupColor(baseViewHolder, groupsBean);
    }

    /**
     * Sets the root to the full screen width and to a height of that width divided by 1.1682,
     * truncated to int; a 1080px screen gives 1080 / 1.1682 ≈ 924.5, so 924px. The LayoutParams
     * object is changed in place, so the root must already have layout params.
     */
    public void setCoverSize(View rootLayout) {
        if(PatchProxy.proxy(new Object[]{rootLayout}, this, changeQuickRedirect, false, 5715, new Class[]{View.class}, void.class).isSupported) return;
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        double ratio = 1.1682;
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() / ratio);
    }

    /**
     * Rebuilt on every bind: a horizontal layout manager, decorations spaced by 9dp converted to
     * pixels under "right_decoration" with showMore, and a new HomeStyle27Adapter over the element
     * list.
     */
    private void setupNavRecycler(Fragment fragment, RecyclerView recyclerView, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elementsList, String showMore) {
        if(PatchProxy.proxy(new Object[]{fragment, recyclerView, elementsList, showMore}, this, changeQuickRedirect, false, 5716, new Class[]{Fragment.class, RecyclerView.class, List.class, String.class}, void.class).isSupported) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        HashMap<String, Integer> params = new HashMap<>();
        params.put("right_decoration", ConvertUtils.dp2px(9f));
        addItemDecorations(recyclerView, params, showMore);
        HomeStyle27Adapter navAdapter = new HomeStyle27Adapter(
                fragment,
                elementsList
        );
        recyclerView.setAdapter(navAdapter);
        // Clicks look up the element by adapter position in the captured list, store the whole
        // list in ElementManager, then jump with a key from the inherited buildItemData and
        // ClickSource.HOME_GROUP.
        navAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener)(adapter, view, position) -> {
            if(PatchProxy.proxy(new Object[]{elementsList, fragment, adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 5717, new Class[]{List.class, Fragment.class, BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) return;
            String itemKey = buildItemData(position, elementsList.get(position));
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
