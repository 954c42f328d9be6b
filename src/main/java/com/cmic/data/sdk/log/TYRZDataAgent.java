/*
 * Static entry point that sets up shared SDK state. init must run first, because configStore stays
 * null until then.
 */
package com.cmic.data.sdk.log;

import android.content.Context;
import android.text.TextUtils;

/**
 * 数据采集 SDK 入口：init 保存 appId、打开配置存储并在后台线程上报启动日志
 */
public class TYRZDataAgent {

    /**
     * Set by init; the tasks read "mm_aid", "mm_tid" and "postsyslogURL" from it.
     */
    static ConfigStore configStore;

    /**
     * Keeps appId for signing and sending, gives the install an aid (a random 32-hex id kept in
     * "mm_aid") on first use, and queues the startup log task.
     */
    public static synchronized void init(Context context, String appId) {
        LogState.setAppId(appId);
        configStore = ConfigStore.getInstance(context.getApplicationContext());
        // Checked before writing, so the aid is created once per install and stays the same across
        // later init calls.
        if (TextUtils.isEmpty((String) configStore.getValue("mm_aid", ""))) {
            configStore.putValue("mm_aid", DeviceInfo.generateUuid());
        }
        TaskExecutor.execute(SysLogTask.createSysLogTask(context));
    }

    /**
     * 是否打印 SDK 日志
     */
    public static void setDebugMode(boolean debug) {
        LogState.setDebugMode(debug);
    }

    /**
     * 是否上报日志（默认上报）
     */
    public static void setUploadEnabled(Context context, boolean enabled) {
        // Does not use the static configStore, so it works even when init has not run yet.
        ConfigStore.getInstance(context.getApplicationContext()).putValue(UploadSwitch.KEY, enabled);
    }
}
