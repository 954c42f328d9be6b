/*
 * Shows a movie filter screen. It fetches launcher data for a desktop id and turns three style
 * groups of that data into horizontal rows of selectable filter chips, placed above a result
 * fragment. The chosen values are broadcast as a search event. Intent extras and the desktop id
 * are resolved first; the presenter's getLauncherData call then answers through the HomeDataView
 * callbacks, where showTopData or showCachedTopData hands the data to renderFilters. renderFilters
 * stores each group's id and preset choice in fields, which addFilter uses to route elements into
 * rows and onItemClick later updates. Every render posts an event, and changed selections post
 * through a 500 ms throttle driven by a Handler message.
 */
package gmcc.g5.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.bellarel.basemodel.base.BaseActivity;
import com.bellarel.basemodel.widget.ErrorView;

import gmcc.g5.retrofit.entity.HomeDesktopIdEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.video.sdk.EventPoster;
import gmcc.video.sdk.FilterAdapter;
import gmcc.video.sdk.FilterResultFragment;
import gmcc.video.sdk.HomeDataView;
import gmcc.video.sdk.Logger3;
import gmcc.video.sdk.SearchEvent;
import gmcc.video.sdk.ParseUtils;
import gmcc.video.sdk.R;
import gmcc.g5.ui.bean.FilterInfo;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.home.phm.presenter.PhmPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 电影筛选页面
 */
public class MovieFilterActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener, HomeDataView {
    private LinearLayout layout;
    private TextView tv;
    public String title;
    private String desktopId;
    private String subjectID;
    private PhmPresenter phmPresenter;
    /**
     * Current selection per style. They start empty, are seeded by readGroups, are changed by
     * onItemClick, and are sent in each SearchEvent.
     */
    private String style100Value = "";
    private String style101Value = "";
    private String style103Value = "";
    /**
     * Time in ms of the previous changed selection. It starts at 0, so the first change always
     * posts at once.
     */
    private long lastClickTime;
    /**
     * Group ids found by readGroups; addFilter compares element group ids against them to pick a
     * row.
     */
    String style100GroupId = "";
    String style101GroupId = "";
    String style103GroupId = "";
    private Handler handler;
    private ErrorView errorView;
    private final View.OnClickListener retryListener = v -> retry();
    /**
     * Handles the delayed 0x100 message scheduled by refreshThrottled. Returning false lets the
     * Handler's own handleMessage see the message as well.
     */
    private Handler.Callback messageCallback = msg -> {
        if (msg.what == 0x100) {
            requestFilters();
        }
        return false;
    };

