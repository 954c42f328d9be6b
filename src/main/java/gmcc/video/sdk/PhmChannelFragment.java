/*
 * Shows one channel page of grouped content in a pull-to-refresh RecyclerView and hands it to the
 * adapter a few groups at a time. After the views are set up, onLazyLoad creates the PhmPresenter
 * and requests the page. The presenter answers through showTopData, showCachedTopData or onFailed,
 * and each of these ends in renderData. renderData adjusts and filters the groups, splits them
 * into chunks, shows the first chunk and starts per-group recommendation requests whose results
 * are written back into the shared PHMDataManager. The load-more listener appends later chunks,
 * and EventBus events trigger reloads or change the adapter's tab tag.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evledex.commonmodel.bean.NewConfigSet;
import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.ui.MoreContentPHMActivity;
import gmcc.home.phm.adapter.CommonMultiAdapter;
import gmcc.home.phm.bean.PhmPbsShareEntity;
import gmcc.home.phm.manager.HuaweiPHMRecomPresenter;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.home.phm.presenter.PhmPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhmChannelFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, BaseListFragment.ReloadListener
        , HomeDataView {

    /**
     * Packs the string and index arguments into the fragment's Bundle, which bindAdapterArguments
     * reads back after each render. The share entity is kept as a field instead of in the bundle.
     */
    public static Fragment newInstance(String menuFlag, String pageId, int position, String entCode,
                                       String menuId, String lasteventid, String channelIndex
            , PhmPbsShareEntity shareEntity) {
        PhmChannelFragment mFragment = new PhmChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_name_flag", menuFlag);
        bundle.putString("fragment_id_flag", pageId);
        bundle.putInt("fragment_index_flag", position);
        bundle.putString("FRAGMENT_CHANNEL_ID_FLAG", entCode);
        bundle.putString("fragment_menu_flag", menuId);
        bundle.putString("lasteventid", lasteventid);
        bundle.putString("FRAGMENT_CHANNEL_HW_INDEX", channelIndex);
        mFragment.setShareEntity(shareEntity);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    private PhmPresenter presenter;
    private String pageId;
    private String pageName;
    private String menuFlag;
    private CommonMultiAdapter adapter;
    private List<List<PHMEntity.GroupsBean>> pagedGroups;
    /**
     * Number of groups per chunk passed to PHMDataManager.splitGroups.
     */
    private int pageSize = 5;
    /**
     * Index of the next chunk in pagedGroups to hand out. renderData resets it to 0 and then
     * consumes chunk 0, so after a render it is 1.
     */
    private int pageIndex = 0;
    private PHMDataManager dataManager;
    private HuaweiPHMRecomPresenter recomPresenter;
    private PhmPbsShareEntity shareEntity;
    /**
     * Set on the first lazy load and on event-triggered refreshes, but not on pull-to-refresh.
     * onChannelRefreshEvent measures its five-minute throttle from this value.
     */
    private long lastRefreshTime;
    /**
     * Code of the last failed load. It is cleared to 0 before a login-driven retry, so only one
     * such retry follows each failure.
     */
    private int errorCode;
    private String tabId;

    public PhmPbsShareEntity getShareEntity() {
        return shareEntity;
    }

    public void setShareEntity(PhmPbsShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageId = arguments.getString("fragment_id_flag", "");
            pageName = arguments.getString("fragment_name_flag", "");
            menuFlag = arguments.getString("fragment_menu_flag", "");
            Logger3.log("dev " + pageName + "--" + pageId);
        }
        recomPresenter = HuaweiPHMRecomPresenter.getInstance();
        // Registered here so the three @Subscribe handlers receive events; unregistered in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    public void share() {
        Logger3.log("not support CommonFragment#share");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pull-to-refresh is turned off only on the "首页" menu, and only when the
        // updatePulldownSwitch config value is "1".
        if (isShareEnabled() && menuFlag.equals("首页")) {
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Logger3.log("dev [CommonFragment]onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        bindListeners();
        initRecyclerView();
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(this);
        RefreshStyleHelper.applyColors(context, refreshLayout);
        setOnReLoadDataListener(this);
    }

    /**
     * The presenter is created here, not in onCreate, so loadPageData and the other calls that use
     * presenter must not run before onLazyLoad.
     */
    @Override
    public void onLazyLoad() {
        presenter = new PhmPresenter(this);
        // Registers the presenter as a lifecycle observer, so the presenter follows this
        // fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
        // Starts the five-minute refresh window from the first load.
        lastRefreshTime = System.currentTimeMillis();
        loadPageData(pageId, false);
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        RecyclerView.OnScrollListener listener = createScrollListener();
        recyclerView.setOnScrollListener(listener);

        // The adapter starts with no data; renderData supplies the groups once the presenter
        // answers.
        adapter = new CommonMultiAdapter(this, null);
        getLifecycle().addObserver(adapter);
        adapter.closeLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);

        // Without a share entity, the share icon keeps whatever visibility the layout gives it.
        if (getShareEntity() != null) {
            getShareIcon().setVisibility(getShareEntity().isIs_showShare() ? View.VISIBLE : View.GONE);
        }

        getShareIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getShareEntity() == null) {
                    ToastUtils2.getInstance().showToast("暂无分享内容");
                } else {
                    share();
                }
            }
        });
    }

    private RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Forwards scroll-state and scroll-offset changes so the adapter can react to them
                // in its holders.
                adapter.dispatchScroll(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                adapter.sortHolders(dx, dy);
            }
        };
    }

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            Logger3.log("[CommonFragment]onLoadMoreRequested");
            // Appends chunks while any are left. For example, with three chunks, renderData shows
            // chunk 0 and the first two requests append chunks 1 and 2. On the third request
            // pageIndex 3 exceeds size-1 = 2, so loading ends and the footer is added.
            if (pageIndex <= pagedGroups.size() - 1) {
                List<PHMEntity.GroupsBean> nextGroups = nextGroups();
                // Marks the load-more request as finished before the new groups are appended.
                adapter.loadMoreComplete();
                adapter.appendData(nextGroups);
            } else {
                adapter.loadMoreEnd(true);
                addLoadingFooter();
            }
        }
    };

    public void setTabId(String tabId){
        this.tabId = tabId;
    }

    private void addLoadingFooter() {
        // Returns early when a footer already exists, so repeated end-of-list requests add only
        // one footer.
        if (adapter.getFooterLayoutCount() > 0) {
            return;
        }

        View footer = LayoutInflater.from(context).inflate(R.layout.item_fiveg_footer, (ViewGroup) recyclerView.getParent(), false);

        // The filler below the footer is sized only when the host menu view id is nonzero and that
        // view has been measured. Otherwise the filler is left as the layout defines it.
        if (getActivity() != null && G5SDK.getAppMainMenuViewId() != 0) {
            View view = getActivity().findViewById(G5SDK.getAppMainMenuViewId());
            if (view != null && view.getHeight() != 0) {
                int height = view.getHeight();
                View fill = footer.findViewById(R.id.item_five_footer_fill);
                fill.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = fill.getLayoutParams();
                int dpi = getResources().getDisplayMetrics().densityDpi;
                // The filler is scaled from the menu view's height. For example, a 120 px menu
                // gives 240 px at 320 dpi (DENSITY_XHIGH) or lower, and 300 px above it.
                if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
                    params.height = height * 2;
                } else {
                    params.height = (int) (height * 2.5);
                }
                fill.setLayoutParams(params);
            }
        }

        adapter.addFooterView(footer);
    }

    @Override
    public void onRefresh() {
        // Load-more is disabled during the reload; renderData enables it again once data arrives.
        setLoadMoreEnabled(false);
        loadPageData(pageId, false);
    }

    private void setLoadMoreEnabled(boolean enabled) {
        adapter.setEnableLoadMore(enabled);
    }

    @Override public void againRequest() {
        // After a failure whose code ApiConfig2 recognises, the retry goes through the login
        // dialog. Its callback clears the code and then reloads; any other code reloads at once.
        if (ApiConfig2.isKnownCode(errorCode)) {
            LoginDialogHelper.getInstance().showUnsupportedFragmentCallback(this, () -> {
                errorCode = 0;
                loadPageData(pageId, false);
            });
        } else {
            loadPageData(pageId, false);
        }
    }

    @Override
    public void onFinish(boolean isAnonymous) {
        // On the "首页" menu the refresh spinner is only switched off when the pull-down switch is
        // on. On other menus the spinner is set to the isAnonymous value.
        if (menuFlag.equals("首页")) {
            if (isShareEnabled()) {
                refreshLayout.setEnabled(false);
                refreshLayout.setRefreshing(false);
            }
        } else {
            setRefreshing(isAnonymous);
        }
    }

    @Override
    public void onRetry() {
        setRefreshing(false);
    }

    @Override
    public void showToast(String defaultText, int gravity) {
        super.showToast(defaultText, gravity);
    }

    @Override public void onFailed(int code, String cause) {
        presenter.log("[CommonFragment]加载失败>>>桌面ID=" + pageId + ",桌面名称=" + pageName, cause);
        Logger3.log("dev 获取PHM数据：" + pageId + "--" + cause);
        // Stores the code so that againRequest and onUserLoginEvent can decide whether a
        // login-driven retry applies.
        this.errorCode = code;
        // A recognised code starts guest login and posts an exit request; any other code only
        // starts the heartbeat.
        if (ApiConfig2.isKnownCode(code)) {
            AutoLoginService.startGuestLogin(context);
            ServiceEventPoster.postExitRequest();
        } else {
            AutoLoginService.startHeartbeat(context);
        }

        setRefreshing(false);
        // Falls back to the presenter's cached data. If that is null or empty, renderData shows
        // the retry view instead.
        renderData(presenter.getCachedDataManager());
    }

    /**
     * Needs presenter, so it must not be called before onLazyLoad. The loading view is shown only
     * when the adapter exists and holds no items, so a reload over existing content keeps that
     * content visible.
     */
    public void loadPageData(String pageId, boolean canUseCache) {
        Logger3.log("[CommonFragment]开始获取页面数据:" + pageId);
        presenter.getLauncherData(pageId);
        if (adapter != null && adapter.getItemCount() == 0) {
            showLoading();
        }
    }

    @Override public void showTopData(PHMDataManager dataManager) {
        renderData(dataManager);
    }

    private void resetPageIndex() {
        pageIndex = 0;
    }

    /**
     * Returns the chunk at pageIndex and advances the index. Callers must check pageIndex against
     * pagedGroups.size() first.
     */
    private List<PHMEntity.GroupsBean> nextGroups() {
        List<PHMEntity.GroupsBean> result = pagedGroups.get(pageIndex);
        pageIndex++;
        return result;
    }

    private void renderData(PHMDataManager dataManager) {
        // The field is assigned even when the data is null or empty, and recomListener writes into
        // whichever manager was assigned last.
        this.dataManager = dataManager;
        if (dataManager == null || dataManager.isDataEmpty()) {
            showRetry();
            showToast("加载失败，请重试", 0);
            Logger3.log("dev PHM 页面数据为空:" + this.pageId);
            return;
        }

        hideError();
        setLoadMoreEnabled(true);

        Logger3.log("[CommonFragment]数据获取成功,开始渲染界面.");
        List<PHMEntity.GroupsBean> groups = dataManager.getFirstPageGroups();
        // Style41/Style47 组前面若是 Style25 组，则把其元素复制一份给该 Style25 组
        for (int i=0; i<groups.size(); i++){
            PHMEntity.GroupsBean target = groups.get(i);
            // The loop starts the check at index 1, so a Style41 or Style47 group at index 0 never
            // looks at a previous group. For groups [Style25 g1, Style41 g2], g1's elements are
            // replaced by a separate list holding g2's elements.
            if (i > 0 && (target.controlInfo.controlID.equals("Style41") || target.controlInfo.controlID.equals("Style47"))){
                PHMEntity.GroupsBean lastGroup = groups.get(i - 1);
                ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(target.id);
                if (lastGroup.controlInfo.controlID.equals("Style25")){
                    ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> newElements = new ArrayList<>();
                    newElements.addAll(elements);
                    dataManager.putElements(lastGroup.id, newElements);
                }
            }
        }


        // Filtering runs before assignMixStyles and splitGroups, so removed groups never reach a
        // chunk or get a mix style.
        groups = filterEmptyGroups(groups);

        PHMDataManager.assignMixStyles(groups);
        pagedGroups = PHMDataManager.splitGroups(groups, pageSize);

        // The index must be reset before nextGroups, or a re-render would start from a later chunk
        // or run past the end.
        resetPageIndex();
        // When splitting yields no chunks, the whole group list is passed to the adapter
        // unchanged.
        if (EmptyUtils.isListEmpty(pagedGroups)) {
            adapter.setData(groups, dataManager);
        } else {
            adapter.setData(nextGroups(), dataManager);
        }

        bindAdapterArguments();
        // Recommendations are requested for every remaining group, including groups in chunks not
        // yet shown.
        requestRecom(this.dataManager, groups);
        applyBackground();
    }

    /**
     * Removes groups from the given list in place and returns that same list. The i-- makes the
     * loop check the element that shifts into the freed slot; for [A, empty style18_1 B, C], B is
     * removed at i=1 and C is then checked at i=1.
     */
    private List<PHMEntity.GroupsBean> filterEmptyGroups(List<PHMEntity.GroupsBean> groups) {
        //移除元素为空的 style18_1 组
        for (int i = 0; i < groups.size(); i++) {
            PHMEntity.GroupsBean originGroupBean = groups.get(i);
            if (isStyle18Group(originGroupBean)) {
                ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements =
                        dataManager.getElements(originGroupBean.id);
                //数组大小
                int elementsSize = elements.size();
                if (elementsSize == 0) {
                    groups.remove(i);
                    i--;
                }
            }
        }
        return groups;
    }

    /**
     * Compares the lowercased control ID, so "Style18_1" and "style18_1" both match. A missing
     * controlInfo or an empty ID does not match.
     */
    private boolean isStyle18Group(PHMEntity.GroupsBean groupsBean) {
        return groupsBean.controlInfo != null &&
                (!TextUtils.isEmpty(groupsBean.controlInfo.controlID) &&
                        groupsBean.controlInfo.controlID.toLowerCase().equals("style18_1"));
    }

    private void applyBackground() {
        // A page color of -1 leaves the background alone. The color is applied only when the host
        // activity's class is exactly MoreContentPHMActivity, so a subclass does not match.
        if (presenter.getPageColor() != -1 && getView() != null) {
            if (getActivity().getClass().equals(MoreContentPHMActivity.class)) {
               getView().setBackgroundColor(presenter.getPageColor());
            }
        }
    }

    /**
     * The adapter's page name comes from the "fragment_menu_flag" argument and its page ID from
     * "lasteventid". Its page type is this fragment's pageId, and its tag is the current tabId.
     */
    private void bindAdapterArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            adapter.setPageName(arguments.getString("fragment_menu_flag"));
            adapter.setPageId(arguments.getString("lasteventid"));
            adapter.setPageType(pageId);
            adapter.setTag(tabId);
            String pageName = arguments.getString("fragment_name_flag");
            String entCode = arguments.getString("FRAGMENT_CHANNEL_ID_FLAG");
            // The int position argument is turned into a string for BaseAttr; a missing key yields
            // "0".
            String channelIndex = String.valueOf(arguments.getInt("fragment_index_flag"));
            String hwChannelIndex = arguments.getString("FRAGMENT_CHANNEL_HW_INDEX");
            BaseAttr callback = new BaseAttr(entCode, pageName, channelIndex, hwChannelIndex);
            adapter.setCallback(callback);
        }
    }

    /**
     * Only groups whose extraData has a non-empty commonIntelligentReco are requested. The offset
     * is the group's current element count, so a group holding 6 elements asks from offset 6, and
     * a group with null or no elements asks from 0.
     */
    private void requestRecom(PHMDataManager dataManager, List<PHMEntity.GroupsBean> groups) {
        for (PHMEntity.GroupsBean group : groups) {
            if (group.extraData != null && !TextUtils.isEmpty(group.extraData.commonIntelligentReco)) {
                ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(group.id);
                int offset = 0;
                if (elements != null && elements.size() != 0)
                {
                    offset = elements.size();
                }
                recomPresenter.loadRecommend(offset, group.extraData.commonIntelligentReco, group.id, recomListener);
            }
        }
    }

    private HuaweiPHMRecomPresenter.RecommendCallback recomListener =
            new HuaweiPHMRecomPresenter.RecommendCallback() {
                // Results that arrive after the fragment is detached are dropped. Otherwise the
                // group's elements are replaced with a new ArrayList copy and the whole adapter is
                // redrawn.
                @Override public void onSuccess(String groupId, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
                    if (isDetached())
                    {
                        return;
                    }
                    ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> realElements = new ArrayList<>();
                    realElements.addAll(elements);
                    dataManager.putElements(groupId, realElements);
                    adapter.notifyDataSetChanged();
                }

                @Override public void onFailure() {

                }
            };

    public void showRetry() {
        showError(true);
    }

    @Override public void showCachedTopData(PHMDataManager dataManager) {
        Logger3.log("dev 使用缓存:" + pageId);
        renderData(dataManager);
    }

    /**
     * This handler has no threadMode, so EventBus runs it on the default posting thread.
     */
    @Subscribe
    public void onChannelRefreshEvent(TextFlagEvent e) {
        long duration = System.currentTimeMillis() - lastRefreshTime;
        // Reloads only when the event text equals this pageId and the refresh layout exists. The
        // event flag must be set, or at least 300000 ms must have passed since the last refresh;
        // for example, 240000 ms with the flag false is ignored.
        if (!TextUtils.isEmpty(e.text) && e.text.equals(pageId)
                && refreshLayout != null
                && (e.flag || duration >= TimeUnit.MINUTES.toMillis(5))) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int completelyVisibleItemPosition = llm.findFirstCompletelyVisibleItemPosition();
            // The reload is skipped unless the item at position 0 is fully visible, that is,
            // unless the list is scrolled to the top.
            if (completelyVisibleItemPosition != 0) {
                return;
            }
            Logger3.log("onChannelRefreshEvent " + e.text + " " + pageName + " " +
                    completelyVisibleItemPosition);
            lastRefreshTime = System.currentTimeMillis();
            refreshLayout.setRefreshing(true);
            loadPageData(pageId, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(TypedEvent e) {
        // Reacts only to events of type 1, and reloads only if the last failure had a code
        // ApiConfig2 recognises.
        if (e.type != 1) return;
        if (ApiConfig2.isKnownCode(errorCode)) {
            errorCode = 0;
            loadPageData(pageId, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondTabSwitchEvent(TabSwitchEvent event){
        // Ignores tab switches meant for other menus. The new tab ID also replaces the one that
        // bindAdapterArguments set on the adapter.
        if(!event.menuFlag.equals(menuFlag)){
            return;
        }
        tabId = event.tabId;
        adapter.setTag(tabId);
    }

    /**
     * Returns true only when the config instance exists, has updatePulldownSwitch, and that
     * switch's value equals "1".
     */
    private boolean isShareEnabled() {
        NewConfigSet setInstance = NewConfigSet.getInstance();
        return setInstance != null && setInstance.updatePulldownSwitch != null && setInstance.updatePulldownSwitch.value.equals("1");
    }
}
