/*
 * Defers data loading until the fragment is both visible to the user and past onActivityCreated,
 * then calls onLazyLoad once per view. Either condition may arrive last, so onActivityCreated and
 * a true visibility hint both call tryLazyLoad. onDestroyView clears the flags so a recreated view
 * loads again.
 */
package gmcc.video.sdk;

import android.os.Bundle;

/**
 * Fragment+ViewPager模拟数据懒加载
 */
public class LazyFragment extends BaseFragment {

    protected boolean dataLoaded = false;
    protected boolean viewCreated = false;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    public void saveState(Bundle outState) {
        // for subclassing
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // restoreState gets only a non-null bundle and runs before the first lazy load.
            restoreState(savedInstanceState);
        }
        viewCreated = true;
        tryLazyLoad();
    }

    public void restoreState(Bundle savedInstanceState) {
        // for subclassing
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    public void tryLazyLoad() {
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            onLazyLoad();
            // Set after onLazyLoad returns, so if onLazyLoad throws the flag stays false and the
            // next attempt retries.
            dataLoaded = true;
        }
    }

    public void onLazyLoad() {
        // for subclassing
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
        viewCreated = false;
    }
}
