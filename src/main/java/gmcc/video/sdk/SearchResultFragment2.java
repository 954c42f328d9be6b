/*
 * Shows search results in a grid with pull-to-refresh and paged load-more. A SearchEvent from
 * EventBus picks one of three presenter queries and starts it from the first page. The presenter
 * answers through the SearchResultView callbacks, which replace or append adapter data and reset
 * the refresh and load-more indicators. Refresh and load-more replay the last query, as the first
 * page or the next page, from the fields that onSearch saved. Construction goes through
 * newInstance, whose arguments onCreate turns into the presenter and the column count that
 * initViews uses to build the grid.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.home.phm.bean.UnifyConverEntity;
import gmcc.home.phm.manager.VodType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果页
 */
public class SearchResultFragment2 extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SearchResultView {
    /**
     * Search result list. Searches start from SearchEvent on EventBus. searchType records which
     * kind ran last (0 keyword, 1 subject, 2 filter) so that refresh and load-more repeat it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreate only when arguments are present; every query goes through it.
     */
    private SearchResultPresenter presenter;

    private SearchContentAdapter adapter;

    private String keyword;

    /**
     * Stays -1 until the first accepted SearchEvent, so refresh and load-more request nothing
     * before any search has run.
     */
    private int searchType = -1;

    /**
     * Kept so that refresh and load-more can resend the same three filter values for a filter
     * search.
     */
    private SearchEvent searchEvent;

    /**
     * True between onPause and onResume; onSearch drops events while it is set.
     */
    private boolean paused;

    /**
     * Passed along with subject and filter queries; read from the EXTRA_SUBJECT_ID argument.
     */
    private String subjectId;

    /**
     * Grid column count, read from the extra_item argument and used by setupRecyclerView.
     */
    private int spanCount;

