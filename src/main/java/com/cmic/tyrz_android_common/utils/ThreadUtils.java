/*
 * Runs SafeRunnable tasks on one shared cached thread pool. SafeRunnable wraps the subclass's
 * runSub, so no throwable escapes to a pool thread.
 */
package com.cmic.tyrz_android_common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 子线程执行工具
 */
public class ThreadUtils {

    /**
     * Unbounded, because a task may keep its thread for good (registerPush runs a Looper on it).
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Idle pool threads are reused, so a task may run on a thread that an earlier task used.
     */
    public static void executeSubThread(SafeRunnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * Catches whatever runSub throws: it goes to the given handler, or is logged when there is none.
     */
    public abstract static class SafeRunnable implements Runnable {

        private final Thread.UncaughtExceptionHandler handler;

        public SafeRunnable() {
            this(null);
        }

        public SafeRunnable(Thread.UncaughtExceptionHandler handler) {
            this.handler = handler;
        }

        protected abstract void runSub();

        /**
         * run is final, so subclasses must put their work in runSub and cannot bypass the catch.
         */
        @Override
        public final void run() {
            try {
                runSub();
            } catch (Throwable t) {
                if (handler != null) {
                    // The handler is called on the worker thread itself, not on the thread that
                    // submitted the task.
                    handler.uncaughtException(Thread.currentThread(), t);
                } else {
                    RzLogUtils.e("ThreadUtils", t);
                }
            }
        }
    }
}
