/*
 * Lists the user's collected entries in a pull-to-refresh list that loads more pages on demand,
 * with an edit mode for selecting and deleting entries. Loading goes through a CollectPresenter
 * created in onLazyLoad. Pull-to-refresh, retry and post-update reloads all call loadData, and the
 * presenter reports back through onCollectLoaded, onLoadFinished and onCollectUpdated. Selection
 * state lives on each CollectEntity in the adapter's data, which setAllSelected, getSelectedCount
 * and deleteSelected read and write. The presenter is null until onLazyLoad runs, so the refresh,
 * load-more and delete paths rely on it having run first.
 */
package gmcc.video.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.personal.CollectEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, BaseListFragment.ReloadListener, CollectCallback {
    private CollectAdapter adapter;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Mirrors the adapter's select mode; appendData reads it to clear selections when more rows
     * arrive during editing.
     */
    private boolean editMode = false;
    /**
     * Passed to CollectAdapter when the adapter is constructed.
     */
    private String title = "收藏";
    private CollectPresenter presenter;
    /**
     * Filled by deleteSelected and read later by the confirmation dialog's OK listener; each
     * deleteSelected call replaces it.
     */
    private List<CollectEntity> selectedEntities;
    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initListeners();
        initRecyclerView();
    }

    /* 初始化监听器 */
    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pull-to-refresh calls onRefresh and the base class's reload hook calls againRequest;
        // both end in loadData.
        refreshLayout.setOnRefreshListener(this);
        RefreshStyleHelper.applyColors(context, refreshLayout);
        setOnReLoadDataListener(this);
    }

    /* 初始化RecyclerView */
    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Item spacing in pixels, keyed by side: 18dp below and to the left of each item, and none
        // above or to the right.
        HashMap map = new HashMap();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", Integer.valueOf(DensityUtils.dpToPx(context, 18.0f)));
        map.put("left_decoration", Integer.valueOf(DensityUtils.dpToPx(context, 18.0f)));
        map.put("right_decoration", Integer.valueOf(DensityUtils.dpToPx(context, 0.0f)));
        recyclerView.addItemDecoration(new DecorationItem(map));
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list; rows arrive later through setNewData or addData.
        this.adapter = new CollectAdapter(new ArrayList(), this.title);
        this.adapter.closeLoadAnimation();
        // Reaching the end of the list calls loadMore, which asks the presenter for the next page.
        this.adapter.setOnLoadMoreListener(this::loadMore, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
    }

    /* 显示空视图 */
    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The empty view is inflated without a parent and handed to the adapter, and footers are
        // removed so the end-of-list footer doesn't show alongside it.
        View view = View.inflate(this.context, R.layout.view_empty_data, null);
        this.adapter.setEmptyView(view);
        removeFooters();
    }

    /* 设置编辑模式 */
    public void setEditMode(boolean editMode) {
        // The call is ignored until initRecyclerView has created the adapter.
        if (PatchProxy.proxy(new Object[]{new Byte(editMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4421, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || this.adapter == null) {
            return;
        }
        this.editMode = editMode;
        // Every mode switch clears all selections, so entering or leaving edit mode starts with
        // nothing selected.
        setAllSelected(false);
        this.adapter.setSelectMode(editMode);
        this.adapter.notifyDataSetChanged();
        // Pull-to-refresh stays off while edit mode is on, so a swipe cannot trigger loadData
        // during selection.
        if (editMode) {
            this.refreshLayout.setEnabled(false);
        } else {
            this.refreshLayout.setEnabled(true);
        }
    }

    /* 设置全部项的选中状态 */
    public void setAllSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4422, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || this.adapter == null) {
            return;
        }
        if (this.adapter != null) {
            // Sets the flag on every loaded entity, then redraws once.
            for (int i4 = 0; i4 < this.adapter.getData().size(); i4++) {
                this.adapter.getData().get(i4).setSelected(selected);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    /* 获取数据的数量 */
    public int getDataCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4423, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.adapter == null) {
            return 0;
        }
        return this.adapter.getData().size();
    }

    /* 删除选中的项 */
    public void deleteSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4424, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A fresh list is built on each call from the entities whose isSelected flag is set.
        this.selectedEntities = new ArrayList();

        if(this.adapter != null) {
            for (int i4 = 0; i4 < this.adapter.getData().size(); i4++) {
                if (this.adapter.getData().get(i4).isSelected) {
                    this.selectedEntities.add(this.adapter.getData().get(i4));
                }
            }
        }
        // With nothing selected, a toast asks for at least one selection and no dialog is shown.
        if (this.selectedEntities == null ||this.selectedEntities.size() <= 0) {
            ToastUtils2.INSTANCE.showToastSafely("至少选中一个");
            return;
        }
        // Deletion runs only when the dialog's OK button is pressed; the cancel callback does
        // nothing.
        DialogHelper.getInstance().showCurrencyDialog((AppCompatActivity) this.context, "", "是否确定删除选中收藏记录?", "取消", "确定", new DialogHelper.OkListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void clickOkButtonListener() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4439, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // z4 is true when every loaded entity is selected, for example 10 loaded and 10
                // selected. It is passed with the selection to both deleteCollects and the
                // presenter's setEditMode.
                boolean z4 = CollectFragment.this.adapter.getData().size() == CollectFragment.this.selectedEntities.size();
                CollectFragment.this.presenter.deleteCollects(CollectFragment.this.selectedEntities, z4);
                CollectFragment.this.presenter.setEditMode(z4, CollectFragment.this.selectedEntities);
            }
        }, () -> {});

    }

    /* 获取选中的项数 */
    public int getSelectedCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4425, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i4 = 0;
        // getDataCount returns 0 when there is no adapter, so the loop then doesn't run.
        for (int i5 = 0; i5 < getDataCount(); i5++) {
            if (this.adapter.getData().get(i5).isSelected) {
                i4++;
            }
        }
        // No selection is reported as -1, not 0: 3 selected returns 3, none returns -1.
        return i4 == 0 ? -1 : i4;
    }

    @Override
    public void onLazyLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4426, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is created here, on the first lazy load, with this fragment as its
        // callback.
        this.presenter = new CollectPresenter(this);
        loadData();
    }

    /* 加载数据 */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4427, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the refresh spinner before asking the presenter for the first page;
        // onCollectLoaded or onLoadFinished turns it off.
        setRefreshing(true);
        this.presenter.refresh();
    }

    /* 加载更多数据 */
    private void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.presenter.loadMore();
    }

    /**
     * 刷新数据时触发
     */
    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4429, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadData();
    }

    /**
     * 请求重新加载数据时触发
     */
    @Override
    public void againRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadData();
    }

    @Override
    public void onLoadFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike onCollectLoaded, this path leaves the adapter alone and shows the base class's
        // error state.
        showError(true);
        setRefreshing(false);
    }

    /* 收藏加载完成的回调 */
    @Override
    public void onCollectLoaded(boolean refresh, List<CollectEntity> newData) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), newData}, this, changeQuickRedirect, false, 4432, new Class[]{Boolean.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        setRefreshing(false);

        // There are three cases. An empty first page clears the adapter and shows the empty view.
        // An empty later page marks the end of the list. Otherwise a first page replaces the data
        // and a later page is appended. newData must be non-null, since its size is read first.
        if (newData.size() == 0 && refresh) {
            this.adapter.setNewData(null);
            showEmptyView();
            return;
        }
        if (newData.size() == 0) {
            showNoMoreData();
            return;
        }

        if (refresh) {
            // setNewData replaces all rows, and showContent drops any footer left over from an
            // earlier end-of-list state.
            this.adapter.setNewData(newData);
            showContent();
        } else {
            appendData(newData);
        }

    }

    /* 收藏更新完成的回调 */
    @Override
    public void onCollectUpdated(boolean toEditMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(toEditMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4433, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Posts a play-state event with count 0 and the edit flag through PlaybackEventPoster,
        // then reloads from the first page.
        PlaybackEventPoster.postPlayState(0, toEditMode);
        loadData();
    }

    /* 追加数据 */
    public void appendData(List<CollectEntity> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4434, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // During edit mode, all selections are cleared before the new rows are added.
        // getSelectedCount then returns -1, which is posted with false.
        if (this.editMode) {
            setAllSelected(false);
            PlaybackEventPoster.postPlayState(getSelectedCount(), false);
        }
        this.adapter.addData(list);
        // loadMoreComplete lets the adapter request the next page when the user reaches the end
        // again.
        this.adapter.loadMoreComplete();
    }

    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        removeFooters();
    }

    public void showNoMoreData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passing true hides the adapter's own load-more view, and the custom end footer is added
        // in its place.
        this.adapter.loadMoreEnd(true);
        addLoadEndFooter();
    }

    private void addLoadEndFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any existing footer makes this a no-op, so repeated end-of-list pages add only one
        // footer.
        if (this.adapter.getFooterLayoutCount() > 0) {
            return;
        }
        // Inflated against the RecyclerView's parent for layout params but not attached, since
        // addFooterView attaches it.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_fiveg_footer, (ViewGroup) this.recyclerView.getParent(), false);
        this.adapter.addFooterView(inflate);
    }

    private void removeFooters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.adapter.removeAllFooterView();
    }

}
