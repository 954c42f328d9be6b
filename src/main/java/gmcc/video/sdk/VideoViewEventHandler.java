/*
 * Maps the dispatcher's request codes to calls on the BaseVideoView. Codes it does not know fall
 * to default and do nothing, which leaves them to subclasses.
 */
package gmcc.video.sdk;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * Carries out on the video view what the covers ask for (pause, resume, seek). Subclasses call
 * super.handleEvent first and then handle their own codes. A retry is not done here: the
 * subclass decides, and calls retryPlay for it.
 */
public abstract class VideoViewEventHandler {

    public void handleEvent(BaseVideoView view, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case EventDispatcher.REQUEST_PAUSE:
                view.d();
                break;
            case EventDispatcher.REQUEST_RESUME:
                view.e();
                break;
            case EventDispatcher.REQUEST_SEEK:
                // A seek without a bundle is ignored. A bundle missing "int_data" seeks to 0,
                // Bundle.getInt's default.
                if (bundle != null) {
                    view.b(bundle.getInt("int_data"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the current source again and starts it at "int_data" (ms, 0 when there is no bundle).
     */
    public void retryPlay(BaseVideoView view, Bundle bundle) {
        // With no data source, a retry does nothing.
        if (view.getDataSource() == null) {
            return;
        }
        // Reads the same int_data key as the seek case, so one bundle serves both.
        view.a(bundle != null ? bundle.getInt("int_data") : 0);
    }
}
