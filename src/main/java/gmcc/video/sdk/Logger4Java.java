/*
 * Forwards each call unchanged to the matching Logger3 method; it keeps no state and adds no
 * formatting.
 */
package gmcc.video.sdk;

/**
 * 首页日志，输出经 Logger3
 */
public class Logger4Java {

    public static void i(String msg) {
        Logger3.info(msg);
    }

    public static void d(Object... args) {
        Logger3.debug(args);
    }

    public static void println(int level, String msg) {
        Logger3.println(level, msg);
    }
}
