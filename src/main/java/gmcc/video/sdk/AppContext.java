/*
 * Holds the process-wide application and context captured when the class loads, and answers
 * environment and host-package questions from them.
 */
package gmcc.video.sdk;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * SDK 全局上下文与运行环境。
 * 环境类型：1 正式，2、3 测试，4 正式（其它包）；默认 1。
 */
public class AppContext {

    public static final int ENV_RELEASE = 1;

    /**
     * SDK 自身的包名；宿主包名与之不同时即运行在其它包中
     */
    private static final String SDK_PACKAGE = "gmcc.video.sdk";

    /**
     * 进程的 Application；DebugSwitch.setApplication 会重新赋值
     */
    public static Application application = Utils.getApp();

    /**
     * Copied from application at class load, so a later reassignment of application does not
     * change context.
     */
    public static Context context = application;

    private static int envType = ENV_RELEASE;

    public static int getEnvType() {
        return envType;
    }

    public static boolean isReleaseEnv() {
        // Only 1 and 4 count as release, and isTestEnv is the negation, so any other value counts
        // as test.
        return envType == 1 || envType == 4;
    }

    public static boolean isTestEnv() {
        return !isReleaseEnv();
    }

    /**
     * SDK 嵌在其它应用中运行时为 true
     */
    public static boolean isOtherPackage() {
        // False when there is no application, so an unknown host is treated as the SDK's own
        // package.
        return application != null && !SDK_PACKAGE.equals(application.getPackageName());
    }
}
