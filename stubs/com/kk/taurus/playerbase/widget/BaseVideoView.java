/*
 * Stand-in for the video view widget of an open-source player framework
 * (com.kk.taurus.playerbase). It is NOT the real library: only what this project calls, with the
 * playback handed to android.media.MediaPlayer drawing on a TextureView inside the view, and the
 * covers of an EventDispatcher shown above it in a SuperContainer.
 *
 * States (getState(), and "int_data" of event -99031): -2 released, -1 error, 0 idle,
 * 1 source set, 2 prepared, 3 playing, 4 paused, 5 stopped, 6 completed.
 * Events: -99001 source set ("serializable_data": the VideoSource), -99004 start asked,
 * -99005 paused, -99006 resumed, -99007 stopped, -99010/-99011 buffering start/end,
 * -99013 seek ("int_data" ms), -99014 seek done, -99015 first frame shown, -99016 completed,
 * -99019 every second while playing ("int_arg1" position, "int_arg2" duration), -99031 state
 * changed. Errors: the media player's error code ("int_arg1"/"int_arg2" what/extra).
 */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import gmcc.video.sdk.AspectRatioType;
import gmcc.video.sdk.ErrorEventListener;
import gmcc.video.sdk.EventDispatcher;
import gmcc.video.sdk.ItemAction;
import gmcc.video.sdk.PlayerEventListener;
import gmcc.video.sdk.ReceiverEventListener;
import gmcc.video.sdk.VideoSource;
import gmcc.video.sdk.VideoViewEventHandler;

/**
 * Keeps playerbase's state and event numbers, but some calls act otherwise than playerbase's
 * BaseVideoView, as noted where they do.
 */
public class BaseVideoView extends FrameLayout implements EventDispatcher.Host, ItemAction {
    private static final int STATE_END = -2, STATE_ERROR = -1, STATE_IDLE = 0, STATE_INITIALIZED = 1,
            STATE_PREPARED = 2, STATE_STARTED = 3, STATE_PAUSED = 4, STATE_STOPPED = 5, STATE_COMPLETED = 6;
    private static final int EVENT_SOURCE_SET = -99001, EVENT_START = -99004, EVENT_PAUSE = -99005,
            EVENT_RESUME = -99006, EVENT_STOP = -99007, EVENT_BUFFERING_START = -99010,
            EVENT_BUFFERING_END = -99011, EVENT_SEEK_TO = -99013, EVENT_SEEK_COMPLETE = -99014,
            EVENT_RENDER_START = -99015, EVENT_COMPLETE = -99016, EVENT_TIMER = -99019, EVENT_STATE = -99031;
    private static final VideoViewEventHandler DEFAULT_HANDLER = new VideoViewEventHandler() {
    };