    /**
     * These extra keys must match the ones read back in setupStatusBar.
     */
    public static void start(Context context, String desktopId, String subjectID, String title) {
        Intent intent = new Intent(context, MovieFilterActivity.class);
        intent.putExtra("desktopID", desktopId);
        intent.putExtra("title", title);
        intent.putExtra("subjectID", subjectID);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBarColor2() {
        StatusBarUtil.setColor(this, ParseUtils.parseColor("#ff1a1e29"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_filter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData calls phmPresenter, which is only created in setupStatusBar through initViews,
        // so initViews must have run before these two calls. loadDesktopId likewise keeps an
        // intent desktop id only if setupStatusBar has already read it.
        loadDesktopId();
        loadData();
    }

    /**
     * Creates the presenter and the throttle handler and reads the intent extras. An empty title
     * gets a default, and an empty subject id gets a fixed default.
     */
    private void setupStatusBar() {
        phmPresenter = new PhmPresenter(this);
        handler = new Handler(messageCallback);
        desktopId = this.getIntent().getStringExtra("desktopID");
        title = this.getIntent().getStringExtra("title");
        subjectID = this.getIntent().getStringExtra("subjectID");

        if (TextUtils.isEmpty(title))
            title = "电影";
        if (TextUtils.isEmpty(subjectID)) {
            subjectID = "10000100000000090000000000001822";
        }
    }

    /**
     * Keeps a desktop id that is already set. Otherwise it searches the cached desktop info parcel
     * for one, and if that fails it falls back to a fixed id.
     */
    private void loadDesktopId() {
        if (!TextUtils.isEmpty(desktopId)) {
            return;
        }
        HomeDesktopIdEntity homeDesktopIdEntity = CacheUtils.getInstance().getParcelable(
                "HOME_DESKTOP_ID_INFO_CACHE", HomeDesktopIdEntity.CREATOR);
        if (homeDesktopIdEntity != null
                && homeDesktopIdEntity.getRetObj() != null
                && homeDesktopIdEntity.getRetObj().getAppmodules() != null
                && homeDesktopIdEntity.getRetObj().getAppmodules().size() > 0) {
            for (HomeDesktopIdEntity.RetObjBean.AppmodulesBean bean :
                    homeDesktopIdEntity.getRetObj().getAppmodules()) {
                // Only an app module of type 5 with a non-empty desktop id is used, and the first
                // such module wins.
                if (bean.getAppmoduletype() == 5) {
                    if (!TextUtils.isEmpty(bean.getDesktopid())) {
                        desktopId = bean.getDesktopid();
                        return;
                    }
                }
            }
        }
        // Reached when the cache is absent, has no modules, or no type 5 module carries an id.
        desktopId = "10909";
    }

    @Override
    public void initViews() {
        setupStatusBar();
        layout = findViewById(R.id.layout);
        tv = findViewById(R.id.tv_title);
        tv.setText(title);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.iv_search).setOnClickListener(v -> {
            SearchActivity.launch(this, "SMART_searchCPID_1");
        });
        // The result fragment is built with the subject id resolved just above, so setupStatusBar
        // must run before this line.
        FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
        fmTransaction.add(R.id.fragment, createFragment(subjectID));
        fmTransaction.commit();

        errorView = findViewById(R.id.movie_error_view);
        errorView.setRetryListener(retryListener);
    }

    private void retry() {
        Logger3.log("[MovieFilterActivity]点击重试按钮");
        loadData();
    }

    /**
     * Sends at once when the last change was 500 ms or more ago. Otherwise it replaces any pending
     * 0x100 message with one due 500 ms later. Example: changes at 0, 300 and 600 ms send at 0 ms,
     * then schedule a send for 800 ms, then move it to 1100 ms, so one event goes out carrying the
     * latest values.
     */
    private void refreshThrottled() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) {
            handler.removeMessages(0x100);
            handler.sendEmptyMessageDelayed(0x100, 500);
        } else {
            requestFilters();
        }
        // Updated on every call, so each quick change pushes the deferred send back another 500
        // ms.
        lastClickTime = currentTime;
    }

    /**
     * Arguments go in the order 101, 100, 103, not in numeric order.
     */
    private void requestFilters() {
        EventPoster.postEvent(new SearchEvent(
                style101Value,
                style100Value,
                style103Value));
    }

    private FilterResultFragment createFragment(String subjectId) {
        // The search id string passed here is the same one the search button uses.
        return FilterResultFragment.newInstance(12, 3, "SMART_searchCPID_1", subjectId);
    }

    private void loadData() {
        // Shows a loading dialog that onRetry and onFailed dismiss; the presenter replies through
        // the HomeDataView callbacks.
        showTipDialog("");
        phmPresenter.getLauncherData(desktopId);
    }

    @Override
    public void onRetry() {
        dismissDialog();
    }

    @Override
    public void showErrorCode(String message, int code) {
        super.showErrorCode(message, code);
    }

    @Override
    public void onFailed(int code, String message) {
        // Shows the error view, whose retry button reloads through retry and then loadData.
        dismissDialog();
        errorView.showError();
    }

    @Override
    public void onFinish(boolean stopOrNot) {

    }

    @Override
    public void showTopData(PHMDataManager phmDataManager) {
        // Fresh data clears any earlier error before the rows are rebuilt.
        errorView.hide();
        renderFilters(phmDataManager);
    }

