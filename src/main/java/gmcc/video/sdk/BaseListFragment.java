/*
 * Base for pull-to-refresh list fragments: it inflates a shared layout, binds the refresh layout,
 * recycler view, share icon and error view, then hands control to the subclass through initViews.
 * The error view's retry button hides the error and calls the registered ReloadListener.
 * setRefreshing, showError and showLoading tolerate a layout that lacks those views.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellarel.basemodel.widget.ErrorView;

/**
 * 下拉刷新列表的父类
 */
public abstract class BaseListFragment extends LazyFragment {

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    private ErrorView errorView;
    private ImageView shareIcon;
    private ReloadListener reloadListener;
    
    /**
     * Does nothing when no ReloadListener is registered, so the error view stays shown.
     */
    private final View.OnClickListener retryClickListener = view -> {
        if (reloadListener != null) {
            if (errorView != null) {
                errorView.hide();
            }
            reloadListener.againRequest();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params declared on the root view are not applied
        // from the container.
        return inflater.inflate(R.layout.base_multiple_view_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.base_swipe_refresh_view);
        recyclerView = view.findViewById(R.id.base_recycler_view);
        shareIcon = view.findViewById(R.id.share_ico);
        errorView = view.findViewById(R.id.fragment_base_error_view);
        if (errorView != null) {
            errorView.setRetryListener(retryClickListener);
        }
        // Runs after all views are bound, so subclasses can use refreshLayout and recyclerView
        // inside initViews.
        initViews();
    }

    public ImageView getShareIcon() {
        return shareIcon;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // LazyFragment.onSaveInstanceState already calls saveState, so subclasses see it run twice
        // per save and should write the same values each time.
        saveState(outState);
    }

    public abstract void initViews();

    //设置刷新状态
    public void setRefreshing(boolean state) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(state);
        }
    }

    public void showError(boolean showErrorView) {
        if (errorView == null) {
            return;
        }

        if (showErrorView) {
            errorView.showError();
        } else {
            errorView.hide();
        }
    }

    public void hideError() {
        // Unlike showError and showLoading, this has no null check and needs the error view
        // present in the layout.
        errorView.hide();
    }

    public void showLoading() {
        if (errorView == null) {
            return;
        }

        errorView.showLoading();
    }
    
    public void setOnReLoadDataListener(ReloadListener listener) {
        reloadListener = listener;
    }

    public interface ReloadListener {
        void againRequest();
    }
}
