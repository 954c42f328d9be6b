/*
 * Shows the user's watch history as a paged, date-grouped list with pull-to-refresh and an edit
 * mode for selecting and deleting records. initViews sets up the views, adapter and refresh, then
 * loads page 1 through the presenter. Public methods such as checkEmpty, showRecords,
 * updateLoadMoreState and onLoadFailed apply load results to the list. The page field is reset to
 * 1 before a first-page load and advanced after each shown page, so after a successful load it
 * names the next page to fetch. Selection lives in each item's isSelect flag and in selectedCount,
 * and updateDeleteButton keeps selectedCount and the delete label in step.
 */
package gmcc.g5.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellarel.basemodel.base.BaseActivity;
import com.bellarel.basemodel.widget.BaseBar;
import com.bellarel.basemodel.widget.ErrorView;

import gmcc.g5.retrofit.entity.VideoRecordEntity;
import gmcc.video.sdk.DialogHelper;
import gmcc.video.sdk.EventReporter;
import gmcc.video.sdk.PlayHistoryAdapter;
import gmcc.video.sdk.PlayHistoryPresenter;
import gmcc.video.sdk.PlayerUtils;
import gmcc.video.sdk.R;
import gmcc.video.sdk.RefreshStyleHelper;
import gmcc.video.sdk.StatusBarHelper;
import gmcc.video.sdk.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :观影历史
 */
public class PlayHistoryActivity extends BaseActivity implements View.OnClickListener {
    private PlayHistoryPresenter presenter;
    private ErrorView errorView;
    private RecyclerView recyclerView;

    private PlayHistoryAdapter historyAdapter;

    /**
     * 1-based page number for the next history request; loadFirstPage sets it to 1 and showRecords
     * advances it after a page is shown.
     */
    private int page;

    private String lastEventId;

    /**
     * Set from elapsedRealtime in onResume; onPause reports the difference as the time the page
     * was visible.
     */
    private long resumeTime;

    /**
     * True only during a pull-to-refresh load; it suppresses the loading dialog and makes
     * setupStatusBar stop the spinner instead.
     */
    private boolean refreshing = false;
    private SwipeRefreshLayout refreshLayout;

    private ConstraintLayout editLayout;

    private TextView selectAllView;
    private TextView deleteView;
    private TextView editView;
    private BaseBar baseBar;
    /**
     * Adjusted by one on single toggles and overwritten by updateDeleteButton, so it always
     * matches the number on the delete button.
     */
    private int selectedCount = 0;
    /**
     * True while checkboxes are shown; item taps then toggle selection instead of starting
     * playback.
     */
    private boolean editMode;
    private LinearLayoutManager layoutManager;
    /**
     * Set once updateLoadMoreState reports the end of data; replaceRecords uses it to choose
     * between showing the empty state and reloading.
     */
    private boolean noMoreData = false;

