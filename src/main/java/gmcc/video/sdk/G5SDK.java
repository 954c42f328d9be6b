/*
 * Static entry point through which the host app gives the SDK its account and callbacks. yuexLogin
 * stores the client type, phone number and token, sets up the SDK environment if it is not up yet,
 * and then starts the auto-login service. logout clears the account fields and, if the environment
 * is up, logs out there too. The setters store host callbacks that other SDK code fetches with the
 * getters. All state is static and shared by the whole process.
 */
package gmcc.video.sdk;

import android.app.Application;

import com.evledex.loginmodel.service.AutoLoginService;

import gmcc.g5.sdk.helper.G5EnvHelper;
import gmcc.g5.sdk.listener.G5InterceptListener;
import gmcc.g5.sdk.listener.G5LoginListener;
import gmcc.g5.sdk.listener.G5OperateLogListener;
import gmcc.g5.sdk.listener.G5ShareListener;
import gmcc.g5.sdk.listener.G5VipBuyListener;

/**
 * 粤享5G SDK 对宿主的入口：宿主登录后传入手机号和令牌，SDK 用它们做用户登录，
 * 并把登录结果回调给宿主。
 */
public class G5SDK {

    /**
     * 宿主客户端类型，yuexLogin 传入；"1" 为教师端
     */
    private static final String CLIENT_TYPE_TEACHER = "1";

    /**
     * Set only by yuexLogin and not cleared by logout, so isTeacherClient keeps its answer after
     * logout.
     */
    private static String clientType;
    private static String phoneNumber;
    private static String smartToken;
    private static String nickName;
    private static String headPicture;
    private static String storageRelativePath;
    private static int appMainMenuViewId;

    private static G5LoginListener g5LoginListener;
    private static G5InterceptListener g5InterceptListener;
    private static G5VipBuyListener g5VipBuyListener;
    private static G5OperateLogListener g5OperateLogListener;
    private static G5ShareListener g5ShareListener;

    /**
     * 用宿主账号登录 SDK。SDK 环境尚未初始化时先初始化，然后启动用户登录，
     * 结果经 TokenLoginPresenter 回调 listener.OnLoginComplete。
     *
     * @param type  宿主客户端类型
     * @param phone 手机号
     * @param token 宿主登录令牌
     */
    public static void yuexLogin(G5LoginListener listener, String type, String phone, String token) {
        // All fields are set before AutoLoginService starts, so they can already be read through
        // the getters while it runs.
        g5LoginListener = listener;
        clientType = type;
        phoneNumber = phone;
        smartToken = token;
        Logger3.log("[G5SDK] yuexLogin type=" + type);
        Application app = AppContext.application;
        // A null DebugSwitch.application is taken to mean the environment is not set up yet, so it
        // is set up once here, before login.
        if (DebugSwitch.application == null) {
            G5EnvHelper.initSDKEnv(app);
        }
        AutoLoginService.startUserLogin(app);
    }

    /**
     * 宿主退出登录：清除账号信息，SDK 回到游客登录
     */
    public static void logout() {
        // Only the account fields are cleared; clientType and the listeners are kept.
        phoneNumber = null;
        smartToken = null;
        nickName = null;
        headPicture = null;
        // Skipped when the environment was never set up, so calling logout before any yuexLogin
        // only clears the fields.
        if (DebugSwitch.application != null) {
            G5EnvHelper.logout();
        }
    }

    public static void setUserInfo(String headPicture, String nickName) {
        G5SDK.headPicture = headPicture;
        G5SDK.nickName = nickName;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static String getSmartToken() {
        return smartToken;
    }

    public static String getNickName() {
        return nickName;
    }

    public static String getHeadPicture() {
        return headPicture;
    }

    public static boolean isTeacherClient() {
        // The constant is compared first, so a null clientType, before any yuexLogin, gives false.
        return CLIENT_TYPE_TEACHER.equals(clientType);
    }

    /**
     * 外部存储下的 SDK 目录；null 时调用方使用 "/Rich5G/"
     */
    public static String getStorageRelativePath() {
        return storageRelativePath;
    }

    /**
     * 宿主底部菜单的 view id；0 表示没有
     */
    public static int getAppMainMenuViewId() {
        return appMainMenuViewId;
    }

    public static void setG5LoginListener(G5LoginListener listener) {
        g5LoginListener = listener;
    }

    public static void setG5InterceptListener(G5InterceptListener listener) {
        g5InterceptListener = listener;
    }

    public static void setG5VipBuyListener(G5VipBuyListener listener) {
        g5VipBuyListener = listener;
    }

    public static void setG5OperateLogListener(G5OperateLogListener listener) {
        g5OperateLogListener = listener;
    }

    public static void setG5ShareListener(G5ShareListener listener) {
        g5ShareListener = listener;
    }

    public static G5LoginListener getG5LoginListener() {
        return g5LoginListener;
    }

    public static G5InterceptListener getG5InterceptListener() {
        return g5InterceptListener;
    }

    public static G5VipBuyListener getG5VipBuyListener() {
        return g5VipBuyListener;
    }

    public static G5OperateLogListener getG5OperateLogListener() {
        return g5OperateLogListener;
    }

    public static G5ShareListener getG5ShareListener() {
        return g5ShareListener;
    }
}
