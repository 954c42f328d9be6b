/*
 * Loads the home top area for one desktop ID as a chain of requests. If the user isn't logged in
 * yet, it may wait for login first. It then asks the login route service for PHS URLs, posts a
 * launcher list query to the first URL, and fetches PHM desktop JSON from the returned launcher
 * link. The result goes to the HomeTopView as a PHMDataManager. Every failure in the chain ends in
 * showFallback, which tries cached desktop data first, then a refetch from the stored launcher
 * address, then the retry button. After each successful fetch, the launcher link is saved in app
 * prefs under the desktop ID and the data in DesktopCache. Instance flags limit the login wait,
 * the empty-link retry and the stored-address retry, and request Disposables are collected so
 * onDestroy can cancel them.
 */
package gmcc.video.sdk;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;

import gmcc.g5.retrofit.entity.LoginPHSRouteEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.retrofit.entity.QueryPHMLauncherListEntity;
import gmcc.g5.retrofit.entity.bookmark.PlayHistoryResponse;
import gmcc.g5.retrofit.entity.phm.UserLocalEntity;
import gmcc.home.phm.bean.QueryPHMLauncherListBody;
import gmcc.home.phm.manager.PHMDataManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 首页顶部数据presenter
 * 请求流程：
 * <p>
 * 1. loginPHSRoute
 * 2. queryPHMLauncherList: 传入loginPHSRoute的信息、desktopID和区域ID
 * 3. 使用返回的launcherLink拼接PHM地址
 */

public class HomeTopPresenter {

    private final PhmRepository repository;
    private final String desktopId;
    private final HomeTopView view;
    /**
     * Created on the first reportEvents call and reused after that.
     */
    private RetrofitRequests reporter;
    /**
     * Set by saveAreaId and written by buildQueryBody into the areaId user attribute of the
     * launcher query.
     */
    private int areaId;
    /**
     * 能否数据视图请求失败后延时请求，默认允许
     */
    private boolean canDelayRetry = true;
    /**
     * 是否是在等待华为平台登录回调中
     */
    private boolean waitingLogin;
    /**
     * queryLauncherList链接请求失败后，重新请求，只允许重试一次
     */
    private boolean queryRetried;
    /**
     * 使用缓存的PHM地址重新请求，每次加载只允许一次
     */
    private boolean addrRetried;
    /**
     * Filled by the onBegin of the route, launcher and PHM requests and by the ping check. Nothing
     * is ever removed, so the list grows with each load until onDestroy disposes every entry.
     */
    private final List<Disposable> disposables = new ArrayList<>();

    /**
     * Registers with EventBus so a login event can resume a route request that is waiting for
     * login; onDestroy unregisters it.
     */
    public HomeTopPresenter(HomeTopView view, String desktopId) {
        this.desktopId = desktopId;
        this.view = view;
        this.repository = new PhmRepository();
        EventBus.getDefault().register(this);
    }

    /**
     * Called when the owning view is destroyed: stops the events and the requests still running.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Disposing stops in-flight request callbacks from reaching the view after it is gone.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    /**
     * 获取首页顶部入口，PHM数据
     *
     * @param cityName 地理位置
     */
    public void getLauncherData(String cityName) {
        Logger3.log(4, "[HomeTopPresenter]HomeTopPresenter--getLauncherData:desktopID" + desktopId);
        Logger3.log(new Object[]{"HomeTopDeskTop ID：" + desktopId});

        // Must run before the route request, because buildQueryBody reads areaId when the launcher
        // query is built.
        saveAreaId(cityName);
        // Lets showFallback refetch from the stored address once per load. queryRetried and
        // canDelayRetry are not reset here, so those limits hold once per presenter.
        addrRetried = false;
        requestLoginRoute();//请求loginPHSRoute接口
        loadGameData();//加载游戏数据
    }