    public static SearchResultFragment2 newInstance(int type, int spanCount,
                                                    String configJson, String subjectId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, spanCount, configJson, subjectId}, null,
                changeQuickRedirect, true, 3938, new Class[]{int.class, int.class, String.class, String.class}, SearchResultFragment2.class);
        if (result.isSupported) {
            return (SearchResultFragment2) result.result;
        }
        // type goes under extra_size and spanCount under extra_item. onCreate reads the same keys
        // back, so the two places must change together.
        SearchResultFragment2 fragment = new SearchResultFragment2();
        Bundle b = new Bundle();
        b.putInt("extra_size", type);
        b.putInt("extra_item", spanCount);
        b.putString("extra_cpid_config", configJson);
        b.putString("EXTRA_SUBJECT_ID", subjectId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3939, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the fragment receives SearchEvent for
        // its whole created lifetime, paused or not; onSearch filters out paused events itself.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("extra_size");
            spanCount = bundle.getInt("extra_item");
            subjectId = bundle.getString("EXTRA_SUBJECT_ID");
            String config = bundle.getString("extra_cpid_config");
            // The presenter gets type, column count and the config JSON. subjectId stays in this
            // fragment and is handed over with each subject or filter query.
            presenter = new SearchResultPresenter(this, type, spanCount, config);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        paused = false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3942, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bindListeners();
        setupRecyclerView();
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3944, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshLayout.setOnRefreshListener(this);
        RefreshLayoutHelper.applyColors(context, refreshLayout);
    }

    private void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3945, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Vertical grid with spanCount columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        // Spacing for DecorationItem: only a 2dp gap below each item, with top, left and right all
        // zero.
        HashMap<String, Integer> itemDecoration = new HashMap<>();
        itemDecoration.put("top_decoration", 0);
        itemDecoration.put("bottom_decoration", DensityUtils.dpToPx(context, 2.0f));
        itemDecoration.put("left_decoration", DensityUtils.dpToPx(context, 0.0f));
        itemDecoration.put("right_decoration", DensityUtils.dpToPx(context, 0.0f));
        recyclerView.addItemDecoration(new DecorationItem(itemDecoration));

        // The adapter starts empty; rows arrive through onItemsLoaded and onItemsAppended.
        List<MediaItemEntity> data = new ArrayList<>();
        adapter = new SearchContentAdapter(context, data);
        adapter.closeLoadAnimation();
        adapter.setOnItemClickListener(this);
        // Binding load-more to recyclerView makes the adapter call onLoadMoreRequested as the user
        // scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        // dpToPx already gives pixels, so applyDimension takes them as PX and keeps them.
        int leftPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                DensityUtils.dpToPx(context, 5.0f),
                context.getResources().getDisplayMetrics()
        );
        int rightPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                DensityUtils.dpToPx(context, 10.0f),
                context.getResources().getDisplayMetrics()
        );
        // Sets horizontal padding of 5dp on the left and 10dp on the right, while top and bottom
        // keep their current values.
        recyclerView.setPadding(leftPadding, recyclerView.getPaddingTop(),
                rightPadding, recyclerView.getPaddingBottom());
    }

    /**
     * Delivered on the main thread, so the handler can touch the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(SearchEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3946, new Class[]{SearchEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // An event that arrives while paused is dropped, not queued, so a hidden page keeps its
        // old results.
        if (paused) {
            return;
        }
        searchEvent = event;
        // A filter search with all three filters empty becomes a subject listing (type 1); if any
        // one filter is set, it runs as a filter (type 2). For example, empty primary and
        // secondary with tertiary "x" gives type 2. The true flag asks for the first page.
        if (event.isFilterSearch()) {
            if (TextUtils.isEmpty(event.getPrimaryFilter()) && TextUtils.isEmpty(event.getSecondaryFilter()) &&
                    TextUtils.isEmpty(event.getTertiaryFilter())) {
                searchType = 1;
                presenter.loadSubject(true, subjectId);
            } else {
                searchType = 2;
                presenter.filter(event.getPrimaryFilter(), event.getSecondaryFilter(), event.getTertiaryFilter(), true, subjectId);
            }
        } else {
            searchType = 0;
            // The keyword is stored so that refresh and load-more reuse it.
            keyword = event.getKeyword();
            presenter.search(keyword, true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 3947, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Rows are MediaItemEntity; a null item ends the click with no report and no jump.
        MediaItemEntity item = (MediaItemEntity) adapter.getItem(position);
        if (item == null) {
            return;
        }
        UnifyConverEntity entity = new UnifyConverEntity();
        if ("VIP".equals(item.getSuperScript())) {
            entity.isVip = true;
        }
        entity.vodID = item.getId();
        entity.name = item.getName();
        entity.vodIntroduct = item.getIntroduce();
        // cover is set only from a non-empty picture; otherwise it keeps the entity's default.
        if (!TextUtils.isEmpty(item.getPicture())) {
            entity.cover = item.getPicture();
        }
        // VR takes precedence: an item with isVRContent "1" and VODType "1" opens as VR, VODType
        // "1" alone opens as a teleplay, and anything else opens as 2D.
        if ("1".equals(item.getIsVRContent())) {
            entity.vodType = VodType.TYPE_VR;
        } else if ("1".equals(item.getVODType())) {
            entity.vodType = VodType.TYPE_TELEPLAY;
        } else {
            entity.vodType = VodType.TYPE_2D;
        }

        // The click is reported with the position in its label, so position 3 gives 首页_搜索_搜索结果页_3.
        // The returned element id is passed along with the jump.
        BaseContentAttr attr = VodConverter.toContentRef(position, entity);
        String elementId = EventReporter.reportContentClick(String.format(
                "首页_搜索_搜索结果页_%d", position), attr, null);
        ElementJumpManager.getInstance().jumpByEntity(getContext(), entity, elementId, null);
    }

    @Override
    public void onItemsLoaded(List<MediaItemEntity> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3948, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the whole list and stops the pull-to-refresh spinner; onItemsAppended is the
        // path that keeps existing rows.
        adapter.setNewData(data);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemsAppended(List<MediaItemEntity> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3949, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Appends a page and marks the load-more request finished so that the next one can fire.
        adapter.addData(data);
        adapter.loadMoreComplete();
    }

    @Override
    public void onEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast("未找到相关数据", 0);
        // Clears the list, stops a pull-to-refresh and turns off load-more.
        adapter.setNewData(null);
        refreshLayout.setRefreshing(false);
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No more pages: shows the end state and turns load-more off, while the rows already shown
        // stay.
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onSearchError(int code, String msg) {
        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 3952, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both indicators are reset because the failed call may have come from either a refresh or
        // a load-more.
        adapter.loadMoreComplete();
        refreshLayout.setRefreshing(false);
        // msg is shown as given; code is not used here.
        showToast(msg, 0);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Repeats the last search from the first page (true). While searchType is still -1,
        // nothing is requested.
        switch (searchType) {
            case 0:
                presenter.search(keyword, true);
                break;
            case 1:
                presenter.loadSubject(true, subjectId);
                break;
            case 2:
                // The filters come from the saved searchEvent, not from new input.
                presenter.filter(searchEvent.getPrimaryFilter(), searchEvent.getSecondaryFilter(), searchEvent.getTertiaryFilter(), true, subjectId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3954, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same dispatch as onRefresh, but with false, which asks the presenter for the next page
        // of the same query.
        switch (searchType) {
            case 0:
                presenter.search(keyword, false);
                break;
            case 1:
                presenter.loadSubject(false, subjectId);
                break;
            case 2:
                presenter.filter(searchEvent.getPrimaryFilter(), searchEvent.getSecondaryFilter(), searchEvent.getTertiaryFilter(), false, subjectId);
                break;
            default:
                break;
        }
    }

}
