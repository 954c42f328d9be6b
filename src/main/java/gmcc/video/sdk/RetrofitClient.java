/*
 * Three alias getters, all returning what ServiceLocatorExtra.getServiceApiEleven gives; none adds
 * state or configuration.
 */
package gmcc.video.sdk;

/**
 * 5G 业务平台接口入口
 */
public class RetrofitClient {

    public static ServiceApiEleven getInstance() {
        return ServiceLocatorExtra.getServiceApiEleven();
    }

    public static ServiceApiEleven getOf() {
        return ServiceLocatorExtra.getServiceApiEleven();
    }

    public static ServiceApiEleven getApiService() {
        return ServiceLocatorExtra.getServiceApiEleven();
    }
}
