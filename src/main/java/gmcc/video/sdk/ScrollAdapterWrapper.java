/*
 * A wrapped adapter is shown through a position map: getItemCount reports Integer.MAX_VALUE when
 * the list is endless, and getRealPosition folds each position back by modulo. Binding and view
 * types use the folded position, so holders are created and recycled by the wrapped adapter. On
 * attach, the list jumps to getCenterPosition, leaving room to scroll both ways.
 */
package gmcc.video.sdk;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a carousel endless: with two or more items the wrapped adapter's items repeat without end
 * in both directions, and the list starts in the middle on the first item. With fewer items it
 * passes the adapter through unchanged. Any change of the wrapped adapter's data refreshes the
 * whole wrapper.
 */
public class ScrollAdapterWrapper<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final int ENDLESS_COUNT = Integer.MAX_VALUE;
    private final RecyclerView.Adapter<T> wrapped;

    private ScrollAdapterWrapper(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        // Any change in the wrapped data can move every copy of every item, and going between one
        // and two items switches the count from real to endless, so each event becomes a full
        // refresh.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> ScrollAdapterWrapper<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new ScrollAdapterWrapper<>(adapter);
    }

    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    private boolean isEndless() {
        return wrapped.getItemCount() > 1;
    }

    /**
     * Maps a position of this wrapper to the wrapped adapter's position.
     */
    public int getRealPosition(int position) {
        // With 4 items, position 1073741821 maps to 1.
        return isEndless() ? position % wrapped.getItemCount() : position;
    }

    /**
     * The position in the middle of the endless range that shows the wrapped adapter's first item.
     */
    public int getCenterPosition() {
        if (!isEndless()) {
            return 0;
        }
        int middle = ENDLESS_COUNT / 2;
        // Rounds the midpoint down to a multiple of the item count: with 4 items, 1073741823 - 3 =
        // 1073741820, which maps to item 0.
        return middle - middle % wrapped.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager must be set before the adapter for this jump to happen; data that
        // becomes endless only after attaching gets no jump here.
        if (isEndless() && layoutManager instanceof LinearLayoutManager) {
            layoutManager.scrollToPosition(getCenterPosition());
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Folding here keeps each view type consistent with the item bound at the same position.
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        // Fewer than two items, including none, show exactly as in the wrapped adapter.
        return isEndless() ? ENDLESS_COUNT : wrapped.getItemCount();
    }
}