    private final TextureView textureView;
    private final SuperContainer superContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Surface surface;
    private VideoSource dataSource;
    private AspectRatioType aspectRatio = AspectRatioType.AspectRatio_FIT_PARENT;
    private int state = STATE_IDLE;
    private boolean preparing, playWhenReady, buffering;
    private int pendingSeek, lastPosition, bufferPercentage, videoWidth, videoHeight;
    private float speed = 1f, appliedSpeed = 1f, leftVolume = 1f, rightVolume = 1f;
    private EventDispatcher receiverGroup;
    private VideoViewEventHandler eventHandler;
    private PlayerEventListener playerListener;
    private ErrorEventListener errorListener;
    private ReceiverEventListener receiverListener;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_STARTED) return;
            int position = getCurrentPosition(), duration = getDuration();
            lastPosition = position;
            // This bundle carries no int_arg3 buffer percentage, which playerbase's timer event
            // adds; here covers get that percentage only through superContainer.timerUpdate.
            Bundle bundle = new Bundle();
            bundle.putInt("int_arg1", position);
            bundle.putInt("int_arg2", duration);
            firePlayerEvent(EVENT_TIMER, bundle);
            superContainer.timerUpdate(position, duration, bufferPercentage);
            handler.postDelayed(this, 1000);
        }
    };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) player.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) player.setSurface(null);
                if (surface != null) surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        superContainer = new SuperContainer(context);
        addView(superContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setReceiverGroup(EventDispatcher group) {
        if (receiverGroup != null && receiverGroup != group) receiverGroup.setHost(null);
        receiverGroup = group;
        superContainer.setGroup(group);
        if (group != null) group.setHost(this);
    }

    public void setEventHandler(VideoViewEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setOnPlayerEventListener(PlayerEventListener listener) {
        playerListener = listener;
    }

    public void setOnErrorEventListener(ErrorEventListener listener) {
        errorListener = listener;
    }

    public void setOnReceiverEventListener(ReceiverEventListener listener) {
        receiverListener = listener;
    }

    public SuperContainer getSuperContainer() {
        return superContainer;
    }

    /** Opens the source (the old one is released); c() then starts it once it is prepared. */
    public void setDataSource(VideoSource source) {
        releasePlayer();
        dataSource = source;
        pendingSeek = 0;
        lastPosition = 0;
        playWhenReady = false;
        if (source == null) {
            setState(STATE_IDLE);
            return;
        }
        player = new MediaPlayer();
        appliedSpeed = 1f;
        player.setOnPreparedListener(mp -> onPrepared());
        player.setOnCompletionListener(mp -> onCompletion());
        player.setOnErrorListener((mp, what, extra) -> onError(what, extra));
        player.setOnInfoListener((mp, what, extra) -> onInfo(what));
        player.setOnSeekCompleteListener(mp -> firePlayerEvent(EVENT_SEEK_COMPLETE, null));
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            updateRenderSize();
        });
        try {
            player.setDataSource(getContext(), Uri.parse(source.getData()));
        } catch (Exception e) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        if (surface != null) player.setSurface(surface);
        player.setVolume(leftVolume, rightVolume);
        setState(STATE_INITIALIZED);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializable_data", source);
        firePlayerEvent(EVENT_SOURCE_SET, bundle);
    }

    public VideoSource getDataSource() {
        return dataSource;
    }

    /** Start: plays the source as soon as it is prepared. */
    public void c() {
        if (dataSource == null || state == STATE_STARTED) return;
        if (player == null) {
            setDataSource(dataSource);
            if (player == null) return;
        }
        playWhenReady = true;
        firePlayerEvent(EVENT_START, null);
        // prepareAsync is called only here, while playerbase's system player prepares as soon as
        // the source is set, so here a source that c() never starts is never prepared.
        if (state == STATE_INITIALIZED) {
            if (!preparing) {
                preparing = true;
                player.prepareAsync();
            }
        } else if (isReady()) {
            startNow();
        }
    }

    /** Plays the current source again from the start, beginning at msc (ms). */
    public void a(int msc) {
        if (dataSource == null) return;
        setDataSource(dataSource);
        pendingSeek = msc;
        c();
    }

    /** Seek to msc (ms); before the source is prepared the seek waits for it. */
    public void b(int msc) {
        lastPosition = msc;
        if (!isReady()) {
            pendingSeek = msc;
            return;
        }
        player.seekTo(msc);
        Bundle bundle = new Bundle();
        bundle.putInt("int_data", msc);
        firePlayerEvent(EVENT_SEEK_TO, bundle);
    }

    /** Pause. */
    public void d() {
        if (state == STATE_STARTED) {
            player.pause();
            handler.removeCallbacks(timer);
            setState(STATE_PAUSED);
            firePlayerEvent(EVENT_PAUSE, null);
        } else {
            playWhenReady = false;
        }
    }

    /** Resume: a paused or finished source plays on, a stopped or failed one is opened again. */
    public void e() {
        if (state == STATE_PAUSED) {
            startNow();
            firePlayerEvent(EVENT_RESUME, null);
        } else if (state == STATE_PREPARED || state == STATE_COMPLETED) {
            startNow();
        } else if (state == STATE_STOPPED || state == STATE_ERROR) {
            a(lastPosition);
        } else {
            playWhenReady = true;
        }
    }

    /** Stop: the player is let go; e() or c() opens the source again. */
    public void f() {
        // The MediaPlayer is released here, where playerbase's system player only calls stop() on
        // it and keeps it; this is why e() and c() must open the source again.
        if (player == null) return;
        if (isReady()) lastPosition = player.getCurrentPosition();
        releasePlayer();
        setState(STATE_STOPPED);
        firePlayerEvent(EVENT_STOP, null);
    }

    /** A cover's action on the player: stop. */
    @Override
    public void performAction() {
        f();
    }

    /** Stops playback for good and frees the player. */
    public void g() {
        releasePlayer();
        setState(STATE_END);
    }

    /** The current position, in ms. */
    public int h() {
        return getCurrentPosition();
    }

    /** Whether a source is prepared (playing, paused or finished). */
    public boolean a() {
        return isReady();
    }

    /** Whether it is playing. */
    public boolean b() {
        return state == STATE_STARTED;
    }

    /** Volume of the left and right channel, 0 to 1. */
    public void a(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (player != null) player.setVolume(left, right);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (state == STATE_STARTED) applySpeed();
    }

    public float getSpeed() {
        return speed;
    }

    public void setAspectRatio(AspectRatioType type) {
        aspectRatio = type;
        updateRenderSize();
    }

    public AspectRatioType getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getCurrentPosition() {
        return isReady() ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return isReady() ? Math.max(0, player.getDuration()) : 0;
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }

    /** A cover's request: to the event handler, then to the receiver event listener. */
    @Override
    public void onCoverEvent(int eventCode, Bundle bundle) {
        (eventHandler != null ? eventHandler : DEFAULT_HANDLER).handleEvent(this, eventCode, bundle);
        if (receiverListener != null) receiverListener.onReceiverEvent(eventCode, bundle);
    }

    @Override
    public void onCoversChanged() {
        superContainer.sync();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::updateRenderSize);
    }

    private boolean isReady() {
        return player != null && (state == STATE_PREPARED || state == STATE_STARTED
                || state == STATE_PAUSED || state == STATE_COMPLETED);
    }

    private void startNow() {
        player.start();
        if (appliedSpeed != speed) applySpeed();
        setState(STATE_STARTED);
        handler.removeCallbacks(timer);
        handler.post(timer);
    }

    private void applySpeed() {
        try {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            appliedSpeed = speed;
        } catch (RuntimeException e) {
            // The decoder refuses this speed; playback goes on at the old one.
        }
    }

    private void onPrepared() {
        preparing = false;
        setState(STATE_PREPARED);
        if (pendingSeek > 0) {
            player.seekTo(pendingSeek);
        }
        pendingSeek = 0;
        if (playWhenReady) startNow();
    }

    private void onCompletion() {
        handler.removeCallbacks(timer);
        lastPosition = 0;
        setState(STATE_COMPLETED);
        firePlayerEvent(EVENT_COMPLETE, null);
    }

    private boolean onError(int what, int extra) {
        // The player is released on error, unlike playerbase's system player, which keeps it, and
        // the what code goes out as the error code itself rather than one of playerbase's own
        // error event codes.
        releasePlayer();
        setState(STATE_ERROR);
        Bundle bundle = new Bundle();
        bundle.putInt("int_arg1", what);
        bundle.putInt("int_arg2", extra);
        superContainer.b(what, bundle);
        if (errorListener != null) errorListener.onErrorEvent(what, bundle);
        return true;
    }

    private boolean onInfo(int what) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            buffering = true;
            firePlayerEvent(EVENT_BUFFERING_START, null);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            buffering = false;
            firePlayerEvent(EVENT_BUFFERING_END, null);
        } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            firePlayerEvent(EVENT_RENDER_START, null);
        }
        return true;
    }

    private void releasePlayer() {
        handler.removeCallbacks(timer);
        if (player != null) {
            player.release();
            player = null;
        }
        preparing = false;
        buffering = false;
        bufferPercentage = 0;
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        Bundle bundle = new Bundle();
        bundle.putInt("int_data", newState);
        firePlayerEvent(EVENT_STATE, bundle);
    }

    private void firePlayerEvent(int eventCode, Bundle bundle) {
        superContainer.a(eventCode, bundle);
        if (playerListener != null) playerListener.onPlayerEvent(eventCode, bundle);
    }

    /** FIT_PARENT: the largest centred frame with the video's aspect ratio; else the whole view. */
    private void updateRenderSize() {
        // Only FIT_PARENT keeps the video's ratio; any other type stretches the texture over the
        // whole view, where playerbase's other types keep a fixed ratio, crop or use the video's
        // own size.
        int width = LayoutParams.MATCH_PARENT, height = LayoutParams.MATCH_PARENT;
        int w = getWidth(), h = getHeight();
        if (aspectRatio == AspectRatioType.AspectRatio_FIT_PARENT && videoWidth > 0 && videoHeight > 0 && w > 0 && h > 0) {
            if ((long) videoWidth * h > (long) w * videoHeight) {
                width = w;
                height = (int) ((long) w * videoHeight / videoWidth);
            } else {
                height = h;
                width = (int) ((long) h * videoWidth / videoHeight);
            }
        }
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            textureView.setLayoutParams(lp);
        }
    }
}
