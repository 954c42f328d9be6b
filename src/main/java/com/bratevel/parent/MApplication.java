/*
 * Sets up the process-wide services when the app starts and keeps the logged-in session as static
 * state. onCreate initialises the AuthnHelper, the XHttp client with its interceptor, XAOP, the
 * WeChat API, the download manager and a crash handler, and later code reaches them through static
 * getters. The session is held as two JSON strings, loginUser and loginToken, which the getters
 * parse again on every call. switchLocalBaby and updateUserAvatar edit the parsed login context,
 * serialise it back and save it through LocalCacheUtil as well as in memory. Callers should read
 * these statics only after onCreate and the setters have filled them.
 */
package com.bratevel.parent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.http.interceptor.MDynamicInterceptor;
import com.bratevel.parent.manager.LocalContext;
import com.bratevel.parent.util.KeyUtil;
import com.bratevel.parent.util.LocalCacheUtil;
import com.bratevel.parent.vo.ChildUserDTO;
import com.bratevel.parent.vo.LoginAccount;
import com.bratevel.parent.vo.LoginContext;
import com.bratevel.parent.vo.RequestPermission;
import com.bratevel.parent.vo.SysOrgDTO;
import com.bratevel.parent.vo.TokenResponse;
import com.qw.download.manager.DownloadConfig;
import com.qw.download.manager.DownloadManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xaop.XAOP;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttpSDK;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MApplication extends Application {
    public static boolean isLogout;


    public static String phone;
    public static String credential;
    public static int smsCodeEffLeft;
    private static MApplication appInstance;
    private static AuthnHelper mAuthnHelper;
    private static String loginUser;
    /**
     * 全局  TOken信息
     */
    private static String loginToken;
    /**
     * switchLocalBaby sets this to true and isUserChanged reads it; none of the shown code sets it
     * back to false.
     */
    private static boolean userChanged;
    private static LocalContext localContext = new LocalContext();
    public static Map<String, LocalContext> localContextMap = new HashMap<>();
    /**
     * getActivityOpened returns this map itself, so callers add and remove entries on the shared
     * instance.
     */
    private static Map<String, Activity> activityOpened = new HashMap<>();
    private static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    private static final int KEEP_ALIVE_TIME = 1;
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    /**
     * Core and maximum sizes are both the CPU count and the queue has no bound, so the pool never
     * grows past that many threads; further tasks wait in workQueue, and the keep-alive time has
     * no effect.
     */
    private static ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            NUMBER_OF_CORES, NUMBER_OF_CORES,
            KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, workQueue);
    private static IWXAPI iwxapi;

    /**
     * 全局的 权限操作名称 存储
     */
    private static final List<RequestPermission> permissionOnRequest = new ArrayList<>();

    /**
     * Returns the shared list itself, so callers change the global record directly.
     */
    public static List<RequestPermission> getPermissionOnRequest() {
        return permissionOnRequest;
    }

    private HttpProxyCacheServer proxy;

    /**
     * Creates the cache server lazily on first use and reuses it after that; the application
     * context must be this class or the cast fails.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MApplication app = (MApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // 1024L * 1024 * 1024 is 1,073,741,824 bytes, and the L suffix keeps the product in long
        // arithmetic.
        return new HttpProxyCacheServer.Builder(this)
                // 1G
                .maxCacheSize(1024L * 1024 * 1024)
                .cacheDirectory(getVideoFile())
                .build();
    }

    /**
     * Builds the path <external cache dir>/video; mkdir creates only this last directory, so the
     * cache directory above it must already exist.
     */
    public File getVideoFile() {
        String path = getExternalCacheDir().getPath() + "/video";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        mAuthnHelper = AuthnHelper.getInstance(this);
        mAuthnHelper.setDebugMode(true);
        // The ID and key from BuildConfig go through KeyUtil.getKey before the helper receives
        // them.
        mAuthnHelper.init(KeyUtil.getKey(this, BuildConfig.CMCC_APP_ID), KeyUtil.getKey(this, BuildConfig.CMCC_APP_KEY));
        mAuthnHelper.setTimeOut(12000); //设置超时时间
        // This formatter has day precision and is shared with the crash handler below, which uses
        // it for the crash log's header and file name.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        XHttpSDK.init(this);
        XHttpSDK.debug("XHttp");
        // The base URL and the interceptor (sign, access token, timestamp) apply to every request
        // made through XHttpSDK.
        XHttpSDK.setBaseUrl(ApiManager.backendUrl(BuildConfig.API_HOST));
        XHttpSDK.addInterceptor(new MDynamicInterceptor()
                .sign(true)
                .accessToken(true)
                .timeStamp(true));

        XAOP.init(this);//初始化插件
        XAOP.debug(true);//日志打印切片开启
        XAOP.setPriority(4);//设置切片的优先级
        //设置动态申请权限切片申请被拒绝的事件监听
        XAOP.setOnPermissionDeniedListener(permissionsDenied -> {
            //申请被拒绝的权限列表permissionsDenied
            XLogger.i("权限申请被拒绝");
        });
        //设置异常捕获切片的回调处理
        XAOP.setIThrowableHandler((flag, throwable) -> {
            XLogger.d("捕获到异常，异常的flag:" + flag);
            return null;
        });


        // The same KeyUtil-derived ID is used both to create the API and to register the app.
        iwxapi = WXAPIFactory.createWXAPI(this, KeyUtil.getKey(this, BuildConfig.WX_APP_ID), false);

        iwxapi.registerApp(KeyUtil.getKey(this, BuildConfig.WX_APP_ID));
        DownloadConfig config = new DownloadConfig.Builder()
                .setConnectTimeout(10 * 1000)
                .setReadTimeout(10 * 1000)
                .setMaxTask(3)
                .setMaxThread(3)
                .setAutoResume(true)
                .setRetryCount(3)
                .setDownloadDir(getExternalCacheDir().getAbsolutePath())
                .builder();
        DownloadConfig.init(config);
        DownloadManager.init(this);

        // 崩溃信息写入缓存目录下的 crash 文件夹后交给原处理器
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler was read on the line above before this one replaces it, so the
        // lambda can still delegate to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) ->
        {
            long timemillis = System.currentTimeMillis();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(format.format(new Date(timemillis))).append(":\n");
            stringBuilder.append(throwable.getMessage()).append("\n");
            // The stack trace is printed into a StringWriter so that it can be appended to the log
            // text.
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            stringBuilder.append(writer);
            String crashInfo = stringBuilder.toString();
            // The name holds only the day, so every crash on the same day goes to the same file,
            // and FileOutputStream without append replaces what was written there before.
            String crashFileName = format.format(new Date(timemillis)) + ".txt";
            String path = getExternalCacheDir() + File.separator + "crash" + File.separator;
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
            writeToFile(crashInfo, path + crashFileName);
            // The crash is written to the file first and then passed on, so the previous handler's
            // behaviour still runs.
            handler.uncaughtException(thread, throwable);
        });

    }


    /**
     * 将程序崩溃异常异常写入文件
     */

    public static void writeToFile(String content, String fileName) {
        // IOExceptions are printed, not thrown; the finally block closes the writer whenever it
        // was opened, including after a failed write.
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"));
            bufferedWriter.write(content);
            bufferedWriter.newLine();
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static AuthnHelper getAuthnHelper() {
        return mAuthnHelper;
    }

    public static String getLoginUser() {
        return loginUser;
    }

    public static LoginContext getLoginContext() {
        // Parses loginUser with the "yyyy-MM-dd HH:mm:ss" date pattern and returns a new object
        // each time; changes to that object do not reach loginUser unless it is serialised and set
        // again.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(loginUser, LoginContext
                .class);
    }

    public static boolean isNoChild() {
        LoginAccount account = getLoginContext().getMessage();
        // A childUserId of null and a childUserId of 0 both count as having no child.
        if (account.getChildUserId() == null || account.getChildUserId() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static int getChildrenCount() {
        boolean noChild = isNoChild();
        if (noChild) {
            return 0;
        } else {
            // Counting starts at 1 for the current child, then adds every other child in every org.
            // For example, orgs with 2 and 1 other children give 4.
            int count = 1;
            LoginAccount account = getLoginContext().getMessage();
            List<SysOrgDTO> schools = account.getOrgList();
            if (schools != null) {
                for (SysOrgDTO school : schools) {
                    if (school.getChildren() != null) {
                        for (ChildUserDTO child : school.getChildren()) {
                            if (!account.getChildUserId().equals(child.getChildUserId())) {
                                count++;
                            }
                        }
                    }
                }
            }
            return count;
        }

    }

    /**
     * 切换本地用户信息
     */
    public static void switchLocalBaby(Context context, ChildUserDTO user) {
        // The flag is set before the context is rewritten and stays set afterwards.
        userChanged = true;
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Only the selected child's fields on the account are overwritten; the org list and the
        // other account fields are carried over unchanged.
        LoginContext loginContext = gson.fromJson(loginUser, LoginContext.class);

        LoginAccount message = loginContext.getMessage();
        message.setUserId(user.getUserId());
        message.setOrgId(user.getOrgId());
        message.setChildUserId(user.getChildUserId());
        message.setOrgName(user.getOrgName());
        message.setChildUserName(user.getChildUserName());
        message.setAge(user.getAge());
        message.setChildAvatar(user.getChildAvatar());
        message.setChildGender(user.getChildGender());

        // The result is saved to the local cache first and then made the in-memory loginUser, so
        // both hold the same JSON.
        String userGsonInfo = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(loginContext);
        XLogger.i("切换宝宝：" + userGsonInfo);
        LocalCacheUtil.saveLoginInfo(context, userGsonInfo);
        setLoginUser(userGsonInfo);
    }

    /**
     * 更新头像
     */
    public static void updateUserAvatar(Context context, String url) {
        LoginContext loginContext = getLoginContext();
        LoginAccount message = loginContext.getMessage();
        message.setChildAvatar(url);
        if (message.getOrgList() != null) {
            for (SysOrgDTO org : message.getOrgList()) {
                if (org.getChildren() != null) {
                    for (ChildUserDTO childUser : org.getChildren()) {
                        // break ends the search only within the current org, so a child listed
                        // under several orgs is updated in each one.
                        if (childUser.getChildUserId().equals(message.getChildUserId())) {
                            childUser.setChildAvatar(url);
                            XLogger.e("缓存数据。。。。。。。。。。。。");
                            break;
                        }
                    }
                }
            }
        }
        // Serialised with a default Gson and not the date-pattern instance, then stored in memory
        // and in the local cache.
        loginUser = new Gson().toJson(loginContext);
        XLogger.e("缓存数据:" + loginUser);
        LocalCacheUtil.saveLoginInfo(context, loginUser);
    }

    public static String getLoginToken() {
        return loginToken;
    }

    public static TokenResponse getLocalToken() {

        // Parses loginToken again on each call, so the result reflects whatever setToken stored
        // last.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(loginToken, TokenResponse
                .class);
    }

    public static void setLoginUser(String loginUser) {
        MApplication.loginUser = loginUser;
    }

    public static void setToken(String loginToken) {
        MApplication.loginToken = loginToken;
        // Storing a token also clears the isLogout flag.
        isLogout = false;
    }

    public static Map<String, Activity> getActivityOpened() {
        return activityOpened;
    }

    public static ThreadPoolExecutor getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    public static IWXAPI getWXOpenAPI() {
        return iwxapi;
    }

    public static LocalContext getLocalContext() {
        return localContext;
    }

    public static boolean isUserChanged() {
        return userChanged;
    }

}
