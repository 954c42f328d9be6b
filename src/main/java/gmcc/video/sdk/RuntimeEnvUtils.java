/*
 * Holds a fixed error message string and an init method with an empty body.
 */
package gmcc.video.sdk;

public class RuntimeEnvUtils {
    private static String errorMessage = "运行环境异常";

    public static void init() {
    }
}