    /**
     * 启动Activity
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PlayHistoryActivity.class);
        LoginEntryActivity.start(context, intent, false, context.getString(R.string.operate_fail));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_history_list;
    }

    @Override
    public void setStatusBarColor2() {
        StatusBarHelper.setTransparentStatusBar(this, this.createStatusBarView());
        baseBar = findViewById(R.id.base_bar);
        baseBar.setRightTitle("编辑");
        baseBar.setRightTitleClickListener(this::onClick);
        editView = baseBar.getRightTitleTv();
        // The tag is the edit-mode switch read by toggleEditMode: "1" means not editing, "0" means
        // editing.
        editView.setTag("1");
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventReporter.reportExposureAt(getPageName(false, 0), SystemClock.elapsedRealtime() - resumeTime, lastEventId);
    }


    @Override
    public void initViews() {
        presenter = new PlayHistoryPresenter(this);
        lastEventId = getIntent().getStringExtra("lastEventId");
        errorView = findViewById(R.id.base_error_group);
        recyclerView = findViewById(R.id.play_history_list);
        editLayout = findViewById(R.id.cl_edit);
        editLayout.setVisibility(View.GONE);
        selectAllView = findViewById(R.id.tv_select);
        deleteView = findViewById(R.id.tv_delete);

        selectAllView.setOnClickListener(this::onClick);
        deleteView.setOnClickListener(this::onClick);


        // Order matters: editView must exist before any toggleEditMode call, and historyAdapter
        // must exist before loadFirstPage uses it.
        setStatusBarColor2();
        initAdapter();
        initRefresh();
        loadFirstPage();

        errorView.setRetryListener(view -> loadFirstPage());
    }

    private void initAdapter() {
        historyAdapter = new PlayHistoryAdapter(new ArrayList<>());

        recyclerView.setAdapter(historyAdapter);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        // Date header rows have a null playid, so their flag is left alone; onItemSelected ignores
        // the tap when the row has no checkbox view.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoRecordEntity item = (VideoRecordEntity) historyAdapter.getItem(position);
            if (editMode) {
                if (item.playid != null) {
                    item.isSelect = !item.isSelect;
                }
                onItemSelected(false, view.findViewById(R.id.cb_delete_select));
            } else {
                VideoPlayerActivity2.launchVod(this, item.playid,
                        null, null);
            }
        });
        // Always requests 20 per page; page is advanced in showRecords, not here.
        historyAdapter.setOnLoadMoreListener(() -> presenter.loadHistory(page, 20), recyclerView);
        // The CheckBox has already toggled itself on a direct click, so onItemSelected is told not
        // to flip it a second time.
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                onItemSelected(true, view);
            }
        });
    }

    /**
     * A row tap flips the checkbox by hand and moves selectedCount by one in the same direction.
     * For example, with three records and two selected, tapping the third makes the count 3 and
     * isAllSelected true, so selectAll recounts from the data.
     */
    private void onItemSelected(boolean fromChildClick, View view) {
        if (view != null && view.getId() == R.id.cb_delete_select) {
            CheckBox checkBox = (CheckBox) view;
            if (!fromChildClick) {
                checkBox.setChecked(!checkBox.isChecked());
            }
            if (checkBox.isChecked()) {
                selectedCount++;

            } else {
                selectedCount--;
            }
            // A count of zero clears every flag, all selected switches the label to cancel-all,
            // and any other count only refreshes the number on the delete button.
            if (selectedCount == 0) {
                cancelSelectAll();
            } else if (isAllSelected()) {
                selectAll();
            } else {
                selectAllView.setText("全选");
                updateDeleteButton(true, selectedCount);
            }
        }
    }

