/*
 * Queues URL downloads on a fixed pool of maxTask threads and reports each task's state to
 * registered observers on the main thread. init must run first, because add uses the config,
 * executor and main Handler that init sets. add creates a Task keyed by the MD5 file name of the
 * URL, stores it in TASKS and hands it to the pool. The Task's run method retries download. Every
 * setState call and every progress sample posts the Task, as a DownloadFile, through Watchers. The
 * static fields are the state shared by all tasks.
 */
package com.qw.download.manager;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.qw.download.entities.DownloadFile;
import com.qw.download.utilities.DLog;
import com.qw.download.utilities.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <b>Description</b>: 下载管理，最多 maxTask 个任务同时下载，其余排队 <br>
 * <b>class</b> DownloadManager
 * <p>
 * Watchers are told of every state change and, while downloading, of progress about twice a
 * second; they are called on the main thread.
 */
public class DownloadManager {

    /**
     * A single Observable serves all tasks; observers tell tasks apart by the DownloadFile passed
     * as the argument.
     */
    private static final Watchers WATCHERS = new Watchers();
    /**
     * Keyed by id; a finished or failed entry is replaced when the same URL is added again.
     */
    private static final Map<String, Task> TASKS = new ConcurrentHashMap<>();
    private static DownloadConfig config;
    private static ExecutorService executor;
    private static Handler mainHandler;

    /**
     * Uses the config given to DownloadConfig.init, or defaults with the app cache directory.
     */
    public static synchronized void init(Context context) {
        config = DownloadConfig.config != null ? DownloadConfig.config
                : new DownloadConfig.Builder().setDownloadDir(context.getCacheDir().getAbsolutePath()).builder();
        mainHandler = new Handler(context.getMainLooper());
        // The pool size is maxTask, so at most that many tasks run at once; further tasks wait in
        // the pool's queue in the WAIT state.
        executor = Executors.newFixedThreadPool(config.maxTask);
    }

    public static void addObserver(Observer watcher) {
        WATCHERS.addObserver(watcher);
    }

    public static void removeObserver(Observer watcher) {
        WATCHERS.deleteObserver(watcher);
    }

    /**
     * Queues a download. The id is FileUtil.getMd5FileName(url); a null path means the config's
     * download directory plus that id. A URL already waiting or running returns its entry.
     */
    public static synchronized DownloadFile add(String url, String path) {
        // add is synchronized so that two calls for one URL cannot both miss the lookup and start
        // two tasks.
        String id = FileUtil.getMd5FileName(url);
        Task task = TASKS.get(id);
        // The same URL always gives the same id. A task that is not DONE or ERROR is returned as
        // it is, even when path differs; a DONE or ERROR task is replaced and started again.
        if (task != null && !task.isDone() && !task.isError()) {
            return task;
        }
        task = new Task(id, url, path != null ? path : config.downloadDir + File.separator + id);
        TASKS.put(id, task);
        // WAIT is set before execute, so watchers see the task as queued even when every pool
        // thread is busy.
        task.setState(Task.WAIT);
        executor.execute(task);
        return task;
    }

