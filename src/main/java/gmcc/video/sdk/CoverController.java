/*
 * Drives a video player's overlay controller: a top bar with title, back and reward icons, and a
 * bottom bar with play/pause, seek bar, time labels and feature buttons. The player host calls the
 * lifecycle hooks in order: onCreateCoverView inflates the layout, onCoverBind looks up views and
 * wires listeners, and onCoverAttached loads the title and the group flags. After that, timer
 * updates, player events, group-value changes and gestures all feed the same progress and
 * visibility routines. Showing the bars arms a main-looper message that hides them 5 seconds
 * later. Releasing the seek bar starts a 300 ms delayed seek and pauses timer-driven redraws until
 * the player reports back.
 */
package gmcc.video.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CoverController extends BaseCover implements View.OnClickListener, CoverEventListener, GestureListener {
    /**
     * Redirect hook used by every PatchProxy.proxy gate below: when a gate reports isSupported,
     * the redirected implementation has handled the call and the rest of the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    ImageView backIcon;
    private ObjectAnimator bottomAnimator;
    View bottomContainer;
    TextView currTimeText;
    private String formatPattern;
    private ImageView jinIcon;
    private boolean landscape;
    private ImageView moreIcon;
    private LinearLayout purchaseLayout;
    private TextView purchaseText1;
    private TextView purchaseText2;
    private ImageView danmuIcon;
    private RelativeLayout rewardContainer;
    private ImageView rewardIcon;
    ImageView playStateIcon;
    TextView titleText;
    TextView totalTimeText;

    /**
     * Wall-clock time of the last touch that did not count as a double tap; togglePlayOnDoubleTap
     * compares new touches against it.
     */
    private long lastToggleTime;

    private boolean controllerTopEnabled;
    SeekBar seekBar;
    private int secondaryProgress;
    ImageView switchScreenIcon;
    private ImageView pictureInPictureIcon;
    ImageView screenIcon;
    View topContainer;
    private ObjectAnimator topAnimator;
    private ImageView vrIcon;

    private View controllerView;
    private boolean locked;

    /**
     * When false, onTimerUpdate ignores player ticks so a pending seek is not overwritten;
     * scheduleSeek clears it, and the -99015/-99014 player events or the "timer_update_enable"
     * group value set it again.
     */
    private boolean timerUpdateEnabled = true;

    /**
     * Message code for the delayed auto-hide; scheduleHide posts the same value 101 as a literal,
     * so the two must stay equal.
     */
    private final int hideMessageWhat = 101;

    /**
     * Seek target in seek-bar units; -1 until the user first releases the seek bar, and
     * seekRunnable does nothing while it is negative.
     */
    private int pendingProgress = -1;

    /**
     * Cleared while the completion screen is shown ("complete_show" true) so a single tap no
     * longer toggles the bars.
     */
    private boolean touchEnabled = true;

    public CoverController(Context context) {
        super(context);
    }

    /**
     * Replays the current view state, if there is one, through onViewStateChanged so the lock,
     * purchase and screen icons match it again.
     */
    @Override
    public void refreshViewState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PlayerViewState playerViewState = getViewState();
        if (playerViewState == null) {
            return;
        }
        onViewStateChanged(playerViewState);

    }

    /**
     * Shows the purchase banner for landscape, non-highlighted states that have a title text, then
     * swaps the first line for the second after a delay; highlighted states hide the banner
     * instead.
     */
    public void updatePurchase(PlayerViewState playerViewState) {
        if (PatchProxy.proxy(new Object[]{playerViewState}, this, changeQuickRedirect, false, 340, new Class[]{PlayerViewState.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the traffic-playback preference is set the banner is left exactly as it is, neither
        // shown nor hidden.
        if (AppPrefs.getInstance().isTrafficPlaybackShow()) {
            return;
        }
        // A null title text skips the banner even in landscape; a non-highlighted state with no
        // title leaves the banner as it was.
        if (playerViewState.isLandscape() && !playerViewState.isHighlighted() && playerViewState.getTitleText() != null) {
            purchaseLayout.setVisibility(View.VISIBLE);
            purchaseText1.setVisibility(View.VISIBLE);
            purchaseText2.setVisibility(View.GONE);
            purchaseText1.setText(playerViewState.getTitleText());
            purchaseText2.setText(playerViewState.getSubtitleText());
            if (playerViewState.isLandscape()) {
                // after 10 seconds the first purchase text gives way to the second one
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        // The views are checked for null because the callback runs 10 s later and
                        // can outlive the cover's views.
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 380, new Class[0], Void.TYPE).isSupported || CoverController.this.purchaseText1 == null || CoverController.this.purchaseText2 == null || CoverController.this.purchaseLayout == null) {
                            return;
                        }
                        // Mutates the shared view state, so a later updatePurchase with this same
                        // state object no longer takes the landscape branch and the banner is not
                        // re-armed.
                        playerViewState.setLandscape(false);
                        CoverController.this.purchaseText1.setVisibility(View.GONE);
                        if (!playerViewState.isReady()) {
                            CoverController.this.purchaseText2.setVisibility(View.VISIBLE);
                        }
                    }
                }, 10000L);
            }
        } else if (playerViewState.isHighlighted()) {
            // Highlighted states hide the whole banner; purchaseText2 keeps whatever visibility it
            // had.
            this.purchaseText1.setVisibility(View.GONE);
            this.purchaseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before any other method that touches the view fields, because they are only
     * assigned here from the inflated layout; a missing id would make the later setOnClickListener
     * calls throw.
     */
    @Override
    public void onCoverBind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 341, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCoverBind();
        this.topContainer = findViewById(R.id.cover_player_controller_top_container);
        this.bottomContainer = findViewById(R.id.cover_player_controller_bottom_container);
        this.backIcon = (ImageView) findViewById(R.id.cover_player_controller_image_view_back_icon);
        this.titleText = (TextView) findViewById(R.id.cover_player_controller_text_view_video_title);
        this.playStateIcon = (ImageView) findViewById(R.id.cover_player_controller_image_view_play_state);
        this.currTimeText = (TextView) findViewById(R.id.cover_player_controller_text_view_curr_time);
        this.totalTimeText = (TextView) findViewById(R.id.cover_player_controller_text_view_total_time);
        this.switchScreenIcon = (ImageView) findViewById(R.id.cover_player_controller_image_view_switch_screen);
        this.screenIcon = (ImageView) findViewById(R.id.iv_screen);
        this.seekBar = (SeekBar) findViewById(R.id.cover_player_controller_seek_bar);
        this.danmuIcon = (ImageView) findViewById(R.id.iv_danmu);
        this.purchaseLayout = (LinearLayout) findViewById(R.id.bt_purchase);
        this.purchaseText1 = (TextView) findViewById(R.id.bt_purchase_1);
        this.purchaseText2 = (TextView) findViewById(R.id.bt_purchase_2);
        this.rewardIcon = (ImageView) findViewById(R.id.iv_reward);
        this.rewardContainer = (RelativeLayout) findViewById(R.id.rl_iv_reward);
        this.moreIcon = (ImageView) findViewById(R.id.iv_more);
        this.pictureInPictureIcon = (ImageView) findViewById(R.id.cover_player_controller_picture_in_picture);
        this.jinIcon = (ImageView) findViewById(R.id.tv_jin);
        this.vrIcon = (ImageView) findViewById(R.id.iv_vr);
        // The VR and "more" icons start hidden but still get the click listener, so they work once
        // other code makes them visible.
        this.vrIcon.setVisibility(View.GONE);

        // Listeners are attached only after every findViewById, because each call dereferences the
        // field it just assigned.
        this.seekBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.backIcon.setOnClickListener(this);
        this.playStateIcon.setOnClickListener(this);
        this.switchScreenIcon.setOnClickListener(this);
        this.screenIcon.setOnClickListener(this);
        this.purchaseLayout.setOnClickListener(this);
        this.danmuIcon.setOnClickListener(this);
        this.rewardIcon.setOnClickListener(this);
        this.jinIcon.setOnClickListener(this);
        this.moreIcon.setOnClickListener(this);
        this.vrIcon.setOnClickListener(this);

        // The picture-in-picture icon shares onClick through a method reference, so the same id
        // dispatch handles it.
        pictureInPictureIcon.setOnClickListener(this::onClick);

        SeekBarStyler.tintProgress(getContext(), this.seekBar, getStyle());
        // From here on, group-value changes for the keys listed in valueListener reach this cover.
        getGroupValue().registerOnGroupValueUpdateListener(this.valueListener);
        setLayoutVisible(true);
        // Picture-in-picture needs API 26 (Android O), so the icon is hidden on older devices.
        this.pictureInPictureIcon.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? View.GONE : View.VISIBLE);
        this.moreIcon.setVisibility(View.GONE);

    }

    /**
     * Loads the title from the stored data source and applies the top-bar and screen-switch flags
     * kept in the group values.
     */
    @Override
    public void onCoverAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCoverAttached();
        updateFromSource((VideoSource) getGroupValue().get("data_source"));
        // Defaults to false, so the top bar stays hidden unless the host has put
        // "controller_top_enable" true.
        this.controllerTopEnabled = getGroupValue().getBoolean("controller_top_enable", false);
        if (!this.controllerTopEnabled) {
            animateTopBar(false);
        }
        // Defaults to true; setSwitchScreenVisible only applies it while no view state has been
        // set.
        setSwitchScreenVisible(getGroupValue().getBoolean("screen_switch_enable", true));
    }

    /**
     * Hides both bars and the reward area immediately, with no fade, when the cover leaves the
     * player.
     */
    @Override
    public void onCoverDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCoverDetached();
        this.topContainer.setVisibility(View.GONE);
        this.rewardContainer.setVisibility(View.GONE);
        this.bottomContainer.setVisibility(View.GONE);
        // Removes a pending auto-hide so the handler does not animate views of a detached cover.
        cancelHide();
    }

    /**
     * While dragging, only the labels and bar redraw; the actual seek request is sent once the
     * thumb is released.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 382, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Programmatic setProgress calls from updateSeekBar arrive with fromUser false, so
            // they do not re-enter updateProgress.
            if (fromUser) {
                CoverController.this.updateProgress(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 383, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                return;
            }
            // Uses the final thumb position; intermediate drag positions never produce a seek.
            CoverController.this.scheduleSeek(seekBar.getProgress());
        }
    };

    // pauses timer updates and requests the seek after a short delay
    private void scheduleSeek(int newProgress) {
        if (PatchProxy.proxy(new Object[]{new Integer(newProgress)}, this, changeQuickRedirect, false, 345, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stops player ticks from moving the thumb back to the old position while the seek is
        // pending.
        this.timerUpdateEnabled = false;
        this.pendingProgress = newProgress;
        // Debounce: each release cancels the previous pending seek, so two releases 100 ms apart
        // send a single seek to the second position.
        this.handler.removeCallbacks(this.seekRunnable);
        this.handler.postDelayed(this.seekRunnable, 300L);
    }

    /**
     * Sends the stored target as "int_data" to requestSeek; it runs on the main-looper handler 300
     * ms after the last release.
     */
    private Runnable seekRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            // Skips the request while pendingProgress is still -1, meaning no seek target has been
            // recorded.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 384, new Class[0], Void.TYPE).isSupported || CoverController.this.pendingProgress < 0) {
                return;
            }
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", CoverController.this.pendingProgress);
            CoverController.this.requestSeek(bundle);
        }
    };

    /**
     * Prefers the source's title; a null source, or one whose title and data are both empty,
     * leaves the current title text untouched.
     */
    private void updateFromSource(VideoSource videoSource) {
        if (PatchProxy.proxy(new Object[]{videoSource}, this, changeQuickRedirect, false, 346, new Class[]{VideoSource.class}, Void.TYPE).isSupported || videoSource == null) {
            return;
        }
        String title = videoSource.getTitle();
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            return;
        }
        String data = videoSource.getData();
        // Falls back to the source's data string when the title is empty.
        if (!TextUtils.isEmpty(data)) {
            setTitle(data);
        }
    }

    private void setTitle(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 347, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleText.setText(str);
    }

    private void setSwitchScreenSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 348, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.switchScreenIcon.setSelected(selected);
    }

    private void setSwitchScreenVisible(boolean visible) {
        Byte b = new Byte(visible ? (byte) 1 : (byte) 0);
        int i = View.VISIBLE;
        // Applies the visibility only when getViewState() is null; once a view state exists this
        // call changes nothing.
        if (PatchProxy.proxy(new Object[]{b}, this, changeQuickRedirect, false, 349, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || getViewState() != null) {
            return;
        }
        ImageView imageView = this.switchScreenIcon;
        if (!visible) {
            i = View.GONE;
        }
        imageView.setVisibility(i);
    }

    private void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * Cancels the running fade and removes its listeners, so its end callback cannot hide the bar
     * after a newer show has begun.
     */
    private void cancelTopAnimator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ObjectAnimator objectAnimator = this.topAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
            this.topAnimator.removeAllListeners();
            this.topAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Fades the top bar and reward area in or out over 300 ms; when the top bar is disabled both
     * are hidden at once and nothing is animated.
     */
    public void animateTopBar(final boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 351, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.controllerTopEnabled) {
            this.topContainer.setVisibility(View.GONE);
            this.rewardContainer.setVisibility(View.GONE);
            return;
        }
        this.topContainer.clearAnimation();
        // Without this cancel, a hide fade still running would reach onAnimationEnd and set GONE
        // after a new show started.
        cancelTopAnimator();
        // Alpha goes 0→1 when showing and 1→0 when hiding; it always starts from the end value, so
        // a bar that is half faded jumps before animating.
        this.topAnimator = ObjectAnimator.ofFloat(this.topContainer, "alpha", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f).setDuration(300L);
        this.topAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 385, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationStart(animation);
                // Made visible at the start so the fade-in can be seen; on hide the views stay
                // visible until the fade ends.
                if (show) {
                    CoverController.this.topContainer.setVisibility(View.VISIBLE);
                    CoverController.this.rewardContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 386, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                // Set to GONE only after alpha reaches 0; a cancel also fires onAnimationEnd, but
                // cancelTopAnimator removes the listener first.
                if (!show) {
                    CoverController.this.topContainer.setVisibility(View.GONE);
                    CoverController.this.rewardContainer.setVisibility(View.GONE);
                }
            }
        });
        this.topAnimator.start();
    }

    private void cancelBottomAnimator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ObjectAnimator objectAnimator = this.bottomAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
            this.bottomAnimator.removeAllListeners();
            this.bottomAnimator.removeAllUpdateListeners();
        }
    }


    /**
     * Same fade scheme as animateTopBar for the bottom bar, with no enable flag, so the bottom bar
     * always animates.
     */
    public void animateBottomBar(final boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 353, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.bottomContainer.clearAnimation();
        cancelBottomAnimator();
        this.bottomAnimator = ObjectAnimator.ofFloat(this.bottomContainer, "alpha", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f).setDuration(300L);
        this.bottomAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 387, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationStart(animation);
                if (show) {
                    CoverController.this.bottomContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 388, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                if (!show) {
                    CoverController.this.bottomContainer.setVisibility(View.GONE);
                }
            }
        });
        this.bottomAnimator.start();
        // Reports the new hidden state (the opposite of show) right after the fade starts, not
        // when it ends.
        onBottomAnimated(!show);
    }

    /**
     * Empty hook called after each bottom-bar fade starts and when a new source is loaded.
     */
    private void onBottomAnimated(boolean hidden) {
    }

    /**
     * Showing arms the 5 s auto-hide and hiding cancels it, so bars the user has just shown stay
     * up at most 5 s without another show.
     */
    public void setControllerVisible(final boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 354, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            scheduleHide();
        } else {
            cancelHide();
        }
        animateTopBar(visible);
        animateBottomBar(visible);
    }

    private boolean isBottomVisible() {
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 355, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // During a fade-out the bar is still VISIBLE, so a tap then hides again instead of
        // showing.
        if (this.bottomContainer.getVisibility() == View.VISIBLE) {
            z = true;
        }
        return z;
    }

    /**
     * Bases the toggle on the bottom bar only, since the top bar may be disabled and always GONE.
     */
    private void toggleControllerVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isBottomVisible()) {
            setControllerVisible(false);
        } else {
            setControllerVisible(true);
        }
    }

    // hides the controller again after 5 seconds
    private void scheduleHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancelHide();
        // cancelHide first, so repeated shows restart the 5 s countdown instead of stacking
        // several hide messages.
        this.handler.sendEmptyMessageDelayed(101, 5000L);
    }

    private void cancelHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.handler.removeMessages(hideMessageWhat);
    }

    /**
     * Formats with the pattern chosen for the current duration; formatPattern may still be null
     * after onPlayerEvent -99001 clears it.
     */
    private void setCurrentTime(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 359, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.currTimeText.setText(TimeFormatter.formatWithPattern(this.formatPattern, position));
    }

    /**
     * Also emits event -170 with the duration under "int_arg2" on every progress update, so
     * listeners get the duration on each tick and each drag step.
     */
    private void setTotalTime(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 360, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.totalTimeText.setText(TimeFormatter.formatWithPattern(this.formatPattern, duration));
        Bundle bundle = new Bundle();
        bundle.putInt("int_arg2", duration);
        notifyEvent(-170, bundle);
    }

    /**
     * Calls setMax only when the max changes, then sets the progress, so the progress is not
     * clamped against an old max.
     */
    private void updateSeekBar(int progress, int max) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress), new Integer(max)}, this, changeQuickRedirect, false, 361, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (max != this.seekBar.getMax()) {
            this.seekBar.setMax(max);
        }
        this.seekBar.setProgress(progress);
    }

    private void onProgressUpdated(int progress, int max) {
    }

    /**
     * Player tick entry point: ignored while timerUpdateEnabled is false, otherwise it stores the
     * buffer percentage and redraws the progress.
     */
    @Override
    public void onTimerUpdate(int position, int duration, int bufferPercentage) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(duration), new Integer(bufferPercentage)}, this, changeQuickRedirect, false, 363, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || !this.timerUpdateEnabled) {
            return;
        }
        // The seek-bar max holds the last duration, so a changed duration picks a new format
        // pattern. Example: first tick with duration 120000 finds formatPattern null and computes
        // it; updateSeekBar sets max 120000; the next tick with 120000 reuses the pattern.
        if (this.formatPattern == null || duration != this.seekBar.getMax()) {
            this.formatPattern = TimeFormatter.getFormatPattern(duration);
        }
        this.secondaryProgress = bufferPercentage;
        updateProgress(position, duration);
    }

    /**
     * Shared by timer ticks, user drags and private event -201; the seek bar is updated first,
     * then the hook, then the two time labels.
     */
    private void updateProgress(int position, int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(duration)}, this, changeQuickRedirect, false, 364, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateSeekBar(position, duration);
        onProgressUpdated(position, duration);
        setCurrentTime(position);
        setTotalTime(duration);
    }

    /**
     * Bound to the main looper so the delayed hide and the delayed seek both run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 379, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(message);
            // Hiding through setControllerVisible also cancels any other queued hide message.
            if (message.what == 101) {
                Logger.debug(CoverController.this.getTag().toString(), "msg_delay_hidden...");
                CoverController.this.setControllerVisible(false);
            }
        }
    };

    /**
     * Handles three player event codes; -99031 and -99001 read the bundle without a null check, so
     * the player must supply one for them.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{new Integer(eventCode), bundle}, this, changeQuickRedirect, false, 365, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (eventCode) {
            case -99031:
                int state = bundle.getInt("int_data");
                // State 4 selects the play icon and state 3 deselects it; onClick reads that
                // selection to choose between resume and pause.
                if (state == 4) {
                    this.playStateIcon.setSelected(true);
                    return;
                } else if (state == 3) {
                    this.playStateIcon.setSelected(false);
                }
                return;
            case -99015:
            case -99014:
                // Either of these events re-enables timer updates that scheduleSeek turned off.
                this.timerUpdateEnabled = true;
                return;
            case -99001:
                // A new source resets the bar to 0/0 and clears the pattern, so the first tick of
                // the new video computes its own format.
                this.secondaryProgress = 0;
                this.formatPattern = null;
                updateProgress(0, 0);
                onBottomAnimated(true);
                // Stores the new source in the group values so onCoverAttached can reload it
                // later, then shows its title.
                VideoSource videoSource = (VideoSource) bundle.getSerializable("serializable_data");
                getGroupValue().putObject("data_source", videoSource);
                updateFromSource(videoSource);
                return;
            default:
                return;
        }
    }

    /**
     * Receives group-value changes for the five keys below; each value is cast to Boolean or
     * VideoSource, so a value of another type throws ClassCastException.
     */
    private DataGroup.ValueListener valueListener = new DataGroup.ValueListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String[] getKeys() {
            return new String[]{"complete_show", "timer_update_enable", "data_source", "isLandscape", "controller_top_enable"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 381, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            if (key.equals("complete_show")) {
                // Completion shown: the bars are hidden, and taps are disabled until
                // "complete_show" becomes false again.
                boolean booleanValue = ((Boolean) value).booleanValue();
                if (booleanValue) {
                    CoverController.this.setControllerVisible(false);
                }
                CoverController.this.setTouchEnabled(!booleanValue);
            } else if (key.equals("controller_top_enable")) {
                CoverController.this.controllerTopEnabled = ((Boolean) value).booleanValue();
                if (!CoverController.this.controllerTopEnabled) {
                    CoverController.this.animateTopBar(false);
                }
            } else if (key.equals("isLandscape")) {
                boolean isLandscape = ((Boolean) value).booleanValue();
                CoverController.this.landscape = isLandscape;
                CoverController.this.setSwitchScreenSelected(isLandscape);
                // Selects the switch-screen icon in landscape and hides the whole cover there,
                // showing it again in portrait.
                CoverController.this.setLayoutVisible(!isLandscape);
            } else if (key.equals("timer_update_enable")) {
                CoverController.this.timerUpdateEnabled = ((Boolean) value).booleanValue();
            } else if (key.equals("data_source")) {
                CoverController.this.updateFromSource((VideoSource) value);
            }
        }
    };

    /**
     * Keeps the inflated root in controllerView; onCoverBind later finds its child views by id.
     */
    @Override
    public View onCreateCoverView(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 367, new Class[]{Context.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        this.controllerView = View.inflate(context, R.layout.layout_controller_cover, null);
        return this.controllerView;
    }

    /**
     * Reports the level that coverLevel returns for 1.
     */
    @Override
    public int getCoverLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 368, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return coverLevel(1);
    }

    /**
     * Private event -201 carries a position ("int_arg1") and a duration ("int_arg2") and redraws
     * the progress; every event returns null.
     */
    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(eventCode), bundle}, this, changeQuickRedirect, false, 366, new Class[]{Integer.TYPE, Bundle.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        if (eventCode == -201 && bundle != null) {
            updateProgress(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
        }
        return null;
    }

    /**
     * Toggles the whole cover between VISIBLE and GONE, unlike the bar fades, which change only
     * the containers.
     */
    public void setLayoutVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 373, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setCoverVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Dispatches by view id: most buttons only forward an event code to the host, while play/pause
     * acts on the player directly.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 372, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.cover_player_controller_image_view_back_icon) {
            notifyEvent(-100, null);
        } else if (id == R.id.cover_player_controller_image_view_play_state) {
            // A selected icon means resume is needed, so a tap requests resume and deselects;
            // otherwise it pauses and selects. The icon flips at once, without waiting for a
            // -99031 event.
            boolean selected = this.playStateIcon.isSelected();
            if (selected) {
                requestResume((Bundle) null);
            } else {
                requestPause((Bundle) null);
            }
            this.playStateIcon.setSelected(!selected);
        } else if (id == R.id.cover_player_controller_image_view_switch_screen) {
            notifyEvent(-104, null);
        } else if (id == R.id.iv_screen) {
            {
                notifyEvent(-2027, null);
            }
        } else if (view.getId() == R.id.bt_purchase) {
            // the purchase button has no action here
        } else {
            if (R.id.iv_danmu == view.getId()) {
                {
                    notifyEvent(-200, null);
                }
            } else if (view.getId() == R.id.iv_reward) {
                {
                    notifyEvent(-230, null);
                }
            } else if (view.getId() == R.id.tv_jin) {
                {

                    // After forwarding -2025 the controller is also hidden, and its pending
                    // auto-hide is cancelled.
                    notifyEvent(-2025, null);
                    setControllerVisible(false);
                }
            } else if (view.getId() == R.id.iv_more) {
                {
                    notifyEvent(-2028, null);
                }
            } else if (view.getId() == R.id.iv_vr) {
                {
                    // The VR event carries "Local" set to 0 in its bundle.
                    Bundle bundle = new Bundle();
                    bundle.putInt("Local", 0);
                    notifyEvent(-2030, bundle);
                }
            } else if (view.getId() == R.id.cover_player_controller_picture_in_picture) {
                notifyEvent(-2033, null);
            }
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onScale(float scale) {
    }

    @Override
    public void onScroll(MotionEvent startEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
    }

    @Override
    public void onDoubleTap(MotionEvent motionEvent) {
    }

    @Override
    public void onDown(MotionEvent motionEvent) {
    }

    /**
     * Every raw touch feeds the double-tap detector with a 200 ms window; unlike onSingleTapUp it
     * does not check touchEnabled.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 370, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        togglePlayOnDoubleTap(200L);
    }

    /**
     * Single taps show or hide the bars unless the completion screen has turned touch off.
     */
    @Override
    public void onSingleTapUp(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 369, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.touchEnabled) {
            return;
        }
        toggleControllerVisible();
    }

    // a second touch within the interval toggles play and pause; in landscape only while locked
    public void togglePlayOnDoubleTap(long interval) {
        if (PatchProxy.proxy(new Object[]{new Long(interval)}, this, changeQuickRedirect, false, 371, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A touch within the interval of the last recorded one counts as a double tap; otherwise
        // this touch becomes the new reference. Example: touches at t=1000 and t=1150 with
        // interval 200 toggle play, while touches at 1000 and 1300 only record 1300.
        if (System.currentTimeMillis() - this.lastToggleTime < interval) {
            boolean isSelected = this.playStateIcon.isSelected();
            // When locked the toggle always happens; when unlocked it happens only in portrait, so
            // a double tap in unlocked landscape does nothing.
            if (this.locked) {
                if (isSelected) {
                    requestResume((Bundle) null);
                } else {
                    requestPause((Bundle) null);
                }
            } else if (!this.landscape) {
                if (isSelected) {
                    requestResume((Bundle) null);
                } else {
                    requestPause((Bundle) null);
                }
            }
        } else {
            this.lastToggleTime = System.currentTimeMillis();
        }
    }

    /**
     * Applies a new view state: records the lock, updates the lock visuals and the purchase
     * banner, and sets the screen and VR icon visibility.
     */
    @Override
    public void onViewStateChanged(PlayerViewState playerViewState) {
        int i = 0;
        if (PatchProxy.proxy(new Object[]{playerViewState}, this, changeQuickRedirect, false, 375, new Class[]{PlayerViewState.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewStateChanged(playerViewState);
        // Stored for togglePlayOnDoubleTap, which lets double taps toggle play in landscape only
        // while locked.
        this.locked = playerViewState.isLocked();
        updateLockedState();
        updatePurchase(playerViewState);
        ImageView imageView = this.screenIcon;
        // The screen icon is shown only for auto-play states; 8 is View.GONE.
        if (!playerViewState.isAutoPlay()) {
            i = 8;
        }
        imageView.setVisibility(i);
        // Checked after the auto-play rule, so an unsupported device hides the icon even for
        // auto-play states.
        if (PlayerUtils.isUnsupported()) {
            this.screenIcon.setVisibility(View.GONE);
        }
        if (this.locked) {
            this.vrIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only while locked; an unlocked state leaves the seek bar and time labels exactly as
     * they are.
     */
    private void updateLockedState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 376, new Class[0], Void.TYPE).isSupported || !this.locked) {
            return;
        }
        // INVISIBLE rather than GONE keeps the bottom-bar layout in place while hiding the seek
        // controls.
        this.seekBar.setVisibility(View.INVISIBLE);
        this.currTimeText.setVisibility(View.INVISIBLE);
        this.totalTimeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onEndGesture() {
    }
}