    /**
     * 根据cityName获取对应区域ID并保存
     */
    public void saveAreaId(String cityName) {
        areaId = LocationUtils.getInstance().getCityCode(cityName);
        ServiceLocator.getAppPrefs().setAreaId(areaId);
    }

    /**
     * 获取loginPHSRoute
     */
    private void requestLoginRoute() {
        // Only the first call made while logged out waits. canDelayRetry is cleared at once, so
        // the later call from the timeout or the login event goes straight to the route request
        // whether or not login has happened.
        if (!UserInfoProvider.isLogin() && canDelayRetry) {
            canDelayRetry = false;
            waitingLogin = true;
            //等待登录回调，8000ms后仍未收到则不再等待
            new Handler(msg -> {
                if (waitingLogin) {
                    //等待超时，重新执行loginPHSRoute
                    waitingLogin = false;
                    requestLoginRoute();
                }
                return false;
            }).sendEmptyMessageDelayed(0, 8 * 1000);
            return;
        }
        repository.getLoginRoute().subscribe(new CallbackObserver<LoginPHSRouteEntity>() {
            @Override
            public void onBegin(Disposable d) {
                disposables.add(d);
                view.onFinish(true);
            }

            @Override
            public void onSuccess(LoginPHSRouteEntity entity) {
                // A valid response needs retCode "000000000" and at least one PHS URL. Calling
                // this observer's own onError sends a bad response into the same fallback as a
                // network failure.
                if (null == entity || !"000000000".equals(entity.result.retCode) || EmptyUtils.isListEmpty(entity.phsHttpsURLs)) {
                    onError("loginPHSRoute返回值异常:" + entity, 0);
                    return;
                }
                //登陆成功，获取数据成功
                queryLauncherList(entity);
            }

            @Override
            public void onError(String msg, int errorCode) {
                showFallback("loginPHSRoute:" + msg);
            }
        });
    }

