/*
 * Loads the desktop data for one desktop ID through three chained network requests and hands the
 * result to a HomeDataView. getLauncherData records the desktop and area IDs. requestLoginRoute
 * then obtains server hosts, queryLauncherList asks the first host for a launcher link, and
 * applyLauncherLink either reuses the stored PHMDataManager or has fetchDesktopData download, trim
 * and cache fresh data. Every failure ends in view.onFailed, and every subscription's Disposable
 * is collected so onDestroy can cancel whatever is still running. desktopId and areaId are read by
 * every later step, so getLauncherData must run before any of them.
 */
package gmcc.home.phm.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.base.mvp.LifecyclePresenter;

import gmcc.g5.retrofit.entity.LoginPHSRouteEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.retrofit.entity.QueryPHMLauncherListEntity;
import gmcc.video.sdk.SoftTimedCache;
import gmcc.video.sdk.ServiceLocator;
import gmcc.video.sdk.AppContext;
import gmcc.video.sdk.ParseUtils;
import gmcc.video.sdk.DeviceIdHelper;
import gmcc.video.sdk.Logger3;
import gmcc.video.sdk.RetrofitRequests;
import gmcc.video.sdk.DesktopCache;
import gmcc.video.sdk.CallbackObserver;
import gmcc.video.sdk.EnvironmentConfig;
import gmcc.video.sdk.EmptyUtils;
import gmcc.video.sdk.PhmRepository;
import gmcc.video.sdk.HomeDataView;
import gmcc.home.phm.bean.QueryPHMLauncherListBody;
import gmcc.home.phm.manager.PHMDataManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PhmPresenter extends LifecyclePresenter {

    /**
     * Every method first offers its call to PatchProxy under its own numeric ID. When the returned
     * result is supported, that result is used, or nothing is done for void methods, and the body
     * below is skipped; each anonymous observer holds its own field of this kind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True from the constructor until the end of the first getLauncherData call, so only that
     * first call may show the in-memory copy immediately.
     */
    private boolean firstLoad;
    private HomeDataView view;
    private PhmRepository repository;
    /**
     * Set by getLauncherData and then used as the key for the stored launcher link, both data
     * caches, the query body and the image base URL.
     */
    private String desktopId;
    /**
     * Stays -1 until a color is resolved from group data, and -1 is also what resolvePageColor
     * returns when no color is present; getPageColor exposes it.
     */
    private int pageColor = -1;
    /**
     * Disposables from all three requests are added here and never removed, so onDestroy can reach
     * every subscription this presenter started.
     */
    private List<Disposable> disposables = new ArrayList<Disposable>();
    /**
     * Refreshed from app prefs on each getLauncherData call, before the request chain starts,
     * because buildQueryBody writes it into any areaId attribute.
     */
    private int areaId;
    /**
     * Set once and not reset in this class, so over the presenter's life the launcher-list query
     * is repeated at most once for a link starting with "null?".
     */
    private boolean hasRetried;
    /**
     * Created on the first setTags call and reused after that.
     */
    private RetrofitRequests tagHelper;

    public PhmPresenter(HomeDataView view) {
        this.view = view;
        repository = new PhmRepository();
        firstLoad = true;
    }

    /**
     * 获取Launcher数据
     *
     * @param desktopID —— 桌面ID
     */
    public void getLauncherData(String desktopID) {
        if (PatchProxy.proxy(new Object[]{desktopID}, this, changeQuickRedirect, false, 6143, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        Logger3.log("[PhmPresenter]getLauncherData执行:开始获取页面数据 desktopIDs:" + desktopID);
        desktopId = desktopID;
        areaId = ServiceLocator.getAppPrefs().getAreaId();
        requestLoginRoute();
        // The lookup happens after the request chain has started, so a copy stored under this key
        // by an earlier load is shown while the network result is still pending.
        PHMDataManager manager = (PHMDataManager) SoftTimedCache.get("[PhmPresenter]_desktopID_" + desktopId);
        if (manager != null && firstLoad) {
            view.showTopData(manager);
            view.onRetry();
        }
        // Cleared whether or not a copy was found, so later calls always wait for the network
        // chain before anything is shown.
        firstLoad = false;

    }

    /**
     * 获取登录路由
     */
    private void requestLoginRoute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6144, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        repository.getLoginRoute().subscribe(new CallbackObserver() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBegin(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6156, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                disposables.add(d);
                // onFinish(true) is called as soon as the login-route request subscribes, before
                // any result or error arrives.
                view.onFinish(true);
            }

            @Override
            public void onSuccess(Object result) {
                handleLoginRoute((LoginPHSRouteEntity) result);
            }

            public void handleLoginRoute(LoginPHSRouteEntity loginRoute) {
                if (PatchProxy.proxy(new Object[]{loginRoute}, this, changeQuickRedirect, false, 6157, new Class[]{LoginPHSRouteEntity.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Continues only when retCode is exactly "000000000" and at least one HTTPS URL is
                // present, because queryLauncherList reads phsHttpsURLs.get(0) without checking.
                if (loginRoute != null
                        && "000000000".equals(loginRoute.result.retCode)
                        && !EmptyUtils.isListEmpty(loginRoute.phsHttpsURLs)) {
                    queryLauncherList(loginRoute);
                } else {
                    // A null route is reported with error code 0; otherwise the retCode is parsed
                    // to an int and passed on as the error code.
                    onError("loginPHSRoute返回值异常:" + loginRoute, loginRoute != null ? ParseUtils.parseInt(loginRoute.result.retCode) : 0);
                }

            }

            @Override
            public void onError(String msg, int errorCode) {
                if (PatchProxy.proxy(new Object[]{msg, new Integer(errorCode)}, this, changeQuickRedirect, false, 6158, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                view.onFailed(errorCode, msg);
                Logger3.log("[PhmPresenter]loginPHSRoute:" + msg);
            }
        });
    }

    /**
     * 通过HTTP地址获取Launcher链接
     *
     * @param loginRoute 登录路由，可能变更服务器地址
     */
    private void queryLauncherList(LoginPHSRouteEntity loginRoute) {
        if (PatchProxy.proxy(new Object[]{loginRoute}, this, changeQuickRedirect, false, 6145, new Class[]{LoginPHSRouteEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        Logger3.logWithLevel(4, "[PhmPresenter]queryPHMLauncherList执行:" + loginRoute);
        // Only the first host in the list is used; any further hosts are ignored.
        String httpsHost = loginRoute.phsHttpsURLs.get(0);
        // A new body is built on every call, so a repeated query also picks up the current user
        // token and areaId.
        RequestBody body = buildQueryBody(loginRoute);

        repository.queryLauncherList(httpsHost, body).subscribe(new CallbackObserver() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBegin(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6159, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                handleLauncherList((QueryPHMLauncherListEntity) result);
            }

            public void handleLauncherList(QueryPHMLauncherListEntity result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6160, new Class[]{QueryPHMLauncherListEntity.class}, Void.TYPE).isSupported) {
                    return;
                }

                // A response with any other retCode is reported through onError with code 0 and
                // the server's retMsg.
                if (!"000000000".equals(result.result.retCode)) {
                    onError(result.result.retMsg, 0);
                    return;
                }
                String link = extractLauncherLink(result);
                // Example: if the first response yields "null?abc", hasRetried becomes true and
                // the same route is queried again. If the second response also starts with
                // "null?", it goes to applyLauncherLink like any other link, and so does an empty
                // link.
                if (link.startsWith("null?") && !hasRetried) {
                    hasRetried = true;
                    queryLauncherList(loginRoute);
                } else {
                    applyLauncherLink(link);
                }
            }

            @Override
            public void onError(String msg, int errorCode) {
                if (PatchProxy.proxy(new Object[]{msg, new Integer(errorCode)}, this, changeQuickRedirect, false, 6161, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                view.onFailed(errorCode, msg);
                Logger3.log("[PhmPresenter]queryPHMLauncherList:" + msg);
            }
        });
    }

    /**
     * 提取Launcher的链接
     *
     * @param entity 查询结果
     * @return 链接，没有则为空串
     */
    private String extractLauncherLink(QueryPHMLauncherListEntity entity) {
        PatchProxyResult result =PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6146, new Class[]{QueryPHMLauncherListEntity.class}, String.class);
        if (result.isSupported){
            return (String) result.result;
        }

        // Returns "" instead of null so the caller can call startsWith and equals safely. Only the
        // first entry of desktopInfos is ever considered.
        if (entity == null) {
            return "";
        }
        if(entity.desktopInfos==null||entity.desktopInfos.size()==0){
            return "";
        }else{
            if(entity.desktopInfos.get(0)==null){
                return "";
            }else if(TextUtils.isEmpty(entity.desktopInfos.get(0).launcherLink)){
                return "";
            }else{
                return   entity.desktopInfos.get(0).launcherLink;
            }
        }
    }

    /**
     * 使用本地缓存or重新加载数据
     *
     * @param launcherLink Launcher链接
     */
    private void applyLauncherLink(final String launcherLink) {
        if (PatchProxy.proxy(new Object[]{launcherLink}, this, changeQuickRedirect, false, 6147, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        boolean useCache;
        // This is the link stored after the last successful download for this desktop, or "" if
        // none has been stored.
        String localLink = ServiceLocator.getAppPrefs().getString(desktopId, "");
        PHMDataManager dataManager = getCachedDataManager();
        // Example: stored link "/a", new link "/a" and non-empty cached data mean the cached data
        // is reused. A new link "/b", no cached data, or empty cached data all lead to a download.
        useCache = localLink.equals(launcherLink) && (dataManager != null) && !dataManager.isDataEmpty();

        if (useCache) {
            // Refreshes the in-memory copy that a first getLauncherData call shows immediately.
            SoftTimedCache.put("[PhmPresenter]_desktopID_" + desktopId, dataManager, 60);
            Logger3.log("[PhmPresenter]使用本地缓存桌面数据");
            // On this path the color comes from the first-page groups of the cached manager; after
            // a download it comes from the raw groups list.
            pageColor = resolvePageColor(dataManager.getFirstPageGroups());
            view.showCachedTopData(dataManager);
            view.onRetry();
        } else {
            fetchDesktopData(launcherLink);
        }


    }

    /**
     * 拉取PHM桌面数据
     */
    private void fetchDesktopData(final String launcherLink) {
        if (PatchProxy.proxy(new Object[]{launcherLink}, this, changeQuickRedirect, false, 6148, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The link is appended to the route URL without a separator, so it must already begin with
        // whatever path separator the URL needs.
        String launcherUrl = EnvironmentConfig.getRouteUrl() + launcherLink;
        Logger3.logWithLevel(4, "[PhmPresenter]更新PHM桌面数据:" + launcherUrl);

        repository.getPhm(launcherUrl).subscribe(new CallbackObserver() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBegin(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6162, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                handleDesktopData((PHMEntity) result);
            }

            public void handleDesktopData(PHMEntity desktopData) {
                if (PatchProxy.proxy(new Object[]{desktopData}, this, changeQuickRedirect, false, 6163, new Class[]{PHMEntity.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Both lists must be non-empty, because processElements reads navs.get(0) and
                // resolvePageColor reads groups.get(0).
                if (desktopData == null || EmptyUtils.isListEmpty(desktopData.groups) || EmptyUtils.isListEmpty(desktopData.navs)) {
                    onError("获取桌面数据失败", 0);
                    return;
                }
                // 先记录下颜色
                pageColor = resolvePageColor(desktopData.groups);

                // 进行数据处理，丢掉隐藏的，取组的信息
                desktopData = processElements(desktopData);

                // 缓存更新launcher链接
                ServiceLocator.getAppPrefs().putString(desktopId, launcherLink);

                // 设置图片基路径
                String imageBaseUrl = EnvironmentConfig.getRouteUrl() + "/video/PHS/desktop/" + desktopId + "/";
                Logger3.log("[PhmPresenter]首页顶部区域网络获取成功 imageBaseUrl：" + imageBaseUrl);

                // The data is written to disk before the view sees it; the in-memory copy is
                // stored last under the same key that getLauncherData reads.
                PHMDataManager dataManager = new PHMDataManager(desktopData, imageBaseUrl);
                saveDataManager(dataManager);
                view.showTopData(dataManager);
                view.onRetry();
                SoftTimedCache.put("[PhmPresenter]_desktopID_" + desktopId, dataManager, 60);
            }

            @Override
            public void onError(String msg, int errorCode) {
                if (PatchProxy.proxy(new Object[]{msg, new Integer(errorCode)}, this, changeQuickRedirect, false, 6164, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                view.onFailed(errorCode, msg);
                Logger3.log("[PhmPresenter]更新PHM桌面数据失败:" + msg);
            }
        });
    }

    /**
     * 进行数据处理，主要是"元素"上的组数据填充和丢掉隐藏项
     *
     * @param desktopData 数据
     * @return 新数据
     */
    private PHMEntity processElements(PHMEntity desktopData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{desktopData}, this, changeQuickRedirect, false, 6149, new Class[]{PHMEntity.class}, PHMEntity.class);
        if (result.isSupported) {
            return (PHMEntity) result.result;
        }

        //去除hide的页面元素
        if (!EmptyUtils.isListEmpty(desktopData.navs.get(0).pageList)) {
            // The loop walks backwards so removing index j does not shift elements that are still
            // to be visited. Example: [A, B(Hide="1"), C] keeps C at j=2, removes B at j=1, keeps
            // A at j=0, leaving [A, C].
            for (int j = desktopData.navs.get(0).pageList.get(0).elements.size() - 1; j >= 0; j--) {
                PHMEntity.NavsBean.PageListBean.ElementsBean elementDeleteData = desktopData.navs.get(0).pageList.get(0).elements.get(j);
                if (elementDeleteData.extraData.Hide != null && elementDeleteData.extraData.Hide.equals("1"))
                    desktopData.navs.get(0).pageList.get(0).elements.remove(j);
            }
        }
        // Only the first page of the first nav is processed; every remaining element is matched to
        // groups by comparing group.id with element.groupID.
        for (int j = 0; j < desktopData.navs.get(0).pageList.get(0).elements.size(); j++) {
            PHMEntity.NavsBean.PageListBean.ElementsBean element = desktopData.navs.get(0).pageList.get(0).elements.get(j);

            // 遍历组取出信息填充
            for (PHMEntity.GroupsBean group : desktopData.groups) {
                if (!group.id.equals(element.groupID)) {
                    continue;
                }
                // A group value fills only an empty field, so a color set on the element itself
                // always wins. Once a field is filled, later groups with the same id cannot
                // overwrite it.
                if (TextUtils.isEmpty(element.extraData.MaintitleTextColor)) {
                    element.extraData.MaintitleTextColor = group.extraData.MaintitleTextColor;
                }

                if (TextUtils.isEmpty(element.extraData.PBSDescriptionColor)) {
                    element.extraData.PBSDescriptionColor = group.extraData.PBSDescriptionColor;
                }
            }
        }
        return desktopData;
    }

    /**
     * 尝试取出页面颜色
     *
     * @param groups —— 组数据
     * @return 页面颜色
     */
    private int resolvePageColor(List<PHMEntity.GroupsBean> groups) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groups}, this, changeQuickRedirect, false, 6150, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Only the first group's PhmPageColor is consulted; a missing list, group extraData or
        // color string all give -1.
        if (groups == null || groups.size() == 0 || groups.get(0).extraData == null
                || TextUtils.isEmpty(groups.get(0).extraData.PhmPageColor)) {
            return -1;
        }
        return ParseUtils.parseColor(groups.get(0).extraData.PhmPageColor);

    }

    public int getPageColor() {
        return pageColor;
    }

    /**
     * 构建请求PHM Launcher参数
     *
     * @param loginRoute 登录路由
     * @return 请求RequestBody
     */
    private RequestBody buildQueryBody(LoginPHSRouteEntity loginRoute) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loginRoute}, this, changeQuickRedirect, false, 6151, new Class[]{LoginPHSRouteEntity.class}, RequestBody.class);
        if (result.isSupported) {
            return (RequestBody) result.result;
        }

        QueryPHMLauncherListBody body = new QueryPHMLauncherListBody();

        // The query always asks for exactly one desktop, the current desktopId.
        body.desktopIDs = new ArrayList<>();
        body.desktopIDs.add(desktopId);
        body.deviceModel = DeviceIdHelper.getDeviceModel(AppContext.application);
        body.userToken = ServiceLocator.getDisplayStore().getUserToken();
        body.terminalVersion = "Android_" + AppUtils.getAppVersionName();
        body.userAttribute = new ArrayList<>();
        QueryPHMLauncherListBody.NamedParameterBean namedParameter;

        // A new NamedParameterBean is built for each attribute from the login route, carrying over
        // its key and values.
        for (LoginPHSRouteEntity.UserAttributeBean user : loginRoute.userAttribute) {
            namedParameter = new QueryPHMLauncherListBody.NamedParameterBean();
            namedParameter.key = user.key;
            namedParameter.values = user.values;
            body.userAttribute.add(namedParameter);
        }
        // Example: a route attribute {key:"areaId", values:["7"]} with areaId 200 ends up as
        // values ["200"] in the body. Attributes with other keys are sent unchanged, and no areaId
        // attribute is added if the route had none.
        for (QueryPHMLauncherListBody.NamedParameterBean user : body.userAttribute) {
            if ("areaId".equals(user.key)) {
                user.values = new ArrayList<>();
                user.values.add(String.valueOf(areaId));
            }
        }

        // The body is serialized with Gson and sent as UTF-8 JSON.
        String postBodyStr = new Gson().toJson(body);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postBodyStr);
    }

    /**
     * 获取缓存桌面数据
     *
     * @return 缓存的桌面数据，没有则为null
     */
    public PHMDataManager getCachedDataManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6152, new Class[0], PHMDataManager.class);
        if (result.isSupported) {
            return (PHMDataManager) result.result;
        }

        // 清除CacheUtils中该桌面ID的缓存
        CacheUtils.getInstance().remove(desktopId);

        PHMDataManager manager = DesktopCache.loadDesktopData(desktopId);
        return manager;

    }

    /**
     * 保存桌面数据
     *
     * @param dataManager 桌面数据
     */
    public void saveDataManager(PHMDataManager dataManager) {
        if (PatchProxy.proxy(new Object[]{dataManager}, this, changeQuickRedirect, false, 6153, new Class[]{PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }

        // Stored under the current desktopId, which is where getCachedDataManager reads it back.
        DesktopCache.cacheDesktopData(dataManager, desktopId);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 6154, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }

        // The parent's onDestroy runs first, and only then are this presenter's subscriptions
        // cancelled.
        super.onDestroy(owner);


        for (Disposable disposable : disposables){
            // Entries that are null or already disposed are skipped; the list itself is not
            // cleared.
            if (disposable == null || disposable.isDisposed()){
                continue;
            }
             disposable.dispose();
        }

    }

    public void setTags(String... tags) {
        if (PatchProxy.proxy(new Object[]{tags}, this, changeQuickRedirect, false, 6155, new Class[]{String[].class}, Void.TYPE).isSupported) {
            return;
        }

        if (tagHelper == null) {
            tagHelper = new RetrofitRequests();
        }
        // Every call sends the given tags as a list to reportExceptions, always with the argument
        // 3.
        tagHelper.getLogRequest().reportExceptions(Arrays.asList(tags), 3);
    }

}