    // 电影筛选解析逻辑
    private void renderFilters(PHMDataManager phmDataManager) {
        // readGroups must run before collectFilters, because addFilter routes elements by the
        // group ids that readGroups stores.
        List<PHMEntity.GroupsBean> styleGroups = phmDataManager.getFirstPageGroups();
        readGroups(styleGroups);

        List<FilterInfo> filterList100 = new ArrayList<>(10);
        List<FilterInfo> filterList101 = new ArrayList<>(10);
        List<FilterInfo> filterList103 = new ArrayList<>(10);
        List<PHMEntity.NavsBean> navsBeans = phmDataManager.getNavs();
        if (collectFilters(navsBeans, filterList100, filterList101, filterList103)) {
            // A true result means there were no navs or no page to read, so the whole filter area
            // is hidden instead of showing stale rows.
            layout.setVisibility(View.GONE);
        } else {
            // Each row is ordered by FilterInfo's own ordering before being shown.
            Collections.sort(filterList100);
            Collections.sort(filterList101);
            Collections.sort(filterList103);

            // Rows are rebuilt from scratch on each render, so cached data followed by fresh data
            // leaves one set of three rows, not six.
            layout.removeAllViews();
            layout.addView(buildFilterView(filterList100, style100Value));
            layout.addView(buildFilterView(filterList101, style101Value));
            layout.addView(buildFilterView(filterList103, style103Value));
        }

        // Posted even when the rows are hidden, so results follow the preset values read by
        // readGroups.
        requestFilters();
    }

    /**
     * Returns true when there is nothing to read and false otherwise, filling the three lists as a
     * side effect.
     */
    private boolean collectFilters(List<PHMEntity.NavsBean> navsBeans,
                                   List<FilterInfo> filterList100, List<FilterInfo> filterList101, List<FilterInfo> filterList103) {
        if (navsBeans == null || navsBeans.size() == 0) {
            return true;
        }
        // Only the first nav and its first page are read; any further navs or pages are ignored.
        List<PHMEntity.NavsBean.PageListBean> pageListBeanList = navsBeans.get(0).pageList;
        if (pageListBeanList == null || pageListBeanList.size() == 0) {
            return true;
        }
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> filterGroups = pageListBeanList.get(0).elements;
        for (PHMEntity.NavsBean.PageListBean.ElementsBean filter : filterGroups) {
            String styleGroupId = filter.groupID;
            int index = ParseUtils.parseInt(filter.index);
            // The element's Tag becomes the chip id, which a Style100 click stores in place of the
            // name.
            String tag = filter.extraData.Tag;
            if (filter.elementDatas == null || filter.elementDatas.size() == 0)
                continue;

            PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean ele = filter.elementDatas.get(0);
            // An element with no data, or whose first data entry has no name, yields no chip. Only
            // the first name is used.
            if (ele == null || ele.name == null || ele.name.size() == 0) {
                continue;
            }
            PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean.NameBean name = ele.name.get(0);
            FilterInfo filterInfo = new FilterInfo();
            filterInfo.setName(name.value);
            filterInfo.setId(tag);
            filterInfo.setIndex(index);
            addFilter(styleGroupId, filterInfo, filterList100, filterList101, filterList103);
        }
        return false;
    }

    /**
     * A group whose control id is not Style100, Style101 or Style103 is skipped and leaves the
     * fields unchanged.
     */
    private void readGroups(List<PHMEntity.GroupsBean> groups) {
        for (PHMEntity.GroupsBean filterGroup : groups) {
            String id = filterGroup.controlInfo.controlID;
            switch (id) {
                case "Style100":
                    style100GroupId = filterGroup.id;
                    style100Value = readSelectedValue(filterGroup);
                    break;
                case "Style101":
                    style101GroupId = filterGroup.id;
                    style101Value = readSelectedValue(filterGroup);
                    break;
                case "Style103":
                    style103GroupId = filterGroup.id;
                    style103Value = readSelectedValue(filterGroup);
                    break;
            }
        }
    }

