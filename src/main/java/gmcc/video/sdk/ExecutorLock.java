/*
 * Its class object is the lock TaskExecutor holds while rebuilding its pool.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 用作TaskExecutor创建线程池时的锁对象
 */
public class ExecutorLock {
    public static ChangeQuickRedirect changeQuickRedirect;
}
