/*
 * Records the Application in its own static fields and in AppContext and AppContextHolder, so code
 * reading any of them sees the same instance. Until setApplication runs, all of those fields stay
 * null.
 */
package gmcc.video.sdk;

import android.app.Application;
import android.content.Context;

/**
 * SDK 初始化时登记 Application；application 为 null 表示 SDK 环境尚未初始化。
 */
public class DebugSwitch {
    public static Application application;
    public static Context context;

    public static void setApplication(Application app) {
        application = app;
        context = app;
        AppContext.application = app;
        AppContext.context = app;
        AppContextHolder.context = app;
    }

    /**
     * 测试环境打开调试日志
     */
    public static boolean isTestEnv() {
        return AppContext.isTestEnv();
    }
}
