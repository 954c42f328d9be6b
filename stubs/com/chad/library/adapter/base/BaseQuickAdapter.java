// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (not the real library): a
// RecyclerView.Adapter over a data list, with item and item-child clicks, an empty view, footer
// views and a load-more row, as the project uses them. It runs no item appearance animation.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x7fff0001;
    private static final int FOOTER_VIEW = 0x7fff0002;
    private static final int LOAD_MORE_VIEW = 0x7fff0003;
    private static final int LOAD_IDLE = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private int mLoadState = LOAD_IDLE;
    private boolean mEndGone;
    private LinearLayout mFooterLayout;
    private View mEmptyView;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** A new list also reopens load-more (when a load-more listener is set). */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLoadMoreEnable = mLoadMoreListener != null;
        mLoadState = LOAD_IDLE;
        mEndGone = false;
        notifyDataSetChanged();
    }

    public void replaceData(@NonNull Collection<? extends T> data) {
        if (data != mData) {
            List<T> copy = new ArrayList<>(data);
            mData.clear();
            mData.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    public void addData(int position, @NonNull T item) {
        mData.add(position, item);
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position);
        }
    }

    /**
     * This stub ignores an out-of-range position, while the library's remove passes it to
     * List.remove, which throws.
     */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- empty view and footers ----

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1, LinearLayout.VERTICAL);
    }

    /** Footer views share one row, laid out in the given LinearLayout orientation. */
    public int addFooterView(View footer, int index, int orientation) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
        }
        boolean vertical = orientation == LinearLayout.VERTICAL;
        mFooterLayout.setOrientation(orientation);
        mFooterLayout.setLayoutParams(new ViewGroup.LayoutParams(vertical ? MATCH : WRAP, vertical ? WRAP : MATCH));
        int count = mFooterLayout.getChildCount();
        if (index < 0 || index > count) {
            index = count;
        }
        mFooterLayout.addView(footer, index);
        if (count == 0 && !showEmpty()) {
            notifyItemInserted(mData.size());
        }
        return index;
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        if (!showEmpty()) {
            notifyItemRemoved(mData.size());
        }
    }

    /** 1 while at least one footer view is added, else 0. */
    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- load more ----

    /** The load-more row shows after the data; when it comes into view the listener is called (posted on recyclerView). */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        int before = loadMoreCount();
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mLoadState = LOAD_IDLE;
        notifyLoadMore(before);
    }

    public void setEnableLoadMore(boolean enable) {
        int before = loadMoreCount();
        if (enable && !mLoadMoreEnable) {
            mLoadState = LOAD_IDLE;
        }
        mLoadMoreEnable = enable;
        notifyLoadMore(before);
    }

    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; gone=true hides the load-more row, false shows a "no more data" row. */
    public void loadMoreEnd(boolean gone) {
        setLoadState(LOAD_END, gone);
    }

    public void loadMoreFail() {
        setLoadState(LOAD_FAIL, false);
    }

    /** This adapter runs no item appearance animation, so there is none to switch off. */
    public void closeLoadAnimation() {
    }

    private void setLoadState(int state, boolean endGone) {
        int before = loadMoreCount();
        if (before == 0) {
            return;
        }
        mLoadState = state;
        mEndGone = endGone;
        notifyLoadMore(before);
    }

    private int loadMoreCount() {
        boolean shown = mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty();
        return shown && !(mLoadState == LOAD_END && mEndGone) ? 1 : 0;
    }

    /** The load-more row is always last. */
    private void notifyLoadMore(int before) {
        int after = loadMoreCount();
        int position = getItemCount() - after;
        if (before == 1 && after == 1) {
            notifyItemChanged(position);
        } else if (before == 1) {
            notifyItemRemoved(position);
        } else if (after == 1) {
            notifyItemInserted(position);
        }
    }

    // ---- RecyclerView.Adapter ----

    private boolean showEmpty() {
        return mEmptyView != null && mData.isEmpty();
    }

    private static boolean isSpecial(int viewType) {
        return viewType == EMPTY_VIEW || viewType == FOOTER_VIEW || viewType == LOAD_MORE_VIEW;
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) {
            return 1;
        }
        return mData.size() + getFooterLayoutCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return EMPTY_VIEW;
        }
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        return position - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOAD_MORE_VIEW;
    }

    int getDefItemViewType(int position) {
        return 0;
    }

    int layoutForType(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == LOAD_MORE_VIEW) {
            return newHolder(createLoadMoreView(parent));
        }
        if (viewType == EMPTY_VIEW || viewType == FOOTER_VIEW) {
            // A box per holder; the shared empty/footer view is moved into it on bind.
            FrameLayout box = new FrameLayout(mContext);
            boolean horizontal = viewType == FOOTER_VIEW && mFooterLayout.getOrientation() == LinearLayout.HORIZONTAL;
            box.setLayoutParams(new RecyclerView.LayoutParams(horizontal ? WRAP : MATCH,
                    viewType == EMPTY_VIEW || horizontal ? MATCH : WRAP));
            return newHolder(box);
        }
        int layout = layoutForType(viewType);
        // Here a missing layout fails at once with IllegalStateException, where the library fails
        // later inside the inflater.
        if (layout == 0) {
            throw new IllegalStateException("no layout registered for view type " + viewType);
        }
        return createBaseViewHolder(parent, layout);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return newHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    private K newHolder(View view) {
        // Always a plain BaseViewHolder cast to K, unlike the library, which builds the adapter's
        // own holder subclass by reflection. An adapter whose K is a subclass gets a
        // ClassCastException once the holder is used as K.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.adapter = this;
        int type = holder.getItemViewType();
        if (type == LOAD_MORE_VIEW) {
            bindLoadMore((LinearLayout) holder.itemView);
        } else if (type == EMPTY_VIEW || type == FOOTER_VIEW) {
            moveInto((ViewGroup) holder.itemView, type == EMPTY_VIEW ? mEmptyView : mFooterLayout);
        } else {
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int p = holder.getAdapterPosition();
                    if (mOnItemClickListener != null && p != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(this, v, p);
                    }
                });
            }
            convert(holder, getItem(position));
        }
    }

    private static void moveInto(ViewGroup box, View content) {
        if (content.getParent() == box) {
            return;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        box.removeAllViews();
        box.addView(content);
    }

    private View createLoadMoreView(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(MATCH, (int) (48 * density)));
        row.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setPadding((int) (8 * density), 0, 0, 0);
        row.addView(text);
        row.setOnClickListener(v -> {
            if (mLoadState == LOAD_FAIL) {
                setLoadState(LOAD_IDLE, false);
            }
        });
        return row;
    }

    private void bindLoadMore(LinearLayout row) {
        boolean stopped = mLoadState == LOAD_FAIL || mLoadState == LOAD_END;
        row.getChildAt(0).setVisibility(stopped ? View.GONE : View.VISIBLE);
        ((TextView) row.getChildAt(1)).setText(mLoadState == LOAD_FAIL ? "加载失败，请点我重试"
                : mLoadState == LOAD_END ? "没有更多数据了" : "正在加载中...");
        if (mLoadState == LOAD_IDLE && mLoadMoreListener != null) {
            mLoadState = LOAD_LOADING;
            RequestLoadMoreListener listener = mLoadMoreListener;
            if (mRecyclerView != null) {
                mRecyclerView.post(listener::onLoadMoreRequested);
            } else {
                listener.onLoadMoreRequested();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        // In a grid the empty, footer and load-more rows take the full width.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSpecial(getItemViewType(position)) ? grid.getSpanCount() : previous.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (isSpecial(holder.getItemViewType()) && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