    private void initRefresh() {
        RefreshStyleHelper.applyColors(this, refreshLayout = findViewById(R.id.swiperefreshlayout));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadFirstPage();
            }
        });
    }


    /**
     * 上报埋点时获取页面名称
     *
     * @return 埋点中的页面名称
     */
    private String getPageName(boolean allRecorded, int numberOfPieces) {
        // With allRecorded true the count is appended, e.g. (true, 5) gives "我的_观影历史_更多_5".
        return allRecorded ? ("我的_观影历史_更多_" + numberOfPieces) : "我的_观影历史_更多";
    }

    /**
     * Restarts paging: re-enables load-more and removes the end-of-list footer that an earlier end
     * of data added, then requests page 1.
     */
    private void loadFirstPage() {
        historyAdapter.setEnableLoadMore(true);
        if (historyAdapter.getFooterLayoutCount() != 0) {
            historyAdapter.removeAllFooterView();
        }
        presenter.resetHeaderFlags();
        page = 1;
        // A pull-to-refresh already shows its own spinner, so the dialog is only shown for other
        // loads.
        if (!refreshing) {
            showTipDialog("加载中...");
        }
        presenter.loadHistory(page, 20);
    }

    /**
     * 停止刷新或关闭加载框
     */
    public void setupStatusBar() {
        // Ends whichever loading indicator the current load started, and clears refreshing for the
        // next load.
        if (!refreshing) {
            dismissDialog();
        } else {
            refreshLayout.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        dismissDialog();
    }

    /**
     * 全部历史已清空
     */
    public void onHistoryCleared() {
        // Empties the adapter, swaps the list for the error view showing the empty message, and
        // flips edit mode through showEmpty.
        historyAdapter.setNewData(new ArrayList<>());
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        showEmpty();
    }

    /**
     * 加载失败
     */
    public void onLoadFailed() {
        setupStatusBar();
        // A failed first page replaces the list with the retryable error view; a failed later page
        // keeps the rows and marks the load-more footer as failed.
        if (page == 1) {
            recyclerView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.showError();
        } else {
            historyAdapter.loadMoreFail();
        }
    }

    /**
     * 显示数据
     *
     * @param entities 观影历史列表
     */
    public void showRecords(List<VideoRecordEntity> entities) {
        final String currentDate = PlayerUtils.getCurrentDate();
        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // The presenter groups records by date relative to today before they reach the adapter.
        List<VideoRecordEntity> datas = presenter.groupByDate(entities, currentDate);
        if (page == 1) {
            historyAdapter.replaceData(datas);
        } else {
            historyAdapter.addData(datas);
        }
        // Example: the first response replaces the data while page is 1 and then sets page to 2,
        // so the next load-more requests page 2.
        page++;
        // New rows arrive unselected, so the selection UI is reset to match.
        cancelSelectAll();
    }

    /**
     * 检查列表是否为空
     *
     * @param entities 数据
     * @return 是否为空
     */
    public boolean checkEmpty(List<VideoRecordEntity> entities) {
        // Returns true for null or empty input. On the first page it shows the empty message and
        // hides the edit button; on later pages it adds the end footer once and stops load-more,
        // leaving the existing rows editable.
        if (entities == null || entities.size() == 0) {
            if (page == 1) {
                showToast2("暂无历史观影记录");
                errorView.showMessage("暂无历史观影记录");
                baseBar.getRightTitleTv().setVisibility(View.GONE);
            } else {
                if (historyAdapter.getFooterLayoutCount() == 0) {
                    historyAdapter.addFooterView(getLayoutInflater().inflate(R.layout.item_fiveg_footer, null));
                }
                historyAdapter.setEnableLoadMore(false);
                baseBar.getRightTitleTv().setVisibility(View.VISIBLE);
            }
            return true;
        } else {
            baseBar.getRightTitleTv().setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * 更新加载更多的状态
     *
     * @param noMoreData 是否没有更多数据
     */
    public void updateLoadMoreState(boolean noMoreData) {
        if (noMoreData) {
            historyAdapter.setEnableLoadMore(false);
            this.noMoreData = noMoreData;
            // The footer check keeps repeated calls from stacking more than one end-of-list
            // footer.
            if (historyAdapter.getFooterLayoutCount() == 0) {
                historyAdapter.addFooterView(getLayoutInflater().inflate(R.layout.item_fiveg_footer, null));
            }
        } else {
            historyAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.base_bar_title_right) {
            toggleEditMode();
        } else if (view.getId() == R.id.tv_select) {
            onSelectAllClick();
        } else if (view.getId() == R.id.tv_delete) {
            onDeleteClick();
        }
    }

    private void onDeleteClick() {
        // Nothing selected: only a toast is shown and no confirmation dialog opens.
        if (selectedCount == 0) {
            ToastUtils2.INSTANCE.showToastSafely("至少选中一个");
            return;
        }

        DialogHelper.getInstance().showCurrencyDialog(this, "",
                "是否确定删除选中历史记录？", "取消", "确定", new DialogHelper.OkListener() {
                    @Override
                    public void clickOkButtonListener() {
                        // When every record is selected the whole history is cleared; otherwise
                        // the full adapter data, with its isSelect flags, goes to deleteRecords.
                        if (isAllSelected()) {
                            presenter.clearHistory();
                        } else {
                            presenter.deleteRecords(historyAdapter.getData());
                        }
                    }
                }, null);
    }

    /**
     * 替换数据
     */
    public void replaceRecords(List<VideoRecordEntity> list) {
        // toggleEditMode flips the mode rather than forcing it off.
        toggleEditMode();
        if (historyAdapter.getFooterLayoutCount() != 0) {
            historyAdapter.removeAllFooterView();
        }
        String heardItem = null;
        // 移除后面没有记录的日期标题项（playid 为空）
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).playid == null && i + 1 == list.size()) {
                list.remove(i);
                // Stepping i back makes the loop's i++ land on the same index, which now holds the
                // next item or is past the end.
                i--;
                continue;
            }
            if (list.get(i).playid != null) {
                heardItem = list.get(i).playid;
                continue;
            }
            if (i + 1 < list.size() && list.get(i + 1).playid == null) {
                list.remove(i);
                i--;
            } else {
                heardItem = list.get(i).playid;
            }
        }
        // Assumes the surviving rows still cover the pages loaded so far; page already points at
        // the next page to fetch.
        // Once everything is deleted, the list shows empty if the server has no more data, and
        // otherwise reloads from page 1.
        if (list.size() == 0 && noMoreData) {
            showEmpty();
        } else if (!noMoreData && list.size() == 0) {
            loadFirstPage();
        } else {
            // The check uses the adapter's item count from before setNewData at the end. Example:
            // with 12 items and row 8 as the last visible one, 8 >= 7 triggers a load of the next
            // page to refill the list.
            if (layoutManager.findLastVisibleItemPosition() >= (historyAdapter.getItemCount() - 5)) {
                presenter.loadHistory(page, 20);
            }
        }
        historyAdapter.setNewData(list);

    }

    /**
     * Shows the empty message, hides the edit button, and flips edit mode.
     */
    public void showEmpty() {
        errorView.showMessage("暂无历史观影记录");
        baseBar.getRightTitleTv().setVisibility(View.GONE);
        toggleEditMode();
    }

    /**
     * Overwrites selectedCount. When enabled with a count above zero the label turns blue with the
     * count, e.g. "删除 (3)"; otherwise it turns grey and plain.
     */
    private void updateDeleteButton(boolean enable, int selectCount) {
        selectedCount = selectCount;
        if (enable && selectCount > 0) {
            deleteView.setTextColor(Color.parseColor("#1B82EB"));
            String text = "删除 (" + selectCount + ")";
            deleteView.setText(text);
        } else {
            deleteView.setText("删除");
            deleteView.setTextColor(Color.parseColor("#80333333"));
        }

    }


    /**
     * The toggle direction is taken from the current item flags, not from the button label.
     */
    private void onSelectAllClick() {
        if (isAllSelected()) {
            cancelSelectAll();
        } else {
            selectAll();
        }

    }

    /**
     * The count comes from countSelected, so date header rows are not included in the total.
     */
    private void selectAll() {
        selectAllView.setText("取消全选");
        historyAdapter.setAllSelected(true);
        int size = countSelected();
        updateDeleteButton(true, size);
    }

    private void cancelSelectAll() {
        selectAllView.setText("全选");
        historyAdapter.setAllSelected(false);
        updateDeleteButton(false, 0);
    }

    private void toggleEditMode() {
        if ("1".equals(editView.getTag())) {
            editMode = true;
            editView.setText("取消");
            editView.setTag("0");
            editLayout.setVisibility(View.VISIBLE);
            historyAdapter.setEditMode(true);
            // Entering edit mode starts with zero selected and a disabled-looking delete button.
            updateDeleteButton(false, 0);
        } else {
            editMode = false;
            editView.setText("编辑");
            selectAllView.setText("全选");
            editView.setTag("1");
            editLayout.setVisibility(View.GONE);
            historyAdapter.setEditMode(false);
        }
    }

    /**
     * Counts only real records (non-null playid), so date headers never add to the total.
     */
    private int countSelected() {
        List<VideoRecordEntity> data = historyAdapter.getData();
        int size = 0;
        for (VideoRecordEntity entity : data) {
            if (entity.isSelect && entity.playid != null) {
                size++;
            }
        }
        return size;
    }

    /**
     * True when no record with a playid is unselected, so an empty or header-only list also counts
     * as all selected.
     */
    private boolean isAllSelected() {
        List<VideoRecordEntity> data = historyAdapter.getData();
        for (VideoRecordEntity entity : data) {
            if (!entity.isSelect && entity.playid != null) {
                return false;
            }
        }
        return true;
    }

}
