/*
 * Shows a subject's video items in a pull-to-refresh, load-more grid and reports page and click
 * events. The start methods pack the subject id, title, event id, column id and an optional style
 * into the Intent. initViews reads these, creates the FeaturePresenter and requests the first
 * page, then builds a one- or two-column grid based on the style. The FeatureView callbacks apply
 * the results: showFeatures replaces the list, appendFeatures extends it, and the failure
 * callbacks stop the spinner. Time between onResume and onPause is reported as exposure, and item
 * clicks are reported and then routed through ElementManager.
 */
package gmcc.g5.ui;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellarel.basemodel.base.BaseActivity;
import com.bellarel.basemodel.widget.BaseBar;
import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.video.sdk.R;
import gmcc.video.sdk.StatusBarHelper;
import gmcc.video.sdk.DensityUtils;
import gmcc.video.sdk.RefreshStyleHelper;
import gmcc.video.sdk.DecorationItem;
import gmcc.video.sdk.VodConverter;
import gmcc.video.sdk.GameEntry;
import gmcc.video.sdk.EventReporter;
import gmcc.g5.sdk.ElementManager;
import gmcc.video.sdk.HomeTopAdapter;
import gmcc.video.sdk.FeaturePresenter;
import gmcc.video.sdk.FeatureView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreContentActivity extends BaseActivity implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, FeatureView {
    /**
     * Subject id from the Intent, passed to every loadFeatures request for both refresh and
     * load-more.
     */
    private String subjectId;
    private BaseBar baseBar;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private FeaturePresenter presenter;
    private HomeTopAdapter adapter;
    private FiveGFeaturesEntity.VODsBean selectedVod;

    /**
     * Incoming event id. It is used raw in the exposure and click reports, split by buildPageId to
     * form page ids, and suffixed with the position for the jump event id.
     */
    private String lastEventId;
    /**
     * Column id, forwarded unchanged to the click report and to jumpByEntity.
     */
    private String columnId;
    /**
     * Set on each onResume so that onPause can compute how long the page was visible.
     */
    private long startTime;

    // 风格标识：StyleVSP_2 使用双列风格，其他默认风格
    private String showMoreStyle = "StyleVSP_1";

    /**
     * Launches without a style extra, so initIntentData falls back to StyleVSP_1 and the
     * single-column layout.
     */
    public static void start(Context context, String subjectID, String subjectName, String lastEventId, String columnId) {
        Intent starter = new Intent(context, MoreContentActivity.class);
        starter.putExtra("subjectID", subjectID);
        starter.putExtra("subjectName", subjectName);
        starter.putExtra("lastEventId", lastEventId);
        starter.putExtra("columnId", columnId);
        context.startActivity(starter);
    }

    /**
     * Same extras as start plus showMoreStyle; the keys must match those read in initIntentData.
     */
    public static void startWithStyle(Context context, String subjectID, String subjectName, String lastEventId, String columnId, String showMoreStyle) {
        Intent starter = new Intent(context, MoreContentActivity.class);
        starter.putExtra("subjectID", subjectID);
        starter.putExtra("subjectName", subjectName);
        starter.putExtra("lastEventId", lastEventId);
        starter.putExtra("columnId", columnId);
        starter.putExtra("showMoreStyle", showMoreStyle);
        context.startActivity(starter);
    }

    /**
     * Six-argument overload that only forwards to startWithStyle.
     */
    public static void start(Context context, String subjectID, String subjectName, String lastEventId, String columnId, String showMoreStyle) {
        startWithStyle(context, subjectID, subjectName, lastEventId, columnId, showMoreStyle);
    }

    @Override
    public void setStatusBarColor2() {
        StatusBarHelper.setTransparentStatusBar(this, createStatusBarView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_content;
    }

    /**
     * initIntentData must run before setupRecyclerView, because the layout choice reads
     * showMoreStyle, which is only set from the Intent there.
     */
    @Override
    public void initViews() {
        baseBar = findViewById(R.id.activity_more_base_bar);
        refreshLayout = findViewById(R.id.activity_more_swipe_refresh_view);
        recyclerView = findViewById(R.id.activity_more_recycler_view);

        refreshLayout.setOnRefreshListener(this);
        RefreshStyleHelper.applyColors(this, refreshLayout);

        initIntentData();
        setupRecyclerView();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subjectID");
        String subjectName = intent.getStringExtra("subjectName");
        // A missing title shows as an empty left title instead of passing null to the bar.
        baseBar.setLeftTitle(subjectName == null ? "" : subjectName);
        lastEventId = intent.getStringExtra("lastEventId");
        columnId = intent.getStringExtra("columnId");
        // 接收风格标识，StyleVSP_2 使用双列，其他默认单列
        showMoreStyle = intent.getStringExtra("showMoreStyle") == null ? "StyleVSP_1" : intent.getStringExtra("showMoreStyle");

        presenter = new FeaturePresenter(this);
        // Requests the first page as a refresh.
        loadData(true, true);
    }

    private void setupRecyclerView() {
        // Exact, case-sensitive match; showMoreStyle is never null here because initIntentData
        // substitutes the default.
        if (showMoreStyle.equals("StyleVSP_2")) {
            setupStyleTwoLayout();
        } else {
            setupDefaultLayout();
        }
    }

    /**
     * 默认布局：单列
     */
    private void setupDefaultLayout() {
        // Span count 1 gives one item per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        // Rows are separated only by a 2dp bottom gap; the other sides are zero.
        HashMap<String, Integer> itemMargins = new HashMap<>();
        itemMargins.put("top_decoration", 0);
        itemMargins.put("bottom_decoration", DensityUtils.dpToPx(this, 2));
        itemMargins.put("left_decoration", DensityUtils.dpToPx(this, 0));
        itemMargins.put("right_decoration", DensityUtils.dpToPx(this, 0));
        recyclerView.addItemDecoration(new DecorationItem(itemMargins));

        // The adapter starts empty; showFeatures and appendFeatures fill it later.
        ArrayList<FiveGFeaturesEntity.VODsBean> vods = new ArrayList<>();
        adapter = new HomeTopAdapter(this, vods);
        adapter.closeLoadAnimation();
        adapter.setOnItemClickListener(this);
        // Reaching the end of the list asks for the next page with refresh false, so the request
        // is not treated as a first-page reload.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false, true);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * StyleVSP_2 风格布局：双列
     */
    private void setupStyleTwoLayout() {
        // 设置刷新布局边距
        if (refreshLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
            // 13.5dp on the left and right, 12dp on top, none at the bottom.
            layoutParams.setMargins(ConvertUtils.dp2px(13.5f), ConvertUtils.dp2px(12), ConvertUtils.dp2px(13.5f), ConvertUtils.dp2px(0));
        }

        // 双列布局
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        // 双列间距：左右各留 4.5dp 边距
        HashMap<String, Integer> itemMargins = new HashMap<>();
        itemMargins.put("top_decoration", ConvertUtils.dp2px(0));
        itemMargins.put("bottom_decoration", ConvertUtils.dp2px(16));
        itemMargins.put("left_decoration", ConvertUtils.dp2px(4.5f));
        itemMargins.put("right_decoration", ConvertUtils.dp2px(4.5f));
        // This guard stops a second decoration from being stacked if the method runs again on the
        // same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DecorationItem(itemMargins));
        }

        ArrayList<FiveGFeaturesEntity.VODsBean> vods = new ArrayList<>();
        // Same adapter wiring as the default layout; only the grid, margins and decoration differ.
        adapter = new HomeTopAdapter(this, vods);
        adapter.closeLoadAnimation();
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false, true);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not affect
        // the measured stay.
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: resumed at 10000 ms and paused at 25000 ms reports a stay of 15000 ms, under
        // the page id built without an item.
        long stayDuration = SystemClock.elapsedRealtime() - startTime;
        EventReporter.reportExposureAt(buildPageId(false, 0), stayDuration, lastEventId);
    }

    private void addLoadingFooter() {
        // Returns early if any footer exists, so repeated calls leave exactly one footer.
        int footerLayoutCount = adapter.getFooterLayoutCount();
        if (footerLayoutCount > 0) return;
        // The RecyclerView's parent is passed only for layout params; attachToRoot false lets the
        // adapter own the view.
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_fiveg_footer,
                (ViewGroup) recyclerView.getParent(), false);
        adapter.addFooterView(footerView);
    }

    @Override
    public void onRefresh() {
        // A pull-down reloads from the first page.
        loadData(true, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the adapter passed to the callback, which is the list adapter set
        // during setup.
        selectedVod = (FiveGFeaturesEntity.VODsBean) adapter.getItem(position);
        // Converts the item and its position into the entry that the click report expects.
        GameEntry gameEntry = VodConverter.toContentRef(position, VodConverter.convertAny(selectedVod));
        EventReporter.reportContentClickExtra(buildPageId(true, position), gameEntry, columnId, lastEventId);

        // Example: lastEventId a_b_c_d clicked at position 2 gives a_b_c_d_2 for the jump.
        String threeLevelEventId = lastEventId + "_" + position;
        ElementManager.getInstance().jumpByEntity(this, VodConverter.convertAny(selectedVod), threeLevelEventId, columnId);
    }

    /**
     * Only an id with exactly four underscore-separated parts is reshaped: a_b_c_d gives a_d for
     * the page and a_d_0_5 for an item at position 5. Other shapes pass through unchanged, and a
     * null or empty id yields the fixed fallback label.
     */
    private String buildPageId(boolean isItem, int position) {
        String pageId = lastEventId;
        if (!TextUtils.isEmpty(lastEventId)) {
            String[] split = lastEventId.split("_");
            if (split.length == 4) {
                if (isItem) pageId = split[0] + "_" + split[3] + "_0_" + position;
                else pageId = split[0] + "_" + split[3];
            }
        }
        return TextUtils.isEmpty(pageId) ? "外部H5" : pageId;
    }

    @Override
    public void onFinish(boolean isRefresh) {
        // The spinner state simply follows the isRefresh flag passed in.
        setRefreshing(isRefresh);
    }

    @Override
    public void onRetry() {
        // Clears both the spinner and any footer added by addLoadingFooter.
        refreshLayout.setRefreshing(false);
        adapter.removeAllFooterView();
    }

    @Override
    public void showErrorCode(String message, int errorCode) {
        super.showErrorCode(message, errorCode);
    }

    @Override
    public void showFirstPageError() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onFailed(int code, String message) {
        // Stops the spinner, shows the message with error code 0, then starts the auto-login
        // check.
        setRefreshing(false);
        showErrorCode(message, 0);
        AutoLoginService.startCheck(this);
    }

    @Override
    public void setupStatusBar() {
        // Marks load-more as finished with its end view hidden, then adds the footer layout in its
        // place.
        adapter.loadMoreEnd(true);
        addLoadingFooter();
    }

    @Override
    public void appendFeatures(FiveGFeaturesEntity features) {
        // Ends the pending load-more state before the new page is added.
        adapter.loadMoreComplete();
        List<FiveGFeaturesEntity.VODsBean> VODs = features.VODs;
        // Each item gets type 15 under StyleVSP_2 and 14 otherwise, matching the layout chosen in
        // setupRecyclerView.
        for (FiveGFeaturesEntity.VODsBean vod : VODs) {
            if (showMoreStyle.equals("StyleVSP_2")) {
                vod.type = 15;
            }else{
                vod.type = 14;
            }


        }

        // addData keeps the existing items, unlike setNewData in showFeatures.
        adapter.addData(VODs);
    }

    public void loadData(boolean refresh, boolean isRefresh) {
        // isRefresh is not used. Only refresh reaches the presenter: true for the first page and
        // false for load-more.
        presenter.loadFeatures(subjectId, refresh);
    }

    @Override
    public void showFeatures(FiveGFeaturesEntity features) {
        List<FiveGFeaturesEntity.VODsBean> VODs = features.VODs;
        for (FiveGFeaturesEntity.VODsBean vod : VODs) {
            if (showMoreStyle.equals("StyleVSP_2")) {
                vod.type = 15;
            }else{
                vod.type = 14;
            }
        }
        // Replaces the whole list, so a refresh discards earlier pages.
        adapter.setNewData(VODs);
    }

    private void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }
}
