/*
 * Shows the current user's purchase records in a list loaded 20 per page, with pull-to-refresh and
 * scroll-triggered load-more. initViews builds the views and the presenter, then setupStatusBar
 * requests page one. The presenter answers through the DataCallback methods: showData replaces the
 * list on a refresh, and showDataWithMore appends later pages. showErrorMessage acts as a switch
 * on four string keys, making one of the loading, error, empty or list views visible. Swipe
 * refresh and load-more are each disabled while the other runs, so two page requests don't
 * overlap.
 */
package gmcc.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellarel.basemodel.base.BaseActivity;

import gmcc.g5.retrofit.entity.svod.MyPayRecordEntity;
import gmcc.video.sdk.DataCallback;
import gmcc.video.sdk.DensityUtils;
import gmcc.video.sdk.PayRecordAdapter;
import gmcc.video.sdk.PayRecordPresenter;
import gmcc.video.sdk.PlayerUtils;
import gmcc.video.sdk.R;
import gmcc.video.sdk.StatusBarHelper;
import gmcc.video.sdk.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class PayListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, DataCallback<MyPayRecordEntity> {

    public static void start(Context context) {
        Intent starter = new Intent(context, PayListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void setStatusBarColor2() {
        StatusBarHelper.setTransparentStatusBar(this,createStatusBarView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_list;
    }

    PayRecordPresenter presenter;
    PayRecordAdapter adapter;
    RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View errorView;
    private View emptyView;
    private View loadingView;
    private ContentLoadingProgressBar progressBar;
    /**
     * Page number of the latest request: 1 after a refresh, incremented before each load-more
     * request.
     */
    private int pageIndex = 1;


    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.swipeLayout);
        errorView = findViewById(R.id.view_error_listdate);
        emptyView = findViewById(R.id.view_null_listdate);
        loadingView = findViewById(R.id.view_loading);
        progressBar = loadingView.findViewById(R.id.home_progress_bar);
        progressBar.getIndeterminateDrawable()
                .setColorFilter(getResources().getColor(R.color.home_pro_bar), PorterDuff.Mode.MULTIPLY);
        // The presenter must exist before setupStatusBar runs below, because loadData returns
        // silently while it is null.
        presenter = new PayRecordPresenter(this);


        // Tapping the error or empty view retries from scratch: the loading view is shown and page
        // one is reloaded.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupStatusBar();
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupStatusBar();
            }
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        adapter = new PayRecordAdapter(getApplication(), new ArrayList<MyPayRecordEntity>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 1 dp gap under every row except the adapter's last position.
                if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = DensityUtils.dpToPx(view.getContext(), 1.0F);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Swipe refresh is disabled during load-more so a refresh can't reset pageIndex
                // mid-request; showDataWithMore re-enables it.
                refreshLayout.setEnabled(false);
                loadMore();
            }
        }, recyclerView);
        setupStatusBar();
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Stops both indicators, because the caller may be ending either a refresh or a load-more.
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    @Override
    public void showErrorMessage(String message) {
        // Each known key shows one view and hides the other three; any other string changes
        // nothing.
        switch (message) {
            case "hui_loading":
                loadingView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
            case "hui_error":
                errorView.setVisibility(View.VISIBLE);
                ((TextView) errorView.findViewById(R.id.error_tips)).setText("加载失败,点击重新加载");
                emptyView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                break;
            case "hui_empty":
                emptyView.setVisibility(View.VISIBLE);
                ((TextView) emptyView.findViewById(R.id.txt_title)).setText("您还没有购买记录");
                refreshLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case "hui_success":
                refreshLayout.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
        }
    }

    public void loadData(boolean isRefresh) {
        if (presenter == null) return;
        // Example: after a refresh pageIndex is 1, and two load-mores then request pages 2 and 3.
        // The counter advances before the request, whatever its outcome.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        // The page size 20 here must match the threshold in showData that decides there are no
        // more pages.
        presenter.loadRecords(PlayerUtils.getUserId(), pageIndex, 20, isRefresh);
    }

    public void setupStatusBar() {
        this.showErrorMessage("hui_loading");
        this.loadData(true);
    }

    @Override
    public void showData(List<MyPayRecordEntity> data) {
        // Footers are cleared first, so repeated refreshes don't stack several "no more" footers.
        adapter.removeAllFooterView();
        adapter.setNewData(data);
        adapter.setEnableLoadMore(true);
        // A short first page means nothing more to fetch. Example: 7 records is below 20, so
        // load-more ends and the footer is added. Exactly 20 keeps load-more on, and the next
        // scroll requests page 2.
        if (data.size() < 20) {
            adapter.loadMoreEnd(true);
            addNoMoreFooter();
        }
        recyclerView.smoothScrollToPosition(0);
        this.hideLoading();
    }

    @Override
    public void showDataWithMore(List<MyPayRecordEntity> data, boolean isMore) {
        // An empty or null page ends load-more, stops the indicators, shows the footer and
        // restores swipe refresh before returning.
        if (ObjectUtils.isEmpty(data)) {
            adapter.loadMoreEnd(true);
            this.hideLoading();
            refreshLayout.setEnabled(true);
            addNoMoreFooter();
            return;
        }
        adapter.addData(data);
        // isMore false marks this page as the last one even though it has items.
        if (!isMore) {
            adapter.loadMoreEnd(true);
            addNoMoreFooter();
        }
        adapter.loadMoreComplete();
        refreshLayout.setEnabled(true);
    }

    private void addNoMoreFooter() {
        View view = getLayoutInflater().inflate(R.layout.item_produc_footer, recyclerView, false);
        final TextView textView = view.findViewById(R.id.text);
        textView.setText("没有更多了");
        adapter.addFooterView(view);
    }

    @Override
    public void showToast(String msg) {

    }

    public void loadMore() {
        this.loadData(false);
    }

    @Override
    public void showErrorCode(String msg, int errorCode) {
        // Only shows the toast and stops the indicators; whichever loading, error, empty or list
        // view is showing stays as it was.
        ToastUtils2.INSTANCE.showToast(msg);
        this.hideLoading();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during a refresh, so no later page gets appended to data that
        // is about to be replaced; showData turns it back on.
        adapter.setEnableLoadMore(false);
        loadData(true);
    }

    @Override
    public void showRefreshing() {

    }

    @Override
    public void hideRefreshing() {

    }
}
