/*
 * Static adapter that passes messages on to Logger3: plain messages at debug level, tagged ones
 * with the tag as a sub-tag, and exceptions at error level.
 */
package gmcc.video.sdk;

/**
 * 网络与播放控件的调试日志，输出经 Logger3
 */
public class Logger {

    public static void d(String msg) {
        Logger3.d(msg);
    }

    /**
     * 记录异常；trace 为出错处的调用栈
     */
    public static void d(StackTraceElement[] trace, String msg, Throwable throwable) {
        // Only the top frame of the trace is kept, as a prefix to the message; a null or empty
        // trace adds nothing.
        String where = trace != null && trace.length > 0 ? trace[0].toString() + " " : "";
        Logger3.logError(where + msg, throwable);
    }

    public static void debug(String tag, String msg) {
        Logger3.logTag(tag, msg);
    }
}
