/*
 * Forwards each call unchanged to Logger3, except that error adds the fixed tag "[SdkLog]".
 */
package gmcc.video.sdk;

/**
 * 登录与心跳日志，输出经 Logger3
 */
public class SdkLog {

    public static void info(String msg) {
        Logger3.info(msg);
    }

    public static void debug(Object... args) {
        // The varargs array is passed on as it is.
        Logger3.debug(args);
    }

    public static void error(Throwable throwable) {
        Logger3.logError("[SdkLog]", throwable);
    }

    public static void log(int level, String msg) {
        Logger3.log(level, msg);
    }
}
