/*
 * Wraps one BaseVideoView that moves between containers. The constructor installs a single
 * receiver listener that forwards cover events to whichever ControllerEventListener is set at that
 * moment. The listener can therefore be set or swapped later, and events are dropped while it is
 * null. Use goes setPlayParams, attachContainer, then play; destroy detaches the view.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * The player of a home list item: a video view that is put into the item's container, with the
 * item's covers and listeners. The covers' events reach the ControllerEventListener with this
 * player as the ItemAction.
 */
public class VideoPlayer implements ItemAction {
    private final BaseVideoView videoView;
    private PlayParams playParams;
    private ControllerEventListener controllerListener;

    public VideoPlayer(Context context) {
        videoView = new BaseVideoView(context);
        videoView.setOnReceiverEventListener(new ReceiverEventListener() {
            @Override
            public void onReceiverEvent(int eventCode, Bundle bundle) {
                if (controllerListener != null) {
                    controllerListener.onControllerEvent(VideoPlayer.this, eventCode, bundle);
                }
            }
        });
    }

    public void setEventDispatcher(EventDispatcher dispatcher) {
        videoView.setReceiverGroup(dispatcher);
    }

    public void setControllerEventListener(ControllerEventListener listener) {
        this.controllerListener = listener;
    }

    public void setOnPlayerEventListener(PlayerEventListener listener) {
        videoView.setOnPlayerEventListener(listener);
    }

    public void setOnErrorEventListener(ErrorEventListener listener) {
        videoView.setOnErrorEventListener(listener);
    }

    /**
     * Moves the video view into the container, filling it.
     */
    public void attachContainer(ViewGroup container) {
        // Skipping when the view is already in place avoids removing and re-adding the same view.
        if (videoView.getParent() == container) {
            return;
        }
        // A view can have only one parent, and addView throws if it is still attached elsewhere,
        // so it is removed first.
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayParams(PlayParams playParams) {
        this.playParams = playParams;
    }

    /**
     * Plays the play params' address from their start position. With restart false an address
     * that is already open just goes on.
     */
    public void play(boolean restart) {
        // Without play params, play does nothing.
        if (playParams == null) {
            return;
        }
        VideoSource current = videoView.getDataSource();
        // With the same address and restart false, the open source is kept and only c is called.
        // For example, two play(false) calls for one URL open it once. The URLs are compared with
        // equals.
        if (!restart && current != null && playParams.getUrl() != null && playParams.getUrl().equals(current.getData())) {
            videoView.c();
            return;
        }
        videoView.setDataSource(new VideoSource(playParams.getUrl()));
        // A start position of 0 or less is never passed on. A positive one goes to b after the new
        // source is set and before c.
        if (playParams.getStartPos() > 0) {
            videoView.b(playParams.getStartPos());
        }
        videoView.c();
    }

    public void start() {
        videoView.c();
    }

    public void pause() {
        videoView.d();
    }

    public void resume() {
        videoView.e();
    }

    /**
     * Opens the current address again from the start; start() then plays it.
     */
    public void reset() {
        // The same VideoSource object is set again; with no source nothing happens.
        VideoSource source = videoView.getDataSource();
        if (source != null) {
            videoView.setDataSource(source);
        }
    }

    public void seekTo(int msec) {
        videoView.b(msec);
    }

    public boolean isPlaying() {
        return videoView.b();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void setVolume(float left, float right) {
        videoView.a(left, right);
    }

    /**
     * Frees the player and takes the video view out of its container.
     */
    public void destroy() {
        videoView.g();
        // The receiver group is cleared after g, so the view holds no dispatcher; the controller
        // listener field stays set.
        videoView.setReceiverGroup(null);
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
    }

    /**
     * Stops playback.
     */
    @Override
    public void performAction() {
        videoView.f();
    }
}
