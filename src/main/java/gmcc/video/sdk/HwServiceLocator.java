/*
 * Supplies the VSP login APIs. getHwApi forwards to ServiceLocator2 on every call, while the
 * scheduling API is created lazily, once, from RetrofitManager's remote service and then cached.
 */
package gmcc.video.sdk;

/**
 * 华为 VSP 登录相关接口入口
 */
public class HwServiceLocator {

    /**
     * volatile is needed for the double-checked locking in getSchedulingApi, so other threads
     * never see a half-built reference.
     */
    private static volatile SchedulingApi schedulingApi;

    /**
     * 认证、心跳等接口，基地址为当前 VSP 地址
     */
    public static ServiceApiOne getHwApi() {
        return ServiceLocator2.getServiceApiOne();
    }

    /**
     * 调度接口走固定地址的远端 Retrofit，调度前尚无 VSP 地址
     */
    public static SchedulingApi getSchedulingApi() {
        if (schedulingApi == null) {
            synchronized (HwServiceLocator.class) {
                // The second null check, inside the lock, keeps two threads that both saw null
                // from creating two services.
                if (schedulingApi == null) {
                    schedulingApi = RetrofitManager.getInstance().createRemoteService(SchedulingApi.class);
                }
            }
        }
        return schedulingApi;
    }
}
