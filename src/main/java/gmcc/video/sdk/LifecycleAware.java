package gmcc.video.sdk;

import androidx.lifecycle.LifecycleObserver;

/**
 * 生命周期观察者标记接口
 */

public interface LifecycleAware extends LifecycleObserver {
}
