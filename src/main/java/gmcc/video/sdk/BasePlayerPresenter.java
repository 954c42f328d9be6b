/*
 * Abstract base for presenters bound to the video player activity. Subclasses implement the
 * activity's lifecycle, key, intent, configuration and tab callbacks, and reach the screen both as
 * the concrete activity and through its BaseViewContract interface.
 */
package gmcc.video.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;

import gmcc.g5.ui.VideoPlayerActivity2;

public abstract class BasePlayerPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected VideoPlayerActivity2 activity;
    protected BaseViewContract presenterView;

    public BasePlayerPresenter(VideoPlayerActivity2 activity) {
        this.activity = activity;
        // The same activity object serves as the view contract, so VideoPlayerActivity2 must
        // implement BaseViewContract.
        this.presenterView = activity;
    }

    public abstract int convertPosition(int position);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onCreate();

    public abstract void onDestroy();

    public abstract boolean onKeyDown(int keyCode, KeyEvent keyEvent);

    public abstract void onNewIntent(Intent intent);

    public abstract void onPause();

    public abstract void onTabChanged(String tabName, boolean selected);
}