    private static void notifyChanged(final DownloadFile file) {
        // Posting moves observer calls onto the main thread. The Task passed is live, so its
        // fields may have changed by the time observers read them.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                WATCHERS.changed(file);
            }
        });
    }

    private static class Watchers extends Observable {
        void changed(DownloadFile file) {
            // setChanged is required: Observable.notifyObservers does nothing unless the changed
            // flag is set, and it clears the flag afterwards.
            setChanged();
            notifyObservers(file);
        }
    }

    private static class Task implements DownloadFile, Runnable {
        /**
         * State codes for the state field; only setState changes them, and each change is
         * announced to watchers.
         */
        static final int IDLE = 0, WAIT = 1, CONNECTING = 2, DOWNLOADING = 3, ERROR = 4, DONE = 5;

        private final String id;
        private final String url;
        private final String path;
        /**
         * Volatile because the worker thread writes these fields while observers on the main
         * thread read them; only the task's own thread writes them.
         */
        private volatile int state = IDLE;
        private volatile long currentLength;
        /**
         * -1 means the length is unknown until the server sends Content-Length or the download
         * ends.
         */
        private volatile long contentLength = -1;
        private volatile long speed;

        Task(String id, String url, String path) {
            this.id = id;
            this.url = url;
            this.path = path;
        }

        void setState(int state) {
            this.state = state;
            notifyChanged(this);
        }

        @Override
        public void run() {
            // Makes retryCount + 1 attempts in all; for example, retryCount 3 gives attempts 0
            // through 3. Each attempt reruns download, and with autoResume it continues from the
            // bytes that the failed attempt left in the .tmp file.
            for (int attempt = 0; attempt <= config.retryCount; attempt++) {
                try {
                    download();
                    // Speed is set to zero before the final state, so the last notification shows
                    // no transfer.
                    speed = 0;
                    setState(DONE);
                    return;
                } catch (Exception e) {
                    DLog.d(url + " attempt " + attempt + " failed: " + e);
                }
            }
            speed = 0;
            setState(ERROR);
        }

        /**
         * Writes to "path.tmp" and renames it when complete. With autoResume a leftover .tmp is
         * continued by an HTTP Range request; a server that answers 200 restarts it.
         */
        private void download() throws IOException {
            setState(CONNECTING);
            File target = new File(path);
            File tmp = new File(path + ".tmp");
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                // If the directory cannot be created, opening the .tmp file below throws, and the
                // attempt counts as failed.
                dir.mkdirs();
            }
            // The resume point is the current .tmp size; with autoResume off, or with no .tmp
            // file, the download starts at 0.
            long start = config.autoResume && tmp.exists() ? tmp.length() : 0;
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(config.connectTimeout);
                conn.setReadTimeout(config.readTimeout);
                if (start > 0) {
                    conn.setRequestProperty("Range", "bytes=" + start + "-");
                }
                int code = conn.getResponseCode();
                // A 200 response means the whole file is being sent, so the resume point drops to
                // 0. A 206 keeps the resume point. Any other code fails the attempt.
                if (code == HttpURLConnection.HTTP_OK) {
                    start = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                long length = parseLength(conn.getHeaderField("Content-Length"));
                // The Content-Length of a 206 covers only the remainder, so the resume point is
                // added to get the total. Example: 4000 bytes on disk and Content-Length 6000 give
                // contentLength 10000 and currentLength 4000.
                contentLength = length < 0 ? -1 : start + length;
                currentLength = start;
                setState(DOWNLOADING);
                InputStream in = conn.getInputStream();
                // Appends only when resuming; with start at 0 the stream truncates any old .tmp
                // file.
                FileOutputStream out = new FileOutputStream(tmp, start > 0);
                try {
                    byte[] buf = new byte[8192];
                    long lastTime = SystemClock.elapsedRealtime();
                    long lastLength = currentLength;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        currentLength += n;
                        long now = SystemClock.elapsedRealtime();
                        // Progress is sampled at most every 500 ms, and speed is bytes per second
                        // over that window. Example: 300000 bytes in 600 ms gives 300000 * 1000 /
                        // 600 = 500000.
                        if (now - lastTime >= 500) {
                            speed = (currentLength - lastLength) * 1000 / (now - lastTime);
                            lastTime = now;
                            lastLength = currentLength;
                            notifyChanged(this);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
            // When there was no usable Content-Length, the final size is taken as the number of
            // bytes written.
            if (contentLength < 0) {
                contentLength = currentLength;
            }
            // The old target is deleted first so that the rename does not depend on replacing an
            // existing file; a failed rename throws, and the attempt is retried.
            if (target.exists()) {
                target.delete();
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("rename failed: " + tmp);
            }
        }

        /**
         * A missing or malformed header gives -1. Spaces around the number are trimmed, so " 1024"
         * gives 1024.
         */
        private static long parseLength(String value) {
            try {
                return value == null ? -1 : Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public long getCurrentLength() {
            return currentLength;
        }

        @Override
        public long getContentLength() {
            return contentLength;
        }

        @Override
        public boolean isIdle() {
            return state == IDLE;
        }

        @Override
        public boolean isWait() {
            return state == WAIT;
        }

        @Override
        public boolean isConnecting() {
            return state == CONNECTING;
        }

        @Override
        public boolean isDownloading() {
            return state == DOWNLOADING;
        }

        /**
         * Nothing pauses a task here, so this stays false.
         */
        @Override
        public boolean isPaused() {
            return false;
        }

        @Override
        public boolean isError() {
            return state == ERROR;
        }

        @Override
        public boolean isDone() {
            return state == DONE;
        }

        @Override
        public long getSpeed() {
            return speed;
        }
    }
}