    /**
     * A missing extra data block or choice yields an empty string. indexOfName treats that as no
     * preselection, and onItemClick compares it with equals.
     */
    private String readSelectedValue(PHMEntity.GroupsBean filterGroup) {
        return (filterGroup.extraData == null || filterGroup.extraData.MovieFilterChoose == null) ? "" : filterGroup.extraData.MovieFilterChoose;
    }

    /**
     * Checks the element's group id against the saved ids in the order 100, 101, 103, tags the
     * chip with the first matching style, and drops elements that match none.
     */
    private void addFilter(String styleGroupId, FilterInfo filterInfo,
                           List<FilterInfo> filterList100, List<FilterInfo> filterList101, List<FilterInfo> filterList103) {
        if (styleGroupId.equals(style100GroupId)) {
            filterInfo.setType("Style100");
            filterList100.add(filterInfo);
        } else if (styleGroupId.equals(style101GroupId)) {
            filterInfo.setType("Style101");
            filterList101.add(filterInfo);
        } else if (styleGroupId.equals(style103GroupId)) {
            filterInfo.setType("Style103");
            filterList103.add(filterInfo);
        }
    }

    /**
     * Builds one horizontal row whose clicks come back to onItemClick, preselecting the chip whose
     * name equals the current value.
     */
    private RecyclerView buildFilterView(List<FilterInfo> filterList, String selected) {
        RecyclerView filterView = new RecyclerView(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterView.setLayoutManager(layoutManager);

        FilterAdapter filterAdapter = new FilterAdapter(filterList);
        filterAdapter.setOnItemClickListener(this);

        int index = indexOfName(filterList, selected);
        if (index != -1)
            filterAdapter.setSelectedPosition(index);

        filterView.setAdapter(filterAdapter);
        // Converts 5 dp to pixels for the top and bottom padding; at a display density of 2.0 this
        // is 10 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        filterView.setPadding(0, padding, 0, padding);

        return filterView;
    }

    /**
     * Returns the position of the first chip whose name equals selected. It returns -1 for an
     * empty list, an empty selection or no match; for example, names [All, Action, Drama] with
     * selected Drama give 2.
     */
    private int indexOfName(List<FilterInfo> filterList, String selected) {
        if (filterList == null || filterList.size() == 0 || TextUtils.isEmpty(selected))
            return -1;
        for (int i = 0; i < filterList.size(); i++) {
            if (filterList.get(i).getName().equals(selected))
                return i;
        }
        return -1;
    }

    @Override
    public void showCachedTopData(PHMDataManager phmDataManager) {
        // Renders cached data the same way as fresh data, including posting a search event, but
        // does not hide the error view.
        renderFilters(phmDataManager);
    }

    // 电影筛选解析逻辑
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FilterAdapter bookAdapter = (FilterAdapter) adapter;
        // The highlight moves before any checks, so even a click that changes nothing updates the
        // visible selection.
        bookAdapter.setSelectedPosition(position);

        FilterInfo filterInfo = (FilterInfo) bookAdapter.getItem(position);
        if (filterInfo == null)
            return;

        String rName = filterInfo.getName();
        String rID = filterInfo.getId();
        // 第一项清空筛选条件
        if (position == 0) {
            rName = "";
            rID = "";
        }

        // Style100 keeps the chip's id, while Style101 and Style103 keep its name. An unchanged
        // value returns early, so no event is posted. A type matching none of the cases skips the
        // switch and still reaches the refresh.
        switch (filterInfo.getType()) {
            case "Style100":
                if (style100Value.equals(rID)) {
                    return;
                }
                style100Value = rID;
                break;
            case "Style101":
                if (style101Value.equals(rName)) {
                    return;
                }
                style101Value = rName;
                break;
            case "Style103":
                if (style103Value.equals(rName)) {
                    return;
                }
                style103Value = rName;
                break;
        }
        refreshThrottled();
    }

}
