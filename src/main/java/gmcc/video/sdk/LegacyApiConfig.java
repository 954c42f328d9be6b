/*
 * Lazily created singleton whose base URL comes from ApiConfig2.BaseUrl. The Retrofit is built
 * once at creation with the value current at that moment, so later changes to that URL do not
 * reach the existing instance.
 */
package gmcc.video.sdk;

public class LegacyApiConfig extends ApiConfig {

    private static volatile LegacyApiConfig instance;

    public static LegacyApiConfig getInstance() {
        if (instance == null) {
            synchronized (LegacyApiConfig.class) {
                if (instance == null) {
                    instance = new LegacyApiConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return ApiConfig2.BaseUrl.getBaseUrl();
    }

}
