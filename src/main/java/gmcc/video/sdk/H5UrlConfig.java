/*
 * Picks H5 page addresses by the environment type from AppContext: types 1 and 4 get the
 * production host, and every other type gets the test host. The static string fields are fixed
 * once, when the class initialises, so they do not see a later change of environment type.
 * getTaskGrassDetailUrl instead reads the type on each call and gives type 2 a separate
 * development site and page.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class H5UrlConfig {
    /**
     * Passed to PatchProxy in getTaskGrassDetailUrl; the string fields are built without any patch
     * check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //普通播放
    public static final String normalVideoUrl = AppContext.getEnvType() != 1 && AppContext.getEnvType() != 4 ? "http://test.video-portal.example:13002/h5/web-site/#/normal-video" : "http://www.video-portal.example/h5/web-site/#/normal-video";
    //多视角播放
    public static final String multiViewUrl = AppContext.getEnvType() != 1 && AppContext.getEnvType() != 4 ? "http://test.video-portal.example:13002/h5/web-site/#/multi-view" : "http://www.video-portal.example/h5/web-site/#/multi-view";
    //直播
    public static final String liveVideoUrl = AppContext.getEnvType() != 1 && AppContext.getEnvType() != 4 ? "http://test.video-portal.example:13002/h5/web-site/#/live-video" : "http://www.video-portal.example/h5/web-site/#/live-video";
    //点播
    public static final String unLiveVideoUrl = AppContext.getEnvType() != 1 && AppContext.getEnvType() != 4 ? "http://test.video-portal.example:13002/h5/web-site/#/un-live-video" : "http://www.video-portal.example/h5/web-site/#/un-live-video";

    //分享
    public static final String shareRewardUrl = AppContext.getEnvType() != 1 && AppContext.getEnvType() != 4 ? "http://test.video-portal.example:13002/h5/main-site/#/embedding-app/share-reward" : "http://www.video-portal.example/h5/main-site/#/embedding-app/share-reward";

    //我的邀请码
    public static final String myInviteCodeUrl = AppContext.getEnvType() != 1 && AppContext.getEnvType() != 4 ? "http://test.video-portal.example:13002/h5/main-site/#/embedding-app/my-invite-code" : "http://www.video-portal.example/h5/main-site/#/embedding-app/my-invite-code";

    /**
     * Returns the task page address for the current environment type. Types 1 and 4 get the
     * production host, 2 gets the development site, and any other value, including unknown ones,
     * gets the test host. A patched result, when supported, replaces all three branches.
     */
    public static String getTaskGrassDetailUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1247, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        //种草任务所有任务以及具体任务详情页面
        if (AppContext.getEnvType() == 1 || AppContext.getEnvType() == 4) {
            //生产，准生产
            return "http://www.video-portal.example/h5/main-site/#/embedding-app/task-grass-detail";

        } else if (AppContext.getEnvType() == 2) {
            //开发
            return "http://test.video-portal.example:13002/h5/main-site-dev/#/embedding-app/task-center";
        } else {
            //测试
            return "http://test.video-portal.example:13002/h5/main-site/#/embedding-app/task-grass-detail";
        }
    }
}
