/*
 * Provides a shared single-thread executor: EXECUTOR is built with core and maximum size 1, so
 * tasks run one at a time in the order they enter the unbounded FIFO queue. It counts CPU cores
 * the same way CpuSizedExecutor does, by listing cpu-numbered entries under
 * /sys/devices/system/cpu, and it names its thread with the same prefix.
 */
package gmcc.video.sdk;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CpuSizedExecutorPool {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int CPU_COUNT = getCpuCount();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue();
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        public static ChangeQuickRedirect changeQuickRedirect;
        // Starts at 1, like the counter in CpuSizedExecutor, so both pools can have a thread
        // called eventAsyncAndBackground #1; thread names alone do not tell the pools apart.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable runnable) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 1510, new Class[]{Runnable.class}, Thread.class);
            if (proxy.isSupported) {
                return (Thread) proxy.result;
            }
            return new Thread(runnable, "eventAsyncAndBackground #" + this.threadNumber.getAndIncrement());
        }
    };
    /**
     * With an unbounded queue, rejection only happens after shutdown, and this policy then drops
     * the task.
     */
    private static final RejectedExecutionHandler rejectedHandler = new ThreadPoolExecutor.CallerRunsPolicy();
    /**
     * The single worker is a core thread, so it stays alive between tasks; a long task delays
     * every task queued behind it.
     */
    public static ExecutorService EXECUTOR = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue, threadFactory, rejectedHandler);
    /**
     * Matches cpu followed only by digits, such as cpu3; cpufreq fails on its first letter after
     * the prefix, and a bare cpu passes because the loop body never runs.
     */
    private static final FileFilter CPU_DIR_FILTER = new FileFilter() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // java.io.FileFilter
        public boolean accept(File pathname) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pathname}, this, changeQuickRedirect, false, 1511, new Class[]{File.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    public static int getCpuCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1509, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // API 10 and below report one core.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        }
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(CPU_DIR_FILTER);
            // A null result from listFiles, when the path cannot be listed, makes length throw
            // NullPointerException, which yields 0.
            return files.length;
        } catch (SecurityException | NullPointerException e) {
            return 0;
        }
    }
}
