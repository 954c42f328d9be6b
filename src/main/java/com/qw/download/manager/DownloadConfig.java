/*
 * Immutable download settings, built by Builder and published through the static config field,
 * which DownloadManager.init reads once. Builder starts from defaults of 10-second timeouts, three
 * concurrent tasks, three retries and auto-resume on. builder() copies the Builder's current
 * values into a new DownloadConfig.
 */
package com.qw.download.manager;

/**
 * <b>Description</b>: 下载配置 <br>
 * <b>class</b> DownloadConfig
 */
public class DownloadConfig {

    /**
     * Package-private so DownloadManager can read it. Setting it after DownloadManager.init has no
     * effect, because init keeps its own reference.
     */
    static DownloadConfig config;

    final int connectTimeout;
    final int readTimeout;
    final int maxTask;
    /**
     * Kept as given; each task downloads over one connection.
     */
    final int maxThread;
    final boolean autoResume;
    /**
     * Counts the extra attempts after the first, so 3 means up to 4 tries per download.
     */
    final int retryCount;
    /**
     * Can stay null when a config is passed to init; DownloadManager.init fills in the cache
     * directory only when no config was given.
     */
    final String downloadDir;

    private DownloadConfig(Builder builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        maxTask = builder.maxTask;
        maxThread = builder.maxThread;
        autoResume = builder.autoResume;
        retryCount = builder.retryCount;
        downloadDir = builder.downloadDir;
    }

    /**
     * 设置全局配置，须在 DownloadManager.init 之前调用
     */
    public static void init(DownloadConfig downloadConfig) {
        config = downloadConfig;
    }

    public static class Builder {
        private int connectTimeout = 10 * 1000;
        private int readTimeout = 10 * 1000;
        private int maxTask = 3;
        private int maxThread = 1;
        private boolean autoResume = true;
        private int retryCount = 3;
        private String downloadDir;

        /**
         * @param connectTimeout 毫秒
         */
        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * @param readTimeout 毫秒
         */
        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * @param maxTask 同时下载的任务数，其余排队等待
         */
        public Builder setMaxTask(int maxTask) {
            // Clamped to at least 1 because the value sizes a fixed thread pool, and such a pool
            // rejects a size of zero or less. Example: setMaxTask(0) stores 1.
            this.maxTask = Math.max(1, maxTask);
            return this;
        }

        public Builder setMaxThread(int maxThread) {
            this.maxThread = maxThread;
            return this;
        }

        /**
         * @param autoResume 从已下载的部分继续（HTTP Range）
         */
        public Builder setAutoResume(boolean autoResume) {
            this.autoResume = autoResume;
            return this;
        }

        /**
         * @param retryCount 失败后重试次数
         */
        public Builder setRetryCount(int retryCount) {
            // Not clamped: a negative value skips every attempt, and the task goes straight to
            // ERROR.
            this.retryCount = retryCount;
            return this;
        }

        /**
         * @param downloadDir 未指定路径的文件保存目录
         */
        public Builder setDownloadDir(String downloadDir) {
            this.downloadDir = downloadDir;
            return this;
        }

        public DownloadConfig builder() {
            return new DownloadConfig(this);
        }
    }
}
