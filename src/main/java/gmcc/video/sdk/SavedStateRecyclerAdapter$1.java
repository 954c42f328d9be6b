/*
 * Empty LifecycleAware implementation that declares no lifecycle-handling methods.
 */
package gmcc.video.sdk;

public class SavedStateRecyclerAdapter$1 implements LifecycleAware {
    public SavedStateRecyclerAdapter$1() {
    }
}
