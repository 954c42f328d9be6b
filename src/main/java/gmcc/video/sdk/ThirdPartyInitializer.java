/*
 * Initializes blankj Utils with the Application and installs a global RxJava error handler.
 */
package gmcc.video.sdk;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * SDK 使用的第三方库初始化
 */
public class ThirdPartyInitializer {

    public static void init(Application application) {
        Utils.init(application);
        // 请求被取消后才到达的异常无人接收，记日志而不让进程崩溃
        if (RxJavaPlugins.getErrorHandler() == null) {
            RxJavaPlugins.setErrorHandler(throwable -> Logger3.logError("[RxJava] undeliverable", throwable));
        }
    }
}
