/*
 * Lazily created singleton with a fixed base URL, 10-second connect, read and write timeouts, and
 * the retry hook on, so its client also gets HostSessionInterceptor. Its Retrofit is built once,
 * inside the first getInstance, by the superclass constructor.
 */
package gmcc.video.sdk;

public class DirectApiConfig extends ApiConfig {

    private static volatile DirectApiConfig instance;

    /**
     * Double-checked locking on a volatile field makes concurrent first callers share one
     * instance.
     */
    public static DirectApiConfig getInstance() {
        if (instance == null) {
            synchronized (DirectApiConfig.class) {
                if (instance == null) {
                    instance = new DirectApiConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public int getConnectTimeout() {
        return 10;
    }

    @Override
    public int getReadTimeout() {
        return 10;
    }

    @Override
    public int getWriteTimeout() {
        return 10;
    }

    @Override
    public String getBaseUrl() {
        return "http://203.0.113.42:9008";
    }

    @Override
    public boolean hasRetryInterceptor() {
        return true;
    }

}
