/*
 * Runs SDK tasks one at a time, in submission order, on a single background thread. Each Task
 * installs its own uncaught-exception handler on that thread for the duration of doWork. The
 * handler either just logs or, when the Task was given a context and Bundle, queues a "200025"
 * report.
 */
package com.cmic.data.sdk.log;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    /**
     * 单线程顺序执行任务
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 执行任务
     */
    public static void execute(Task task) {
        // 提交任务
        executor.execute(task);
    }

    public abstract static class Task implements Runnable {

        private Thread.UncaughtExceptionHandler exceptionHandler;

        protected Task() {
            exceptionHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    e.printStackTrace();
                    LogUtil.info("TYRZDataAgent",e.getMessage());
                }
            };
        }

        protected Task(final Context context, final Bundle bundle) {
            exceptionHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    e.printStackTrace();
                    // The report task is queued behind any work already pending on the same
                    // thread.
                    TaskExecutor.execute(LogReporter.createReportTask(context,
                            "200025",
                            bundle,
                            e));
                    LogUtil.info("TYRZDataAgent",e.getMessage());
                }
            };
        }

        protected abstract void doWork();

        @Override
        public void run() {
            // If doWork throws, the reset below is skipped and the throwable escapes run, reaching
            // the handler installed here.
            Thread.currentThread().setUncaughtExceptionHandler(exceptionHandler);
            doWork();
            // Restores the thread's default handling after doWork completes normally.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

}