    /**
     * 请求queryPHMLauncherList，获取launcherLink
     */
    private void queryLauncherList(LoginPHSRouteEntity entity) {
        Logger3.log(4, "[HomeTopPresenter]queryPHMLauncherList执行:" + entity);
        // Only the first PHS URL is used; any others are ignored.
        String baseURI = entity.phsHttpsURLs.get(0);
        RequestBody rb = buildQueryBody(entity);
        repository.queryLauncherList(baseURI, rb).subscribe(new CallbackObserver<QueryPHMLauncherListEntity>() {
            @Override
            public void onBegin(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(QueryPHMLauncherListEntity response) {
                if ("000000000".equals(response.result.retCode)) {
                    String launcherLink = extractLauncherLink(response);
                    // 这个桌面返回的launcherLink为空，重试
                    if (launcherLink.startsWith("null?") && !queryRetried) {
                        queryRetried = true;
                        // Sends the same route entity again, so the body is rebuilt with the
                        // current areaId.
                        queryLauncherList(entity);
                    } else {
                        loadLauncherLink(launcherLink);
                    }
                } else {
                    // Passes the server's retMsg into the fallback cause.
                    onError(response.result.retMsg, 0);
                }
            }

            @Override
            public void onError(String msg, int errorCode) {
                showFallback("queryPHMLauncherList:" + msg);
            }
        });
    }

    /**
     * 提取desktopInfos字段中的launcherLink字段
     *
     * @param response 返回结果
     * @return launcherLink字段
     */
    private String extractLauncherLink(QueryPHMLauncherListEntity response) {
        // Returns the first desktop's launcherLink. It returns "" when the response, the list, the
        // first entry or the link is missing, and later entries are never looked at.
        if (null == response)
            return "";

        if (response.desktopInfos == null || response.desktopInfos.size() == 0) {
            return "";
        }

        if (response.desktopInfos.get(0) == null) {
            return "";
        }

        if (TextUtils.isEmpty(response.desktopInfos.get(0).launcherLink)) {
            return "";
        }
        return response.desktopInfos.get(0).launcherLink;
    }

    /**
     * Avoids a network fetch when the link matches the one saved after the last successful fetch
     * and DesktopCache still holds non-empty data. For example, with link A saved and A returned,
     * the cached manager is shown; if B is returned, B is fetched. With no saved address the
     * default is "", so an empty link also counts as a match.
     */
    private void loadLauncherLink(String launcherLink) {
        String cacheAddr = ServiceLocator.getAppPrefs().getString(desktopId, "");
        PHMDataManager cacheData = getCachedManager();
        if (cacheAddr.equals(launcherLink) && null != cacheData && !cacheData.isDataEmpty()) {
            Logger3.log(new Object[]{"jdoe 首页顶部使用缓存：" + launcherLink});
            view.showData(cacheData);
            view.onRetry();
            return;
        }
        fetchPHMData(launcherLink);
    }

    /**
     * 获取首页顶部PHM数据
     */
    private void fetchPHMData(String launcherLink) {
        // The launcher link is appended as a path to the player base URL.
        final String address = PlayerUtils.getBaseUrl() + launcherLink;
        Logger3.log(4, "[HomeTopPresenter]更新PHM桌面数据:" + address);
        repository.getPhm(address).subscribe(new CallbackObserver<PHMEntity>() {
            @Override
            public void onBegin(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(PHMEntity entity) {
                // Both lists must be non-empty, because removeHiddenElements reads navs.get(0)
                // without checking.
                if (null == entity || EmptyUtils.isListEmpty(entity.groups) || EmptyUtils.isListEmpty(entity.navs)) {
                    onError("获取桌面数据失败", 0);
                    return;
                }
                // Changes the entity in place and returns the same object.
                PHMEntity newEntity = removeHiddenElements(entity);
                // The link is saved only after a response has passed the checks above, so
                // loadLauncherLink and showFallback only ever reuse an address that once worked.
                ServiceLocator.getAppPrefs().putString(desktopId, launcherLink);
                String imageBaseUrl = PlayerUtils.getBaseUrl() + "/video/PHS/desktop/" + desktopId + "/";
                Logger3.log(4, "[HomeTopPresenter]首页顶部区域网络获取成功 imageBaseUrl：" + imageBaseUrl);
                PHMDataManager manager = new PHMDataManager(newEntity, imageBaseUrl);
                //更新缓存
                saveCache(manager);
                view.showData(manager);
                view.onRetry();
            }

            @Override
            public void onError(String msg, int errorCode) {
                showFallback(" 获取TOP数据:" + msg);
            }
        });
    }

    /**
     * First collects the IDs of every group whose controlID is IconGroup. It then walks the
     * elements of the first page of the first nav from the end, so a removal never shifts an index
     * still to be visited. An element is dropped when extraData.Hide is "1" and its group is not
     * an icon group. For example, [hidden in g1, hidden in icon group g2, visible in g3] becomes
     * [g2, g3].
     */
    private PHMEntity removeHiddenElements(PHMEntity entity) {
        List<String> iconGroups = new ArrayList<>();
        for (int i = 0; i < entity.groups.size(); i++) {
            if ("IconGroup".equals(entity.groups.get(i).controlInfo.controlID)) {
                iconGroups.add(entity.groups.get(i).id);
            }
        }
        if (!EmptyUtils.isListEmpty(entity.navs.get(0).pageList)) {
            for (int i = entity.navs.get(0).pageList.get(0).elements.size() - 1; i >= 0; i--) {
                PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean = entity.navs.get(0).pageList
                        .get(0).elements.get(i);
                if (!iconGroups.contains(elementsBean.groupID) && null != elementsBean.extraData.Hide && elementsBean.extraData.Hide.equals("1")) {
                    entity.navs.get(0).pageList.get(0).elements.remove(i);
                }
            }
        }
        return entity;
    }

    /**
     * Tries three things in order: non-empty cached data; otherwise report the failure and refetch
     * from the stored address, if one exists and hasn't been tried this load and a ping succeeds;
     * otherwise show the retry button.
     */
    private void showFallback(String cause) {
        Logger3.log("[HomeTopPresenter]" + cause);
        PHMDataManager manager = getCachedManager();
        if (null != manager && !manager.isDataEmpty()) {
            view.showData(manager);
            view.onRetry();
            Logger3.log("[HomeTopPresenter]首页顶部PHM数据缓存可用");
            Logger3.log(new Object[]{"jdoe 首页顶部PHM数据缓存可用"});
        } else {
            // Called even when a refetch follows, so the view receives a failure before any later
            // success.
            view.onFailed(0, cause);

            String cacheAddr = ServiceLocator.getAppPrefs().getString(desktopId, "");
            // A stored address exists only after an earlier successful fetch for this desktop ID.
            if (!addrRetried && !TextUtils.isEmpty(cacheAddr)) {
                // The ping blocks until it gets an answer or gives up, so it runs on an IO thread.
                disposables.add(Observable.fromCallable(() -> NetworkUtils.isAvailableByPing())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(available -> {
                            // Runs on the main thread. The refetch goes straight to fetchPHMData
                            // and skips loadLauncherLink's cache check, because the cache was
                            // already found empty here.
                            if (available) {
                                // If this fetch fails, it comes back here once more and then shows
                                // the retry button.
                                addrRetried = true;
                                fetchPHMData(cacheAddr);
                                Logger3.log("[HomeTopPresenter]PHMjson地址缓存可用");
                                Logger3.log(new Object[]{"jdoe PHMjson地址缓存可用"});
                            } else {
                                view.showRetry();
                                Logger3.log("[HomeTopPresenter]显示重试按钮");
                                Logger3.log(new Object[]{"jdoe 显示重试按钮"});
                            }
                        }));
            } else {
                view.showRetry();
                Logger3.log("[HomeTopPresenter]显示重试按钮");
                Logger3.log(new Object[]{"jdoe 显示重试按钮"});
            }
        }
    }

    /**
     * Builds the launcher query body. It holds this desktop ID alone, the device model, the user
     * token, "Android_" plus the app version, and a copy of the route's user attributes. Any
     * attribute keyed areaId has its values replaced by the current areaId. For example, with
     * areaId 20 and an attribute areaId ["1","2"], the body sends ["20"]. If no areaId attribute
     * comes back, no area is sent.
     */
    private RequestBody buildQueryBody(LoginPHSRouteEntity entity) {
        QueryPHMLauncherListBody body = new QueryPHMLauncherListBody();
        body.desktopIDs = new ArrayList<>();
        body.deviceModel = DeviceIdHelper.getDeviceModel(AppContext.application);
        body.userToken = ServiceLocator.getDisplayStore().getUserToken();
        body.terminalVersion = "Android_" + AppUtils.getAppVersionName();
        body.userAttribute = new ArrayList<>();
        body.desktopIDs.add(desktopId);
        //拷贝一份userAttribute
        for (LoginPHSRouteEntity.UserAttributeBean attrBean : entity.userAttribute) {
            QueryPHMLauncherListBody.NamedParameterBean namedParameterBean = new QueryPHMLauncherListBody.NamedParameterBean();
            namedParameterBean.key = attrBean.key;
            namedParameterBean.values = attrBean.values;
            body.userAttribute.add(namedParameterBean);
        }
        //覆盖areaId值
        for (QueryPHMLauncherListBody.NamedParameterBean namedParameterBean : body.userAttribute) {
            if ("areaId".equals(namedParameterBean.key)) {
                // A new list is assigned instead of changing the existing one, because values
                // still points at the route entity's list. That entity is reused when the launcher
                // query is retried.
                namedParameterBean.values = new ArrayList<>();
                namedParameterBean.values.add(String.valueOf(this.areaId));
            }
        }
        String jsonStr = new Gson().toJson(body);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
    }

    /**
     * IP定位接口
     */
    public void locateByIp() {
        // The observer here has no onBegin override, so this request is not added to disposables.
        repository.getUserLocal().subscribe(new CallbackObserver<UserLocalEntity>() {
            @Override
            public void onSuccess(UserLocalEntity entity) {
                if (null == entity || entity.retObj == null || TextUtils.isEmpty(entity.retObj.province) || TextUtils.isEmpty(entity.retObj.city)) {
                    onError("IP定位失败", 0);
                    return;
                }
                // A valid result shows province and city joined by a full-width comma. Any missing
                // field goes through onError and shows "未知" instead.
                view.showLocation(entity.retObj.province + "，" + entity.retObj.city);
            }

            @Override
            public void onError(String msg, int errorCode) {
                //直接显示未知
                view.showLocation("未知");
                Logger3.log("[HomeTopPresenter]定位失败:" + msg);
            }
        });
    }

    /**
     * Only logs; no game data is loaded.
     */
    private void loadGameData() {
        Logger3.log(new Object[]{"not support HomeTopPresenter#loadGameData"});
    }

    /**
     * Each read also removes this desktop's home_top_cache_flag entry from CacheUtils. The result
     * is whatever DesktopCache returns, and callers check it for null.
     */
    private PHMDataManager getCachedManager() {
        CacheUtils.getInstance().remove("home_top_cache_flag" + desktopId);
        return DesktopCache.loadDesktopData(desktopId);
    }

    /**
     * 更新缓存数据
     *
     * @param manager 数据
     */
    public void saveCache(PHMDataManager manager) {
        DesktopCache.cacheDesktopData(manager, desktopId);
    }

    /**
     * 首页上报
     */
    public void reportEvents(String... channels) {
        // The reporter is created once and reused on later calls.
        if (null == reporter) {
            reporter = new RetrofitRequests();
        }
        reporter.getLogRequest().reportExceptions(Arrays.asList(channels), 3);
    }

    /**
     * EventBus calls this on the posting thread. Only an event that arrives while the route
     * request is waiting for login resumes it; events at any other time are ignored.
     */
    @Subscribe
    public void onHuaweiPlatformLoginEvent(HuaweiLoginEvent event) {
        if (waitingLogin) {
            waitingLogin = false;
            requestLoginRoute();
        }
    }

    /**
     * Only logs; no history is fetched.
     */
    public void getPlayHistoryFromServer() {
        Logger3.log(new Object[]{"not support HomeTopPresenter#getPlayHistoryFromServer"});
    }

    /**
     * Checks whether a VOD can still be found. It posts the VODID with isFilter "0". The view gets
     * check=true, a null item and index 0 only when VODDetail is absent and retCode is 144020012.
     * Every other reply, parse error or request error returns false with the caller's item and
     * index.
     */
    public void queryVodDetail(final String vodID, final PlayHistoryResponse.BookmarksBean item, final int playPollIndex) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("VODID", vodID);
            mJsonObject.put("isFilter", "0");
        } catch (Exception e) {
        }
        String strJson = mJsonObject.toString();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; " + "charset=utf-8"), strJson);
        // 查询点播是否存在
        ServiceLocator2.getVodApi().queryVod(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    String str = responseBody.string();
                    JSONObject jsonObject = new JSONObject(str);
                    JSONObject vodDetail = jsonObject.optJSONObject("VODDetail");
                    // If the result object is missing, the next line throws inside the try, which
                    // also ends in the false callback.
                    JSONObject resultObject = jsonObject.optJSONObject("result");
                    String retCode = resultObject.optString("retCode");

                    if (vodDetail == null && retCode.equals("144020012")) {
                        view.onVodDetailResult(true, null, 0);
                    } else {
                        view.onVodDetailResult(false, item, playPollIndex);
                    }
                } catch (Exception e) {
                    view.onVodDetailResult(false, item, playPollIndex);
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.onVodDetailResult(false, item, playPollIndex);
            }
        });
    }
}
