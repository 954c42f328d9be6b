/*
 * Prepares the SDK runtime and handles logout. initSDKEnv runs a fixed sequence: it hands the
 * Application to the utility library and DebugSwitch, clears the previous login session, starts
 * login retry, starts hot-fix patching, fires two asynchronous requests (system config and home
 * desktop id) whose results are saved, then initializes third-party libraries, the logger and the
 * runtime check. initHotFix and logout read DebugSwitch.application, which initSDKEnv passes to
 * DebugSwitch.setApplication before either runs. logout repeats the session reset and then asks
 * for a guest login.
 */
package gmcc.g5.sdk.helper;

import android.app.Application;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.Utils;
import com.meituan.robust.PatchExecutor;
import com.evledex.commonmodel.bean.NewConfigSet;
import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.HomeDesktopIdEntity;
import gmcc.video.sdk.G5SDK;
import gmcc.video.sdk.ThirdPartyInitializer;
import gmcc.video.sdk.DebugSwitch;
import gmcc.video.sdk.Logger3;
import gmcc.video.sdk.LoginFlow;
import gmcc.video.sdk.ExceptionObserver;
import gmcc.video.sdk.CallbackObserver;
import gmcc.video.sdk.RetrofitClient;
import gmcc.video.sdk.ConfigApi;
import gmcc.video.sdk.RequestBuilder2;
import gmcc.video.sdk.SessionConfig;
import gmcc.video.sdk.RuntimeEnvUtils;
import gmcc.video.sdk.PatchFetcher;
import gmcc.video.sdk.PatchLogCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class G5EnvHelper {
    public static void initSDKEnv(Application application) {
        // Utils.init goes first because blankj utilcode helpers such as CacheUtils, used later by
        // the desktop id callback, depend on the application it registers.
        Utils.init(application);
        DebugSwitch.setApplication(application);
        // 清除登录信息
        LoginFlow.onLogout();
        // Resetting session config right after onLogout and before startLoginRetry means the retry
        // starts from reset session state rather than whatever an earlier session left.
        SessionConfig.resetConfig();
        // 启动登录重试
        AutoLoginService.startLoginRetry(application);
        // 初始化热修复
        initHotFix();
        // 获取系统配置
        getSystemConfig();
        // 获取桌面id
        getHomeDesktopId();
        // 初始化第三方
        ThirdPartyInitializer.init(application);
        // 日志框架的初始化
        initLog();
        // 运行环境检测
        RuntimeEnvUtils.init();
    }

    /**
     * Every setting on the shared Logger3 instance (tag, directory, file-name prefix, debug flag)
     * is applied before Logger3.init runs, so init sees all of them; debug output follows
     * DebugSwitch.isTestEnv.
     */
    private static void initLog() {
        Logger3.getInstance().setTag("Rich5G");

        setLogDir();
        //设置日志文件的前缀
        Logger3.getInstance().setFileName("Log");
        // 日志开关
        Logger3.setDebug(DebugSwitch.isTestEnv());
        Logger3.init();
    }

    /**
     * Falls back to /Rich5G/ when G5SDK has no storage relative path. A custom path is joined with
     * no separator added, so it needs its own trailing slash.
     */
    public static void setLogDir() {
        String dir;
        if (G5SDK.getStorageRelativePath() == null)
            dir = "/Rich5G/";
        else
            dir = G5SDK.getStorageRelativePath();
        // For example, the default gives /Rich5G/Rich5GNormalLog, while a path of /app/ gives
        // /app/Rich5GNormalLog.
        String logDir = dir + "Rich5GNormalLog";
        Logger3.getInstance().setLogDir(logDir);
    }


    /**
     * 获取系统配置
     */
    private static void getSystemConfig() {

        // The request carries every key from getConfigKeys in one comma-joined string, and the
        // reply arrives as one NewConfigSet.
        ConfigApi.getConfig(getConfigKeys(), new ExceptionObserver<G5BaseEntity<NewConfigSet>>() {
            @Override
            public void onException(String message, int code) {
                // Failures go only to the base observer; nothing is saved on this path.
                super.onException(message, code);
            }

            @Override
            public void onNext(G5BaseEntity<NewConfigSet> entity) {
                super.onNext(entity);
                // A reply whose retObj is null is dropped, so saveInstance is only ever called
                // with a non-null set.
                if (entity.retObj != null) {
                    NewConfigSet.saveInstance(entity.retObj);
                }
            }
        });


    }

    /**
     * Keys are sent exactly as written and in this order. Adding a key means appending it together
     * with a comma before the final entry.
     */
    private static String getConfigKeys() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("PRICE_M1").append(",")
                .append("PRICE_S1").append(",")
                .append("VIDEO_PAY_VALID_TIME_1").append(",")
                .append("IM_APP_SECRET_KEY").append(",")
                .append("IM_APP_ID").append(",")
                .append("SHORT_VIDEO_UPLOAD_FTP_IP").append(",")
                .append("SHORT_VIDEO_UPLOAD_FTP_PORT").append(",")
                .append("SHORT_VIDEO_UPLOAD_FTP_USERNAME").append(",")
                .append("SHORT_VIDEO_UPLOAD_FTP_PASSWORD").append(",")
                .append("VIDEO_WATER_MARK_CP_INFO").append(",")
                .append("VIDEO_WATER_MARK_OPERATE_INFO").append(",")
                .append("MAX_VIDEO_SIZE").append(",")
                .append("VIP_SHOW").append(",")
                .append("HUAWEI_RECOMMEND_SCENE_IDS").append(",")
                .append("VIDEO_PLAY_TIP_SPREAD_VIP").append(",")
                .append("VIDEO_PLAY_TIP_FOLD_VIP").append(",")
                .append("VIDEO_PLAY_TIP_SPREAD_PAY").append(",")
                .append("VIDEO_PLAY_TIP_FOLD_PAY").append(",")
                .append("VIDEO_PLAY_TIP_SPREAD_MULTI").append(",")
                .append("VIDEO_PLAY_TIP_FOLD_MULTI").append(",")
                .append("SMART_TRYSEE_IN_ADVANCE").append(",")
                .append("VIDEO_OPEN_VIP_TIP").append(",")
                .append("PROGRESS_STYLE").append(",")
                .append("WHITE_DEVICEID").append(",")
                .append("SMART_ACTION_BAR_CONFIG").append(",")
                .append("IS_SHOW_SEARCH_BUTTON").append(",")//首页的左上角搜索放大镜
                .append("WHITE_DEVICEID").append(",")
                .append("ACTOR_INF_IS_SHOW_ANDROID").append(",")//演员信息是否显示
                .append("SMART_ANDROID_VIDEO_LOADING").append(",")//视频加载画面
                .append("SMART_VIDEO_HOT_SEARCH").append(",")//搜索列表页热搜标签
                .append("USERMY_PROFIT_DATA").append(",")
                .append("USERMY_PROFIT_BANNER_DATA").append(",")
                .append("USERMY_5G_DATA").append(",")
                .append("USERMY_PLAY_DATA").append(",")
                .append("SMART_ANDROID_VIDEO_LOADING_TEXT").append(",")
                .append("PRIVACY_POLICY").append(",")
                .append("PRIVACY_CODE").append(",")
                .append("BULLETSCREEN_SWITCH").append(",")
                .append("Privacy Policy Tips").append(",")
                .append("SMART_ACTION_BAR_TITLE").append(",")
                .append("WALK_SHOW").append(",")
                .append("UNSUBSCRIBE").append(",")//退订流程
                .append("ADVERT_TOAST_NAME").append(",")//广告类型
                .append("UPDATE_PULLDOWN_SWITCH").append(",")//下拉开关
                .append("UPDATE_PULLDOWN").append(",")
                .append("P_PROFILE_OFF").append(",")
                .append("SMART_PROJECTION_SCREEN_TYPE").append(",")
                .append("VIDEO_ADVERTISING_ENTRANCE").append(",")//广告位
                .append("VIDEO_CHAT_ROOM_BACKGROUND").append(",")
                .append("SMART_searchCPID_1").append(",")
                .append("seachIDforYK").append(",")
                .append("CPID_FOR_TV").append(",")
                .append("SUBSCRIPT_Android").append(",")
                .append("SDK_VIDEO_DOWNLOAD_MAX_SPEED").append(",")//下载最大速率
                .append("H5_INVOKE_INTERFACE_FREQUENCY_2").append(",")
                .append("CPIDFOR_IPTV").append(",")
                .append("IS_OPEN_HUAWEI_SEQ").append(",")
                .append("FLOATING_POSTER").append(",")//广告图
                .append("HOME_CONTINUES_PLAY_STATUS").append(",")//续播
                .append("SMART_PROJECTION_HELP_HTML").append(",")//帮助文档
                .append("PROJECTION_INSTALL_HTML").append(",")//安装文档说明
                .append("RANDOM_BARRAGE").append(",")
                .append("VIRTUAL_VISITS").append(",")//浏览展示
                .append("TRANS_TO_GRAY").append(",")
                .append("RESOLUTION").append(",")//分辨率展示
                .append("SMART_SPECIALTOPIC_SEARCH").append(",")//专题搜索
                .append("CITY_AR_SHOW_GUIDE_H5").append(",")
                .append("SMALL_VIDEO_HOT_SEARCH").append(",")
                .append("Videokeyword").append(",")//默认搜索语key值
                .append("SMART_PLAYER_priority").append(",")
                .append("SMART_SAFE_CHECK").append(",")//安全检测开关
                .append("HUAWEI_RECOMMEND_NONDISPLAYCPID_ZHYT");

        // The last key has no comma after it, so the string has no trailing separator and
        // splitting on commas yields no empty entry.
        return stringBuffer.toString();
    }


    /**
     * The request body is built from an empty parameter map. Both subscription and observation use
     * the RxJava io scheduler, so onSuccess runs off the main thread and must not touch views.
     */
    private static void getHomeDesktopId() {
        RetrofitClient.getOf().queryHomeDesktopId(RequestBuilder2.toRequestBody(new HashMap<String, Object>()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CallbackObserver<HomeDesktopIdEntity>() {
                    @Override
                    public void onSuccess(HomeDesktopIdEntity entity) {
                        // A null entity is reported through onError with code 0, the same as every
                        // other rejected reply below.
                        if (entity == null) {
                            onError("请求获取首页桌面ID信息 error", 0);
                        } else {
                            // A reply is cached only when retCode is 0, retObj is non-null and it
                            // holds at least one app module. Any other reply goes to onError and
                            // writes nothing to the cache.
                            if (entity.getRetCode() == 0 && entity.getRetObj() != null) {
                                if (entity.getRetObj().getAppmodules() != null && entity.getRetObj().getAppmodules().size() > 0) {
                                    // The whole entity is stored under HOME_DESKTOP_ID_INFO_CACHE
                                    // in the default CacheUtils cache, so readers must use this
                                    // same key and type.
                                    CacheUtils.getInstance().put("HOME_DESKTOP_ID_INFO_CACHE", entity);
                                    Logger3.log("dev 桌面ID信息:" + entity.toString());
                                } else {
                                    onError("请求获取首页桌面ID信息 error", 0);
                                }
                            } else {
                                onError("请求获取首页桌面ID信息 error", 0);
                            }
                        }
                    }
                });
    }

    /**
     * Reads DebugSwitch.application, which initSDKEnv has already set by this point. The executor
     * is built with a fetcher that supplies patches and a callback that receives patch logs.
     */
    private static void initHotFix() {
        new PatchExecutor(DebugSwitch.application, new PatchFetcher(), new PatchLogCallback()).start();
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // 清除登录信息
        LoginFlow.onLogout();
        // Uses the same two-step session reset as initSDKEnv, but then requests a guest login
        // instead of the login retry used at startup.
        SessionConfig.resetConfig();
        // 启动游客登录
        AutoLoginService.startGuestLogin(DebugSwitch.application);
    }

}
