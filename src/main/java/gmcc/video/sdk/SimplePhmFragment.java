/*
 * Lazily loads one desktop's page data and shows it in a RecyclerView that never scrolls by
 * itself. onViewCreated resolves the desktop id from cache and sets up the list, error view,
 * scroll listener and EventBus registration. onLazyLoad creates the presenter and loads at once,
 * or, when not logged in, waits 10 seconds; a login event on the EventBus cuts that wait short.
 * Fresh, cached and failed results from the presenter all end in bindData. bindData either shows
 * the error view or regroups elements and hands the groups to the adapter.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheUtils;
import com.bellarel.basemodel.widget.ErrorView;
import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.g5.retrofit.entity.HomeDesktopIdEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.adapter.CommonMultiAdapter;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.home.phm.presenter.PhmPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//使用简单的布局加载phm数据
public class SimplePhmFragment extends LazyFragment implements HomeDataView {

    private RecyclerView recyclerView;
    private CommonMultiAdapter adapter;
    private PhmPresenter presenter;
    private String desktopId;
    private ErrorView errorView;
    private PHMDataManager dataManager;
    private int errorCode;
    /**
     * Non-null only while the not-logged-in retry timer is pending; onHuaweiPlatformLoginEvent
     * uses this to tell whether a load is still owed.
     */
    private Disposable timerDisposable;
    /**
     * Kept so onDestroyView can remove the same listener instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public static SimplePhmFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_name_flag", "首页推荐");
        SimplePhmFragment fragment = new SimplePhmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_phm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resolved before initRecyclerView because the adapter's page type is set from it.
        desktopId = getDesktopId();
        initRecyclerView();
        initErrorView();
        addScrollListener();
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // The listener sits on the window's observer; the fragment's view is already detached
        // here, so its own observer would be a new, empty one.
        ViewTreeObserver observer = requireActivity().getWindow().getDecorView().getViewTreeObserver();
        // Removing from an observer that is no longer alive throws IllegalStateException, hence
        // the check.
        if (observer.isAlive()) {
            observer.removeOnScrollChangedListener(scrollListener);
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyLoad() {
        // The presenter exists only from the first lazy load on; loadData, onFailed and the error
        // view's retry all call it.
        presenter = new PhmPresenter(this);
        getLifecycle().addObserver(presenter);

        if (!UserInfo.isLoggedIn()) {
            scheduleAutoRetry();
        } else {
            loadData(desktopId, false);
        }
    }

    private void scheduleAutoRetry() {
        // The timer emits once after 10 seconds on a background scheduler; observeOn moves the
        // load onto the main thread.
        timerDisposable = Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    loadData(desktopId, false);
                    // Cleared after firing so a later login event does not start a second load.
                    timerDisposable = null;
                });
    }

    private void initRecyclerView() {
        recyclerView = getView().findViewById(R.id.g5_simple_phm_list);
        // Both scroll directions are disabled, so the list never scrolls itself; showContent later
        // gives its parent wrap-content height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommonMultiAdapter(this, null);
        getLifecycle().addObserver(adapter);
        adapter.closeLoadAnimation();
        // Load-more is off because the whole page arrives in one setData call.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        adapter.setPageName("粤宝贝");
        adapter.setPageType(desktopId);
        adapter.setCallback(new BaseAttr(null, "底部推荐", "0", null));
    }

    private void addScrollListener() {
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            // Each listener instance keeps its own count.
            int scrollCount = 0;

            @Override
            public void onScrollChanged() {
                scrollCount++;
                // Callbacks one to four only count; the fifth calls sortHolders(1, 1) and resets
                // the count, so sorting runs once per five scroll changes.
                if (scrollCount % 5 == 0) {
                    scrollCount = 0;
                    adapter.sortHolders(1, 1);
                }
            }
        };
        getView().getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    private void initErrorView() {
        errorView = getView().findViewById(R.id.g5_simple_phm_err);
        errorView.setRetryListener(v -> {
            loadData(desktopId, false);
        });
        errorView.applyTheme();
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        presenter.setTags("SimplePhmFragment加载失败>>>桌面ID=" + desktopId);
        Logger3.debug("abc 获取PHM数据：" + desktopId + "--" + msg);
        this.errorCode = errorCode;
        // Known codes start a guest login and post an exit request; other codes start the
        // heartbeat. Both paths then fall back to cached data.
        if (ApiConfig2.isKnownCode(errorCode)) {
            AutoLoginService.startGuestLogin(context);
            ServiceEventPoster.postExitRequest();
        } else {
            AutoLoginService.startHeartbeat(context);
        }
        //使用缓存数据
        PHMDataManager dataManager = presenter.getCachedDataManager();
        bindData(dataManager);
    }

    public void loadData(String desktopId, boolean silently) {
        presenter.getLauncherData(desktopId);
        // The loading state appears only while the list is empty, so a reload does not cover
        // content already shown.
        if (adapter != null && adapter.getItemCount() == 0) {
            showLoading();
        }
    }

    /**
     * 显示顶部数据
     */
    @Override
    public void showTopData(PHMDataManager dataManager) {
        bindData(dataManager);
    }

    public void showErrorView() {
        errorView.showError();
    }

    @Override
    public void showCachedTopData(PHMDataManager dataManager) {
        Logger3.debug("SimplePhmFragment setCacheContent  " + desktopId);
        bindData(dataManager);
    }

    private String getDesktopId() {
        // A missing entity, result object or module list yields the default id.
        HomeDesktopIdEntity entity = CacheUtils.getInstance().getParcelable("HOME_DESKTOP_ID_INFO_CACHE", HomeDesktopIdEntity.CREATOR);
        if (entity == null || entity.getRetObj() == null || entity.getRetObj().getAppmodules() == null) {
            return "12232";
        }
        List<HomeDesktopIdEntity.RetObjBean.AppmodulesBean> appmodules = entity.getRetObj().getAppmodules();
        if (appmodules.size() == 0) {
            return "12232";
        }
        String desktopId = null;
        for (HomeDesktopIdEntity.RetObjBean.AppmodulesBean appmodulesBean : appmodules) {
            // The first module of type 14 wins even when its desktop id is empty. For types [3, 14
            // with "", 14 with "x"], the loop stops at the second entry, and the default is
            // returned instead of "x".
            if (appmodulesBean.getAppmoduletype() == 14) {
                desktopId = appmodulesBean.getDesktopid();
                break;
            }
        }
        return TextUtils.isEmpty(desktopId) ? "12232" : desktopId;
    }

    private void showLoading() {
        errorView.showLoading();
    }

    public void showContent() {
        // The error or loading view is hidden after 500 ms.
        errorView.hideDelayed(500);
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        // Lets the parent grow to the full height of the non-scrolling list.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        parent.setLayoutParams(lp);
    }

    @Override
    public void onFinish(boolean success) {

    }

    @Override
    public void onRetry() {

    }

    private void bindData(PHMDataManager dataManager) {
        this.dataManager = dataManager;
        // The field is overwritten before this check, so it ends up holding even a null or empty
        // manager.
        if (dataManager == null || dataManager.isDataEmpty()) {
            showErrorView();
            showToast("加载失败，请重试", 0);
            Logger3.debug("abc PHM 页面数据为空:" + desktopId);
            return;
        }

        showContent();
        List<PHMEntity.GroupsBean> dataList = dataManager.getFirstPageGroups();
        //收位的逻辑
        for (int i = 0; i < dataList.size(); i++) {
            PHMEntity.GroupsBean groupsBean = dataList.get(i);
            if (i > 0 && (groupsBean.controlInfo.controlID.equals("Style41") || groupsBean.controlInfo.controlID.equals("Style47"))) {
                PHMEntity.GroupsBean preGroup = dataList.get(i - 1);
                ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> dataList1 = dataManager.getElements(groupsBean.id);
                if (preGroup.controlInfo.controlID.equals("Style25")) {
                    ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> newDataList = new ArrayList<>();
                    newDataList.addAll(dataList1);
                    dataManager.putElements(preGroup.id, newDataList);
                }
            }
        }
        // Runs after the regrouping and before the adapter receives the groups.
        PHMDataManager.assignMixStyles(dataList);
        adapter.setData(dataList, dataManager);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHuaweiPlatformLoginEvent(FlagHolder flag) {
        // Acts only while the retry timer is still pending: it cancels the timer and loads at
        // once. If the timer already fired, or the user was logged in at lazy load, the event is
        // ignored.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
            loadData(desktopId, false);
        }
    }
}
