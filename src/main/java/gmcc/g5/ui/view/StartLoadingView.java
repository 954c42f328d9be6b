/*
 * Full-size loading page: the constructor inflates the play-loading layout, starts its spinner at
 * once and adds it to fill this RelativeLayout. As a PageView it returns itself from getView and
 * ignores configuration changes and titles.
 */
package gmcc.g5.ui.view;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.base.BaseActivity;
import com.bellarel.basemodel.widget.loading.PlayerLoadingView;

import gmcc.video.sdk.PageView;
import gmcc.video.sdk.R;

public class StartLoadingView extends RelativeLayout implements PageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View loadingView;
    PlayerLoadingView loadingIcon;
    private long startTime = 0;
    private long stopTime = 0;

    public StartLoadingView(BaseActivity context) {
        super(context);
        loadingView = inflate(context, R.layout.layout_playloading, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The icon has to be looked up before startLoading, which calls it directly.
        loadingIcon = loadingView.findViewById(R.id.loading_ico);
        startLoading();
        // The loading layout is stretched to match the parent in both directions.
        addView(loadingView, layoutParams);
    }

    private void startLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingIcon.startLoading();
    }

    @Override
    public View getView() {
        // The view itself is the page content handed to callers.
        return this;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void setTitle(String title) {

    }
}
