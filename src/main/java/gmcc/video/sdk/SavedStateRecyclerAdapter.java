/*
 * Abstract RecyclerView adapter that takes on StateSaveable, so concrete subclasses must supply
 * saveState and restoreState.
 */
package gmcc.video.sdk;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SavedStateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StateSaveable {
    public SavedStateRecyclerAdapter() {
    }

    public class LifecycleWatcher {
    }
}
