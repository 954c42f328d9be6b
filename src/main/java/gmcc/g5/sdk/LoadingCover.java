/*
 * Shows a spinner cover while the player is buffering or has no progress range yet, and hides it
 * once the playback position is seen to change or an error arrives. onPlayerEvent sorts event
 * codes into ones that clear positionDirty and ones that set it and choose the visibility from
 * getProgressInfo(). While positionDirty is false, each event compares the current position with
 * lastPosition and hides the spinner on the first change. setCoverVisibility starts or stops the
 * spinner animation together with the cover's visibility.
 */
package gmcc.g5.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.bellarel.basemodel.widget.loading.PlayerLoadingView;
import gmcc.video.sdk.Logger2;

public class LoadingCover extends PlayerCover implements TimerUpdateListener {
    private PlayerLoadingView loadingView;
    private boolean positionDirty;
    private int lastPosition = 0;
    private ItemAction item;
    private boolean coverVisible;
    private BaseVideoView videoView;
    private int pendingCount = 0;

    public LoadingCover(Context context, BaseVideoView videoView) {
        super(context);
        this.videoView = videoView;
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        PlayerStatus state = getPlayerStatus();
        // On attach, the spinner follows the current buffering flag, but only when the state is
        // not one of the codes isStateActive rejects.
        if (state != null && isStateActive(state)) {
            setLoadingVisible(state.isBuffering());
        }
    }

    private boolean isStateActive(PlayerStatus state) {
        int code = state.getState();
        // Returns false for state codes -2, -1, 0, 1 and 5, and true for every other code.
        return code == -2 || code == -1 || code == 0 || code == 1 || code == 5 ? false : true;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99052:
            case -99015:
            case -99014:
            case -99011:
            case -99007:
                positionDirty = false;
                break;
            case -99050:
            case -99013:
            case -99010:
            case -99001: {
                positionDirty = true;
                // The spinner shows only when both ends of the progress range equal
                // Integer.MAX_VALUE; any other range hides it.
                if (getProgressInfo().end == Integer.MAX_VALUE && getProgressInfo().start == Integer.MAX_VALUE) {
                    setLoadingVisible(true);
                } else {
                    setLoadingVisible(false);
                }
                break;
            }
            default:
                break;
        }
        // The position is read from the video view when one exists; item is consulted only when
        // videoView is null.
        if (!positionDirty) {
            if (videoView != null) {
                // An unchanged position means playback has not moved, so the spinner stays as it
                // is.
                if (lastPosition == videoView.getCurrentPosition()) {
                    return;
                }
                lastPosition = videoView.getCurrentPosition();
                setLoadingVisible(false);
                // Setting the flag stops further position checks until one of the first group of
                // events clears it again.
                positionDirty = true;
            } else if (item != null) {
                if (lastPosition == item.getCurrentPosition()) {
                    return;
                }
                lastPosition = item.getCurrentPosition();
                setLoadingVisible(false);
                positionDirty = true;
            }
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onTimerUpdate(int current, int total, int extra) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        setLoadingVisible(false);
    }

    private void setLoadingVisible(boolean visible) {
        // The flag is stored and the change goes through setCoverVisibility, which also drives the
        // animation.
        coverVisible = visible;
        setCoverVisibility(visible ? View.VISIBLE : View.GONE);
        notifyVisibility(visible);
    }

    @Override
    public View onCreateCoverView(Context context) {
        View view = View.inflate(context, R.layout.layout_loading_cover1, null);
        // loadingView is assigned only here, and setCoverVisibility and setCompactSize both use
        // it.
        loadingView = view.findViewById(R.id.cover_player_loading_view_loading);
        configureLoading(loadingView);
        return view;
    }

    private void configureLoading(PlayerLoadingView loadingView) {
        // Size 80 matches the non-compact size used by setCompactSize.
        loadingView.setLoadingSize(80);
        loadingView.startLoading();
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(1);
    }

    @Override
    public void setCoverVisibility(int visibility) {
        super.setCoverVisibility(visibility);
        if(visibility != View.VISIBLE){
            Logger2.log(new Object[]{"setCoverVisibility #1 " + visibility});
            loadingView.stopLoading();
        }else {
            Logger2.log(new Object[]{"setCoverVisibility #2 " + visibility});
            loadingView.startLoading();
        }
    }

    public void setCompactSize(boolean compact) {
        // Compact mode shrinks the spinner image to 50; otherwise it goes back to 80.
        loadingView.setImageSize(compact ? 50 : 80);
    }

    private void notifyVisibility(boolean visible) {

    }
}
