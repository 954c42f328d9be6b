/*
 * Lazily creates one TaskExecutor shared by all callers, so every task submitted through
 * getExecutor goes to the same one-thread queue.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ThreadPoolHolder {
    static TaskExecutor instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TaskExecutor getExecutor(){
                PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1322,
                        new Class[0], TaskExecutor.class);
                if (result.isSupported) {
                    return (TaskExecutor) result.result;
                }
                // Double-checked creation under the TaskExecutor class lock, so concurrent first
                // calls still get one instance; a PatchProxy hook that handles the call supplies
                // its own result instead.
                if(instance == null){
                    synchronized (TaskExecutor.class){
                        if(instance == null){
                            instance = new TaskExecutor();
                        }
                    }
                }
                return instance;
            }
}
