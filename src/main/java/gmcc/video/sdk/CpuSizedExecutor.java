/*
 * Provides a shared ThreadPoolExecutor whose pool sizes come from the number of CPU entries listed
 * under /sys/devices/system/cpu. Static initialization runs in declaration order: first the
 * directory filter, then getCpuCount, then the sizes, queue, thread factory and rejection policy
 * that EXECUTOR is built from.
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

public class CpuSizedExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Accepts "cpu" followed only by digits, such as cpu0 or cpu12; "cpufreq" and "cpuidle" fail
     * the digit test. A bare "cpu" also passes because the loop never runs. It is declared before
     * CPU_COUNT, whose initializer uses it.
     */
    private static final FileFilter CPU_DIR_FILTER = new FileFilter() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // java.io.FileFilter
        public boolean accept(File pathname) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pathname}, this, changeQuickRedirect, false, 1484, new Class[]{File.class}, Boolean.TYPE);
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
    /**
     * Counted once, when the class loads; it is 0 when the directory cannot be listed.
     */
    private static final int CPU_COUNT = getCpuCount();
    /**
     * With 8 cores this gives 9 core threads and 17 maximum; with a count of 0, both sizes are 1.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;
    /**
     * The queue is unbounded, so the pool never grows past CORE_POOL_SIZE: ThreadPoolExecutor adds
     * threads above core only when the queue refuses a task, and this queue never does. The
     * 1-second keep-alive likewise only affects threads above core.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue();
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        public static ChangeQuickRedirect changeQuickRedirect;
        // Numbers threads from 1 in creation order, giving names like eventAsyncAndBackground #1;
        // the counter belongs to this factory instance.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable runnable) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 1483, new Class[]{Runnable.class}, Thread.class);
            if (proxy.isSupported) {
                return (Thread) proxy.result;
            }
            return new Thread(runnable, "eventAsyncAndBackground #" + this.threadNumber.getAndIncrement());
        }
    };
    /**
     * With the unbounded queue, tasks are rejected only after shutdown, and in that state this
     * policy discards them instead of running them on the caller.
     */
    private static final RejectedExecutionHandler rejectedHandler = new ThreadPoolExecutor.CallerRunsPolicy();
    public static ExecutorService EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, workQueue, threadFactory, rejectedHandler);

    public static int getCpuCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1482, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // API 10 and below report a single core without touching the file system.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        }
        try {
            File dir = new File("/sys/devices/system/cpu/");
            // listFiles returns null when the path is not a directory it can list; length then
            // throws NullPointerException, which the catch turns into 0.
            File[] files = dir.listFiles(CPU_DIR_FILTER);
            return files.length;
        } catch (SecurityException | NullPointerException e) {
            return 0;
        }
    }
}
