/*
 * Forwards tagged debug messages to Logger3.logTag, so they appear only while Logger3's debug
 * switch is on.
 */
package gmcc.video.sdk;

/**
 * 播放控制层调试日志，输出经 Logger3
 */
public class LogUtil {

    public static void debug(String tag, String msg) {
        Logger3.logTag(tag, msg);
    }
}
