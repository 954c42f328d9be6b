/*
 * Returns the ServiceApiEleven from ServiceLocatorExtra and holds nothing itself.
 */
package gmcc.video.sdk;

/**
 * 操作日志上报接口入口
 */
public class RetrofitHelper {

    public static ServiceApiEleven getApi() {
        return ServiceLocatorExtra.getServiceApiEleven();
    }
}
