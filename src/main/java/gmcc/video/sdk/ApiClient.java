/*
 * Both getters return whatever ServiceLocatorExtra supplies on each call, and this class keeps no
 * state.
 */
package gmcc.video.sdk;

/**
 * 支付与消费记录接口入口
 */
public class ApiClient {

    public static ServiceApiFifteen getPayApi() {
        return ServiceLocatorExtra.getServiceApiFifteen();
    }

    public static ServiceApiFourteen getRecordApi() {
        return ServiceLocatorExtra.getServiceApiFourteen();
    }
}
