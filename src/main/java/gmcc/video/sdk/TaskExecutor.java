/*
 * Runs Runnables on a pool of exactly one thread with an unbounded queue, so tasks execute one at
 * a time in submission order. The pool is built lazily by ensureExecutor before each execute and
 * rebuilt when found shut down or terminated.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ThreadPoolExecutor executor ;
    private int corePoolSize=1;
    private int maxPoolSize=1;


    private void ensureExecutor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1309, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Double-checked: the outer test skips locking on the common path, and the inner test
        // under the shared ExecutorLock class lock stops two threads from each building a pool.
        if(executor == null || executor.isShutdown() || executor.isTerminated()) {
            synchronized (ExecutorLock.class) {
                if(executor == null || executor.isShutdown() || executor.isTerminated()) {
                    //keep the thread alive for 5 seconds
                    executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 5000,
                            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.DiscardPolicy());
                }
            }
        }
    }


    public void execute(Runnable runnable){
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 1310,
                new Class[]{Runnable.class}, void.class).isSupported) {
            return;
        }
        ensureExecutor();
        // With an unbounded queue, DiscardPolicy only drops tasks that arrive while the pool is
        // shutting down, and drops them without an exception.
        executor.execute(runnable);
    }
}
