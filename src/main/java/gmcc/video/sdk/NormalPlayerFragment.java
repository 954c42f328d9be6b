/*
 * Runs one video player view inside a fragment and drives it from a single PlayerViewState
 * controller. The controller, its receiver group of covers and the view's listeners are built
 * lazily, which is why many entry points call ensureControllerCreated first. startPlayback loads a
 * first plain URL straight into the view and sends every other URL through ClarityParser, which
 * picks a bandwidth variant. Cover and player events come back through playerEventHandler and the
 * player listener, and turn into orientation changes, episode switches, casting and posted
 * playback events. Shared fields such as seekPosition, titleEndPosition, tailDuration and
 * autoSkipPending link the start path to the title-end seek in assistObserver. Two interval
 * observers run alongside: a per-minute error check and a per-second share end-time check.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.base.BaseActivity;
import com.evledex.commonmodel.bean.NewConfigSet;

import gmcc.g5.farscreen.FarRemoteControlActivity;
import gmcc.g5.farscreen.FarScreenGuideActivity;
import gmcc.g5.retrofit.entity.BarrageEntity;
import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.TVSeriesEntity;
import gmcc.g5.sdk.GestureCover;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.packet.Message;

public class NormalPlayerFragment extends BasePlayerFragment {
    /**
     * Static hook read by every PatchProxy.proxy guard in this class. Each anonymous class below
     * declares its own copy for its own guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in createReceiverGroup and looked up by key, for example "error_cover" and
     * "gesture_cover". It stays null until ensureControllerCreated runs, and some callers
     * dereference it without a check.
     */
    private EventDispatcher receiverGroup;
    /** The covers taken out for picture-in-picture, by key, to be added back when it ends. */
    private final Map<String, EventDispatcher.Receiver> pipCovers = new LinkedHashMap<>();
    /**
     * Built once in ensureControllerCreated. Several setters skip their work while it is null, and
     * others create it first.
     */
    private PlayerViewState controller;
    private BaseVideoView playerView;
    /**
     * Set only on the direct-URL branch of startPlayback. Once it is true, every later
     * startPlayback call goes through playMultiClarity.
     */
    private boolean hasStarted;
    /**
     * Set in the cast-success callback when sharing was on at that moment, just before sharing is
     * switched off.
     */
    private boolean castPaused;
    private ControllerCover controllerCover;
    private PlayerController complexController;
    private boolean adEnabled;
    /**
     * Set when startPlayback returns early because hasPlayPermission() reports true.
     */
    private boolean pendingPlay;
    private PlayerErrorCover errorCover;
    /**
     * Pending position in milliseconds, compared against titleEndPosition - tailDuration * 1000.
     * It is cleared to 0 as soon as the seek is passed to the view.
     */
    private long seekPosition;
    private String defaultClarity;
    /**
     * False while a source is being prepared. onPlayTypeChanged stores its argument but does
     * nothing further until this is true again.
     */
    private boolean playable = true;
    /**
     * Incremented on player events -99050 and -99013 and decremented, never below zero, on -2014.
     * The minute tick reads it and then resets it, so it counts errors within one tick.
     */
    private int errorCount;

    /**
     * Mirrored into the receiver group value "isLandscape" each time it changes. onBackPressed and
     * several event cases branch on it.
     */
    private boolean landscape;
    /**
     * Kept so that a controller created later starts with the last value given to setPaying.
     */
    private boolean danmuEnabled = true;
    /**
     * Armed by startPlayback. The title-end seek in assistObserver fires only while this is true,
     * and it is cleared once the seek fires or the resume position already lies past the
     * threshold.
     */
    private boolean autoSkipPending = false;
    /**
     * Taken from "int_arg2" of event -170, and accepted only when that value is greater than 1.
     */
    private int titleEndPosition = 0;
    /**
     * Set by setVideoTitle. While it is non-empty, the error cover is not hidden, preparation is
     * skipped on the clarity path, and the container call is repeated on resume.
     */
    private String notCopyrightText;
    /**
     * Built by releaseResources only when a seek is pending. It is never subscribed; event -170
     * calls its onNext directly.
     */
    private DisposableObserver assistObserver;
    private DisposableObserver<Long> minuteObserver;
    private DisposableObserver<Long> endTimeObserver;
    /**
     * Seconds, parsed from the first media file and multiplied by 1000 wherever it is compared
     * with positions.
     */
    private int tailDuration = 0;
    /**
     * Updated from BaseCover.EVENT_LOCK bundles. While it is true, onBackPressed consumes the key
     * and does nothing else.
     */
    private boolean locked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PatchProxy.proxy is handed the arguments, this instance, changeQuickRedirect and an id.
        // When the result reports isSupported, the patched result replaces the body. The same
        // guard opens nearly every method below, each with its own id.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 4559, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The superclass inflates the layout from getLayoutId(), and the player view is then found
        // in it by id. A missing id would leave playerView null, and most null checks below would
        // then skip their work.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        playerView = view.findViewById(R.id.normal_player);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_normal_player;
    }

    @Override
    public boolean hasPlayed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4560, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Duration reads 0 until a source is prepared (see getTotalDuration), so this stays false
        // until media is loaded, even after the controller exists.
        return controller != null && getTotalDuration() > 0;
    }

    // The address is played as given.
    private String processUrl(String originUrl) {
        return originUrl;
    }

    /**
     * Picks the variant to play first. The priority list comes from config key
     * "SMART_PLAYER_priority", or the built-in default string, split on ';'. Example with the
     * default list and entries keyed "1000000" and "4000000": "2500000" matches nothing and
     * "1000000" matches, so that entry is returned. The list must be non-empty, because the
     * fallback is urls.get(0); playMultiClarity checks this before calling.
     */
    private Map.Entry<String, String> pickDefaultEntry(List<Map.Entry<String, String>> urls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{urls}, this, changeQuickRedirect, false, 4606,
                new Class[]{List.class}, Map.Entry.class);
        if (result.isSupported) {
            return (Map.Entry) result.result;
        }
        String[] priorities = NewConfigSet.getStringOrDefault("SMART_PLAYER_priority", "BandWidth=2500000;BandWidth=1000000;BandWidth=4000000;BandWidth=8000000;BandWidth=10000000;").split(";");
        for (String bd : priorities) {
            // Only the token is lowercased before "bandwidth=" is stripped, so "BandWidth=8000000"
            // becomes "8000000". Empty tokens, such as one left by a trailing ';', are skipped.
            bd = bd.toLowerCase().replace("bandwidth=", "");
            if (!TextUtils.isEmpty(bd)) {
                Map.Entry<String, String> entry = findEntryByBandwidth(bd, urls);
                if (entry != null) return entry;
            }
        }
        return urls.get(0);
    }

    /**
     * Linear scan that needs an exact string match on the key; it returns null when no key
     * matches. Keys such as "2500000 " or "2.5M" would not match.
     */
    private Map.Entry<String, String> findEntryByBandwidth(String bandwidth, List<Map.Entry<String, String>> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bandwidth, list}, this, changeQuickRedirect, false, 4607,
                new Class[]{String.class, List.class}, Map.Entry.class);
        if (result.isSupported) {
            return (Map.Entry) result.result;
        }
        for (Map.Entry<String, String> entry : list) {
            if (entry.getKey().equals(bandwidth)) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public void onPlayTypeChanged(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 4561,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Stored before the playable check, so a value that arrives while a source is still
        // loading is kept for startPlayback or assistObserver to apply later.
        seekPosition = type;
        if (!playable) return;
        playerView.b(type);
        if (!TextUtils.isEmpty(notCopyrightText)) {
            if (playerView != null) {
                playerView.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4622, new Class[0],
                                void.class).isSupported) {
                            return;
                        }
                        playerView.getSuperContainer().b(-1, null);
                    }
                }, 100L);
            }
        }
    }

    @Override
    public void startPlayback(boolean startAfter, String url) {
        if (PatchProxy.proxy(new Object[]{new Byte(startAfter ? (byte) 1 : (byte) 0), url}, this, changeQuickRedirect, false, 4562,
                new Class[]{boolean.class, String.class}, void.class).isSupported) {
            return;
        }
        if (controller == null) {
            ensureControllerCreated();
        }
        // When this reports true, nothing is loaded: the request is only recorded in pendingPlay.
        if (hasPlayPermission()) {
            pendingPlay = true;
            return;
        }
        setControllerVisible(true);
        // Both flags are reset for the new start. The direct branch makes the view playable again
        // at once, while the clarity branch does so only in its UI-thread callback.
        playable = false;
        autoSkipPending = true;
        // Orientation is read from the current configuration and published before any source is
        // set, so covers see the right layout from the first event.
        landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        receiverGroup.getGroupValue().putBoolean("isLandscape", landscape);
        controller.setAutoStart(startAfter);
        controller.setEpisodic(isEpisodic());
        controller.setLive(isLive());
        Logger3.info("PlayerInfo startPlay hasStart = " + hasStarted);
        Logger3.debug("Ray: " + ",startPlay:" + "------>" + "url---->" + url);
        // The direct branch needs a first start and a non-empty URL that does not contain ".m3u8".
        // Example: a first "a.mp4" plays directly, while "a.m3u8", an empty URL or any second call
        // goes to playMultiClarity.
        if (!hasStarted && !TextUtils.isEmpty(url) && !url.contains(".m3u8")) {
            playable = true;
            VideoSource source = new VideoSource(processUrl(url));
            source.setTitle(getCurrentVod().name);
            playerView.setDataSource(source);
            playerView.c();
            if (seekPosition != 0) {
                // The threshold is titleEndPosition - tailDuration * 1000. With titleEndPosition
                // 600000 and tailDuration 5 it is 595000, so a resume at 596000 disarms the
                // automatic title-end seek.
                if (titleEndPosition > 0 && tailDuration > 1 && seekPosition >= titleEndPosition - tailDuration * 1000) {
                    autoSkipPending = false;
                }
                playerView.b((int) seekPosition);
                seekPosition = 0;
            }
            hasStarted = true;
            if (TextUtils.isEmpty(notCopyrightText)) {
                ((CoverView) receiverGroup.getReceiver("error_cover")).setCoverVisible(View.GONE);
            }
            if (isLive()) {
                // Live content is forced to landscape; the clarity branch applies the same rule
                // after its source is set.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            // Progress value 1 is also posted on player events -99001 and -99015 and after a
            // successful cast.
            PlaybackEventPoster.postProgressValue(1);
        } else {
            playMultiClarity(url);
        }
        // Runs on both branches, so the episode list is refreshed even while the clarity parse is
        // still pending.
        refreshEpisodes();
        // isTrialEnded() posts the play URL and referrer as a sticky pair.
        if (isTrialEnded()) {
            PlaybackEventPoster.postStickyPair(getPlayUrl(), referrer);
        }
        syncOrientation();
        logPlay();
    }

    /**
     * Only builds assistObserver, and only when a seek is pending; nothing is released or
     * subscribed here. When seekPosition is 0, any observer from an earlier call is kept. The
     * observer runs when playerEventHandler receives event -170.
     */
    public void releaseResources() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4608, new Class[0], void.class).isSupported) {
            return;
        }
        if (seekPosition != 0) {
            assistObserver = new DisposableObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNext(Object o) {
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 4632,
                            new Class[]{Object.class}, void.class).isSupported) {
                        return;
                    }
                    // Disarms the automatic seek when the pending resume already lies at or past
                    // the title-end threshold and play mode 2 is off. With mode 2 on, the check at
                    // the bottom decides instead.
                    if (titleEndPosition > 0 && tailDuration > 1 && seekPosition >= titleEndPosition - tailDuration * 1000 && !ServiceLocator.getAppPrefs().isPlayMode2()) {
                        autoSkipPending = false;
                    }
                    // Applies the pending seek only once a title-end value has arrived, then
                    // clears it so that the next -170 event does not seek again.
                    if (titleEndPosition > 0 && seekPosition != 0) {
                        playerView.b((int) seekPosition);
                        seekPosition = 0;
                    }
                    // Example: titleEndPosition 90000 and tailDuration 3 give a threshold of
                    // 87000. At position 88000 the view is sent to 90000 and the flag is cleared,
                    // so the seek happens once.
                    if (autoSkipPending && ServiceLocator.getAppPrefs().isPlayMode2() && getCurrentPosition() > titleEndPosition - tailDuration * 1000) {
                        Logger3.debug("Ray: " + ",onAssistHandle:" + "------>" + "回调到这里");
                        playerView.b(titleEndPosition);
                        autoSkipPending = false;
                    }
                }

                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onComplete() {

                }
            };
        }
    }

    @Override
    public void setPaying(boolean paying) {
        if (PatchProxy.proxy(new Object[]{new Byte(paying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4564,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The value is stored for a controller built later, but this call dereferences controller
        // directly, so it expects the controller to exist already.
        danmuEnabled = paying;
        controller.setDanmuEnabled(paying);
    }

    @Override
    public void stopPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4565, new Class[0], void.class).isSupported) {
            return;
        }
        if (playerView != null) playerView.d();
    }

    @Override
    public void restartPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4566, new Class[0], void.class).isSupported) {
            return;
        }
        if (playerView != null) playerView.e();
    }

    @Override
    public void hideControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4567, new Class[0], void.class).isSupported) {
            return;
        }
        // The cover URL is cleared first. The view then receives getDefaultStartTime(), followed
        // by the play count report, hiding the end cover, the play log and a progress-tracker
        // reset.
        controller.setCoverUrl("");
        playerView.a(getDefaultStartTime());
        reportPlayCount();
        hidePlayEndCover();
        logPlay();
        resetProgressTracker();
    }

    @Override
    public boolean isPlayingNow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4568, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false when the view is missing.
        return playerView != null && playerView.b();
    }

    @Override
    public void showTitleAndDesc(Spanned title, Spanned desc) {
        if (PatchProxy.proxy(new Object[]{title, desc}, this, changeQuickRedirect, false, 4569,
                new Class[]{Spanned.class, Spanned.class}, void.class).isSupported) {
            return;
        }
        if (controller == null) {
            ensureControllerCreated();
        }
        // Title and subtitle are set with highlighting off. setShowControls(true) reverses all
        // three.
        controller.setTitleText(title);
        controller.setSubtitleText(desc);
        controller.setHighlighted(false);
    }

    @Override
    public void setShowControls(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4570,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setShowControls(show);
        // Only showing changes the controller: it clears both texts and turns highlighting on.
        // Hiding leaves them as they are.
        if (show) {
            if (controller != null) {
                controller.setTitleText((Spanned) null);
                controller.setSubtitleText((Spanned) null);
                controller.setHighlighted(true);
            }
        }
    }

    @Override
    public void onPlayCompleted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4571, new Class[0], void.class).isSupported) {
            return;
        }
        // The only work here is to make sure the controller and its listeners exist once playback
        // completes.
        if (controller == null) {
            ensureControllerCreated();
        }
    }

    @Override
    public void setVideoTitle(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 4572, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Stored before the controller check, so onResume, onPlayTypeChanged and startPlayback can
        // see the text even when the view is missing.
        notCopyrightText = text;
        if (controller == null) {
            ensureControllerCreated();
        }
        if (playerView != null) {
            Logger3.debug("Ray", "setNotCopyright: " + "-------------->2d已接收事件");
            controller.setCoverUrl(notCopyrightText);
            playerView.getSuperContainer().b(-1, null);
        }
    }

    @Override
    public void showBarrage(BarrageEntity barrage) {
        if (PatchProxy.proxy(new Object[]{barrage}, this, changeQuickRedirect, false, 4573,
                new Class[]{BarrageEntity.class}, void.class).isSupported) {
            return;
        }
        // A barrage that arrives before the controller exists is dropped.
        if (controller != null) controller.sendBarrage(barrage);
    }

    @Override
    public void setFullscreenLocked(boolean locked) {
        if (PatchProxy.proxy(new Object[]{new Byte(locked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4574,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setFullscreenLocked(locked);
        Logger3.debug("Ray: " + ",setDanmuVisible:" + "------>" + locked);
        // The base class records the state first, and the controller is then told so its covers
        // can update.
        if (controller != null) controller.notifyFullscreen(locked);
    }

    @Override
    public void setShareEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4575,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setShareEnabled(enabled);
        // Also toggled from cover event -200 and switched off after a successful cast.
        if (controller != null) controller.notifyPanelShown(enabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentPlayEvent(VideoCommentPlayEvent booleanResult) {
        if (PatchProxy.proxy(new Object[]{booleanResult}, this, changeQuickRedirect, false, 4576,
                new Class[]{VideoCommentPlayEvent.class}, void.class).isSupported) {
            return;
        }
        // Delivered on the main thread by EventBus. A true flag acts only when the view's a()
        // check passes; a false flag makes the same a()-based choice between d() and f() that
        // onPause makes.
        if (booleanResult.flag) {
            if (playerView != null && playerView.a()) {
                playerView.e();
            }
        } else {
            if (playerView.a()) {
                playerView.d();
            } else {
                playerView.f();
            }
        }
    }

    @Override
    public void showOverlayText(String title, String description, String callToAction) {
        if (PatchProxy.proxy(new Object[]{title, description, callToAction}, this, changeQuickRedirect, false, 4577,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (controller == null) {
            ensureControllerCreated();
        }
        // Aspect ratio is recalculated, and adEnabled is set so that a controller created later
        // also starts with autoplay on.
        updateAspectRatio();
        adEnabled = true;
        controller.setAutoPlay(true);
    }

    /**
     * Does nothing when a controller already exists, the fragment is detached or there is no
     * context. Otherwise it builds the covers with "controller_top_enable" set, attaches them and
     * the event handler to the view, and creates the controller over the same dispatcher.
     */
    private void ensureControllerCreated() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4588, new Class[0], void.class).isSupported) {
            return;
        }
        if (controller != null || isDetached() || getContext() == null)
            return;
        ComplexConfig config = new ComplexConfig();
        config.putBoolean("controller_top_enable", true);
        EventDispatcher dispatcher = createReceiverGroup(getContext(), config);
        if (playerView != null) {
            playerView.setReceiverGroup(dispatcher);
            playerView.setEventHandler(playerEventHandler);
            playerView.setOnPlayerEventListener((event, args) -> {});
        }
        // The controller takes its initial autoplay and danmu state from fields that may have been
        // set before it existed.
        controller = new PlayerViewState(dispatcher);
        controller.setAutoPlay(adEnabled);
        controller.setDanmuEnabled(danmuEnabled);

        playerView.setOnPlayerEventListener(new PlayerEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                if (PatchProxy.proxy(new Object[]{new Integer(eventCode), bundle}, this, changeQuickRedirect, false, 4625,
                        new Class[]{int.class, Bundle.class}, void.class).isSupported) {
                    return;
                }
                // Routing runs first; the error counting and progress posts below then run for the
                // same event.
                handlePlayerEvent(eventCode, bundle);
                // These two codes feed errorCount, which the per-minute observer in
                // startProgressTimer checks against a limit of 5.
                if (eventCode == -99050 || eventCode == -99013) {
                    errorCount++;
                }
                if (eventCode == -99001) {
                    PlaybackEventPoster.postProgressValue(1);
                }
                if (eventCode == -99015) {
                    PlaybackEventPoster.postProgressValue(1);
                }
            }
        });
        playerView.setOnReceiverEventListener(new ReceiverEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceiverEvent(int eventCode, Bundle bundle) {
            }
        });
        playerView.setOnErrorEventListener(new ErrorEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onErrorEvent(int errorCode, Bundle extra) {
            }
        });
    }

    private void handlePlayerEvent(int eventCode, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{new Integer(eventCode), bundle}, this, changeQuickRedirect, false, 4589,
                new Class[]{int.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        // -99016 leads to the end-of-episode decision, and -99015 and -99001 both hide the
        // play-end cover. Other codes are ignored here.
        switch (eventCode) {
            case -99016:
                onEpisodeEnded();
                break;
            case -99015:
            case -99001:
                hidePlayEndCover();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order. Picture-in-picture on a non-series finishes the activity. The "play end
     * after current" preference shows the end cover and the share dialog. A series either ends at
     * its last index or posts the next episode. Anything else shows the end cover.
     */
    private void onEpisodeEnded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4590, new Class[0], void.class).isSupported) {
            return;
        }
        if (isPipActive() && !isSeries()) {
            getActivity().finish();
        } else if (ServiceLocator.getAppPrefs().isPlayEndAfterCurrent()) {
            showPlayEndCover();
            showShareDialog();
        } else {
            if (isSeries()) {
                // Example: with 10 episodes, index 9 is the last one, so the end cover is shown
                // and no next episode is looked up.
                if (VodUtils.indexOfEpisodeOrZero(getEpisodes(), getEpisodeNo()) == getEpisodes().size() - 1) {
                    showPlayEndCover();
                    return;
                }
                int episodeNum = VodUtils.getNextEpisodeNumber(getEpisodes(), getEpisodeNo());
                // When the lookup returns the current number, there is no next episode to switch
                // to.
                if (episodeNum == getEpisodeNo()) {
                    showPlayEndCover();
                } else {
                    // Switching is done by posting a DetailResult for the next episode, not by
                    // loading it here.
                    PlaybackEventPoster.postRecord(new DetailResult(episodeNum), false);
                }
            } else {
                showPlayEndCover();
            }
        }
    }

    private void updateAspectRatio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4591, new Class[0], void.class).isSupported) {
            return;
        }
        // Without a context the preferences cannot be read, so FIT_PARENT is used.
        if (isDetached() || getContext() == null) {
            playerView.setAspectRatio(AspectRatioType.AspectRatio_FIT_PARENT);
        } else {
            SharedPreferences preferences = getContext().getSharedPreferences("ComplexControllerCover", Context.MODE_PRIVATE);
            // Series always fill. Other content fits only when the "play_mode" preference in
            // "ComplexControllerCover" is true.
            if (isSeries()) {
                playerView.setAspectRatio(AspectRatioType.AspectRatio_FILL_PARENT);
            } else if (preferences.getBoolean("play_mode", false)) {
                playerView.setAspectRatio(AspectRatioType.AspectRatio_FIT_PARENT);
            } else {
                playerView.setAspectRatio(AspectRatioType.AspectRatio_FILL_PARENT);
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4592, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        // In picture-in-picture the player is left running while the activity pauses.
        if (playerView == null || isPipActive()) return;
        // Player state 6 returns early and leaves the view untouched.
        if (playerView.getState() == 6) {
            return;
        }
        if (playerView.a()) {
            playerView.d();
        } else {
            playerView.f();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4593, new Class[0], void.class).isSupported) {
            return;
        }
        // Cast state is restored before checkAutoPlay, so minProgress is already set when playback
        // may restart.
        super.onResume();
        restoreCastState();
        checkAutoPlay();
        if (!TextUtils.isEmpty(notCopyrightText)) {
            if (playerView != null) {
                playerView.getSuperContainer().b(-1, null);
            }
        }
        // An offline network shows a tip, but only when the host is a BaseActivity.
        if (!NetworkUtils.isConnected() && getActivity() instanceof BaseActivity) {
            SubscriberApi.showNetworkTip((BaseActivity) getActivity());
        }
    }

    private void checkAutoPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4594, new Class[0], void.class).isSupported) {
            return;
        }
        // Restarts only when the view's a() check passes, controls are not locked, no click is
        // pending and no screenshot dialog is showing. Otherwise the pending-click flag is
        // cleared. On the restart path it is already false, because ClickSource.isPending() was
        // part of the condition.
        if (playerView != null && playerView.a() && !isControlsLocked() && !ClickSource.isPending() && !ScreenShotDialog.isShowing()) {
            restartPlayer();
            return;
        }
        ClickSource.setPending(false);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4595, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // Runs after the base class tears down the view. The controller is refreshed, then the
        // view gets d() followed by g().
        if (controller != null) controller.refresh();
        if (playerView != null) {
            playerView.d();
            playerView.g();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 4596,
                new Class[]{Configuration.class}, void.class).isSupported) {
            return;
        }
        super.onConfigurationChanged(config);
        if (controller != null) controller.onConfigurationChanged(config);
        // The player's parent layout is resized only while attached and outside
        // picture-in-picture. In portrait only the height changes, to VodUtils.getVideoHeight(),
        // and the width keeps its last value.
        if (playerView != null && !isDetached() && !isPipActive()) {
            ViewGroup parent = (ViewGroup) playerView.getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                parent.setLayoutParams(layoutParams);
                landscape = true;
            } else {
                layoutParams.height = VodUtils.getVideoHeight();
                parent.setLayoutParams(layoutParams);
                landscape = false;
            }
            if (receiverGroup != null) {
                receiverGroup.getGroupValue().putBoolean("isLandscape", landscape);
            }
            // A pending order is resubmitted after rotation with resubmit set. payPending chooses
            // lastOrder, otherwise payOrder; a null candidate means nothing is sent.
            if (orderPending) {
                if (payPending && lastOrder != null) {
                    lastOrder.resubmit = true;
                    submitPayOrder(lastOrder);
                } else if (!payPending && payOrder != null) {
                    payOrder.resubmit = true;
                    submitPayOrder(payOrder);
                }
            }
        }
    }

    /**
     * Besides returning it, this assigns receiverGroup, controllerCover, errorCover and
     * complexController as side effects. Its six keys match the list that switchPipMode saves, so
     * a new cover needs a key in both places.
     */
    private EventDispatcher createReceiverGroup(Context context, ComplexConfig config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, config}, this, changeQuickRedirect, false, 4597,
                new Class[]{Context.class, ComplexConfig.class}, EventDispatcher.class);
        if (result.isSupported) {
            return (EventDispatcher) result.result;
        }
        receiverGroup = new EventDispatcher(config);
        receiverGroup.addReceiver("loading_cover", new LoadingCover(context, playerView));
        controllerCover = new ControllerCover(context);
        receiverGroup.addReceiver("controller_cover", controllerCover);
        receiverGroup.addReceiver("gesture_cover", new GestureCover(context, playerView));
        errorCover = new PlayerErrorCover(context);
        receiverGroup.addReceiver("error_cover", errorCover);
        complexController = new PlayerController(context, playerView);
        receiverGroup.addReceiver("complex_controller_cover", complexController);
        receiverGroup.addReceiver("KEY_BARRAGE_COVER", new BarrageCoverView(context));
        receiverGroup.getGroupValue().putBoolean("isLandscape", landscape);
        return receiverGroup;
    }

    /**
     * Each call disposes any previous observer, builds a new one, zeroes errorCount and subscribes
     * a one-minute interval tagged with this fragment.
     */
    public void startProgressTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4611, new Class[0], void.class).isSupported) {
            return;
        }
        if (minuteObserver != null) {
            minuteObserver.dispose();
            minuteObserver = null;
        }
        if (minuteObserver == null) {
            minuteObserver = new DisposableObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNext(Object aLong) {
                    onTick((Long) aLong);
                }

                public void onTick(Long aLong) {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 4624,
                            new Class[]{Long.class}, void.class).isSupported) {
                        return;
                    }
                    Logger3.debug("Ray: " + ",onNext:" + "------>" + "当前时间------>" + aLong);
                    // Example: six errors in one minute on non-live content. stopProgressTimer()
                    // is false only when minProgress equals Integer.MAX_VALUE, which
                    // restoreCastState sets, and only then is the controller released.
                    if (errorCount >= 5 && controller != null && !isLive()) {
                        if (!stopProgressTimer()) {
                            controller.release();
                        }
                    }
                    // Resetting on every tick keeps the count limited to one interval.
                    errorCount = 0;
                }


                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onComplete() {

                }
            };
        } else {
            minuteObserver.dispose();
        }
        errorCount = 0;
        RxHelper.subscribeWithTag(Observable.interval(1L, TimeUnit.MINUTES), minuteObserver, this);
    }

    @Override
    public void setCollected(boolean collected) {
        if (PatchProxy.proxy(new Object[]{new Byte(collected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4612,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setCollected(collected);
        // The collected state is forwarded to the controller's setCompleted.
        if (controller != null) controller.setCompleted(collected);
    }

    @Override
    public void setEpisodeNo(int episodeNo) {
        if (PatchProxy.proxy(new Object[]{new Integer(episodeNo)}, this, changeQuickRedirect, false, 4613,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // The episode list is redrawn so that the new current episode is marked.
        super.setEpisodeNo(episodeNo);
        refreshEpisodes();
    }

    @Override
    public void switchPipMode(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4614,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.switchPipMode(enable);
        if (canEnterPictureInPicture()) {
            // Covers taken out on entering come back first, so the lookups below find them.
            for (Map.Entry<String, EventDispatcher.Receiver> cover : pipCovers.entrySet()) {
                receiverGroup.addReceiver(cover.getKey(), cover.getValue());
            }
            pipCovers.clear();
            // The controller, error cover and loading cover are all updated with the new mode
            // after the saved covers are back.
            controller.setReady(enable);
            errorCover.setPipErrorVisible(enable);
            ((LoadingCover) receiverGroup.getReceiver("loading_cover")).setPipMode(enable);
            if (enable) {
                // In picture-in-picture every receiver is removed. The three receivers are updated
                // first, while they are still present, and the removed ones are kept for leaving.
                for (String key : new String[]{"loading_cover", "controller_cover", "gesture_cover", "error_cover", "complex_controller_cover", "KEY_BARRAGE_COVER"}) {
                    pipCovers.put(key, receiverGroup.getReceiver(key));
                }
                receiverGroup.removeAllReceivers();
            }
        }
        // On leaving, the gesture cover is made visible whether or not the picture-in-picture
        // branch above ran.
        if (!enable) {
            ((CoverView) receiverGroup.getReceiver("gesture_cover")).setCoverVisible(View.VISIBLE);
        }
    }

    private void refreshEpisodes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4615, new Class[0], void.class).isSupported) {
            return;
        }
        // Danmu is switched on at every refresh. Non-series content stops there with no list.
        if (controller == null) return;
        controller.setDanmuEnabled(true);
        if (!isSeries()) return;

        int listType = 1;
        List<TVSeriesEntity.EpisodesBean> episodes;
        if (isSpecialContent()) {
            episodes = getAlternateEpisodes();
        } else {
            episodes = getEpisodes();
        }
        // Each episode inherits the parent's cmsType, and also its picture when the episode's
        // first picture string is empty but the parent's is not.
        for (TVSeriesEntity.EpisodesBean item : episodes) {
            item.VOD.cmsType = getVod().cmsType;
            if (TextUtils.isEmpty(ImageLoader2.getFirstString(item.VOD.picture))
                    && !TextUtils.isEmpty(ImageLoader2.getFirstString(getVod().picture))) {
                item.VOD.picture = getVod().picture;
            }
        }
        controller.setCurrentEpisode(getEpisodeNo());
        // List type 2 is used for special or free content, and 1 otherwise.
        if (isSpecialContent() || isFreeVod()) {
            listType = 2;
        }
        controller.setEpisodes(listType, episodes);
        // The complex controller redraws its list after the controller has received the new
        // episodes.
        complexController.refreshEpisodeList();
    }

    /**
     * Reached from cover event -190 and shows a fixed toast.
     */
    private void onSendBarrageUnsupported() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4616, new Class[0], void.class).isSupported) {
            return;
        }
        ToastUtils2.INSTANCE.showToastSafely("不知此发送弹幕");
    }

    /**
     * Reached from cover event -201 with the bundle's "barrage_info", and shows the same toast as
     * onSendBarrageUnsupported.
     */
    private void sendBarrage(String barrage) {
        if (PatchProxy.proxy(new Object[]{barrage}, this, changeQuickRedirect, false, 4617, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        ToastUtils2.INSTANCE.showToastSafely("不知此发送弹幕");
    }

    public boolean stopProgressTimer() {
        // Only reports state and stops nothing: it is true when a controller exists and
        // minProgress is not Integer.MAX_VALUE. The minute observer releases the controller only
        // when this is false.
        return controller != null && controller.minProgress != Integer.MAX_VALUE;
    }

    private void restoreCastState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4618, new Class[0], void.class).isSupported) {
            return;
        }
        // When the stored near-field video id equals the current item's ID, minProgress is set to
        // Integer.MAX_VALUE, which makes stopProgressTimer() false.
        String s = ServiceLocator.getAppPrefs().getNearFieldVideoId();
        if (!TextUtils.isEmpty(s) && controller != null && getCurrentVod().ID.equals(s)) {
            controller.minProgress = Integer.MAX_VALUE;
        }
    }

    @Override
    public void setTimerActive(boolean active) {
        if (PatchProxy.proxy(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4619,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setTimerActive(active);
        if (playerView == null) return;
        // Passes 0,0 to the view while the timer is active, and otherwise getVolume() for both
        // arguments.
        if (isTimerActive()) {
            playerView.a(0.0f, 0.0f);
        } else {
            float volume = getVolume();
            playerView.a(volume, volume);
        }
    }

    @Override
    public int getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4580, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 0 without a view. hasPlayed and the -2032 case depend on that.
        return playerView != null ? playerView.getCurrentPosition() : 0;
    }

    @Override
    public int getTotalDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4581, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return playerView != null ? playerView.getDuration() : 0;
    }

    @Override
    public void hideRecommendCover() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4582, new Class[0], void.class).isSupported) {
            return;
        }
        Logger3.debug("Ray: " + ",onCommectPay:" + "------>" + "播放完成事件回调");
        if (playerView != null) {
            // The view gets f(), then d(), then event -99016 is sent through its container.
            playerView.f();
            playerView.d();
            playerView.getSuperContainer().a(-99016, null);
        }
    }

    @Override
    public void setLikeCount(String likeCount) {
        if (PatchProxy.proxy(new Object[]{likeCount}, this, changeQuickRedirect, false, 4583, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // The like count is passed to the controller's setTitle.
        if (controller != null) controller.setTitle(likeCount);
    }

    @Override
    public void setPlayingState(boolean playingState) {
        if (PatchProxy.proxy(new Object[]{new Byte(playingState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4584,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Forwards the state to the controller's setDanmakuOn.
        if (controller != null) controller.setDanmakuOn(playingState);
    }

    @Override
    public void setLandscape(boolean upEnabled, boolean downEnabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(upEnabled ? (byte) 1 : (byte) 0), new Byte(downEnabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 4585, new Class[]{boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // A controller is created on demand. If creation is skipped, for example when detached,
        // both flags are dropped.
        if (controller == null) {
            ensureControllerCreated();
        }
        if (controller != null) {
            controller.setEnabled(upEnabled);
            controller.setInteractive(downEnabled);
        }
    }

    @Override
    public void showTip(int state, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(state), message}, this, changeQuickRedirect, false, 4586,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // State 0 sends -2025 to the controller cover and clears its cast state. Any other state
        // casts, and alwaysPausing is true only for state 2: state 1 gives false.
        if (state == 0) {
            controllerCover.sendEvent(-2025, null);
            controllerCover.setCastState(false);
        } else {
            castToTv(state == 2, message);
        }
    }

    @Override
    public void setPosterUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 4587, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // The value is kept as the default clarity and applied again at the start of every
        // playMultiClarity.
        defaultClarity = url;
        if (controller != null) controller.setClarity(url);
    }

    @Override
    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4579, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Checked in order: episodic content finishes the activity, a lock consumes the key,
        // landscape leaves fullscreen and rotates to portrait, and portrait finishes the activity.
        // The key is always reported as handled.
        if (isEpisodic()) {
            getActivity().finish();
            return true;
        }
        if (locked) return true;
        if (landscape) {
            if (complexController != null) {
                complexController.exitFullscreen();
            }
            PlaybackEventPoster.postPlayback(false);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().finish();
        }
        return true;
    }

    public void setControllerVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4598,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (controller == null) {
            ensureControllerCreated();
        }
        // Calling this creates the controller if needed. It then dereferences it, so it expects
        // creation to succeed.
        controller.setPlaying(visible);
    }

    @Override
    public void setLiked(boolean liked) {
        if (PatchProxy.proxy(new Object[]{new Byte(liked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4599,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setLiked(liked);
        // The liked state is forwarded to the controller's setNotified.
        if (controller != null) controller.setNotified(liked);
    }

    private void showClaritySelector() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4600, new Class[0], void.class).isSupported) {
            return;
        }
        // Shows the "more" dialog, with completed state, fullscreen lock, sharing, a non-live flag
        // and a live flag. Its projection click resets the cast state as showTip(0) does.
        if (getActivity() instanceof BaseActivity && controllerCover != null) {
            VideoMoreDialog.show(
                    (BaseActivity) getActivity(), controller.isCompleted(),
                    isFullscreenLocked(), isShareEnabled(),
                    !isLive(), isLive()
            ).setProjectionListener(
                    new VideoMoreDialog.OnProjectionClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onProjectionClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4627,
                                    new Class[]{View.class}, void.class).isSupported) {
                                return;
                            }
                            controllerCover.sendEvent(-2025, null);
                            controllerCover.setCastState(false);
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyDownEvent(KeyDownEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4620, new Class[]{KeyDownEvent.class},
                void.class).isSupported) {
            return;
        }
        // Forwarded on the main thread to the complex controller when it exists.
        if (complexController != null) complexController.onKeyDown(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoTrafficPlayOnclickEvent(VideoTrafficPlayEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4621, new Class[]{VideoTrafficPlayEvent.class},
                void.class).isSupported) {
            return;
        }
        // The traffic prompt preference is turned off, and the controller is bound to both covers
        // so that they redraw from its state.
        AppPrefs.getInstance().setTrafficPlaybackShow(false);
        controllerCover.bindViewState(controller);
        complexController.bindViewState(controller);
    }

    /**
     * Handles events raised by the covers. The base handler runs first for every code, then the
     * switch adds behaviour for specific codes; codes not listed get only the base handling.
     */
    private final VideoViewEventHandler playerEventHandler = new VideoViewEventHandler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleEvent(BaseVideoView player, int eventCode, Bundle bundle) {
            if (PatchProxy.proxy(new Object[]{player, new Integer(eventCode), bundle}, this, changeQuickRedirect, false, 4626,
                    new Class[]{BaseVideoView.class, int.class, Bundle.class}, void.class).isSupported) {
                return;
            }
            super.handleEvent(player, eventCode, bundle);

            switch (eventCode) {
                case -201: {
                    String barrage = bundle.getString("barrage_info");
                    sendBarrage(barrage);
                    break;
                }
                case -200:
                    setShareEnabled(!isShareEnabled());
                    break;
                case EventDispatcher.REQUEST_RETRY:
                    reportPlayCount();
                    // A play count is reported before the base class retries on the same view.
                    super.retryPlay(playerView, bundle);
                    break;
                case -66013:
                    reportPlayCount();
                    break;
                case -66003:
                    reloadDetail();
                    break;
                case -230:
                    showTimerDialog();
                    break;
                case -220:
                    if (landscape) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
                case -210:
                    // Guests get the unsupported dialog and return, so the login-state post below
                    // is skipped.
                    if (SessionConfig.isGuestUser()) {
                        LoginChecker.getInstance().showUnsupportedDialogFragment(NormalPlayerFragment.this);
                        return;
                    }
                    PlaybackEventPoster.postLoginState(true);
                    break;
                case -190:
                    onSendBarrageUnsupported();
                    break;
                case -170: {
                    // Values of 1 or less, or a missing bundle, leave the title-end data
                    // unchanged.
                    if (bundle == null) return;
                    if (bundle.getInt("int_arg2", 0) <= 1) return;
                    FiveGFeaturesEntity.VODsBean b = getCurrentVod();
                    if (b != null && b.mediaFiles != null && b.mediaFiles.size() > 0) {
                        // Unparsable or missing tail values fall back to 0. That disables every
                        // title-end check, which all need tailDuration > 1.
                        tailDuration = ParseUtils.parseIntOrDefault(b.mediaFiles.get(0).tailDuration, 0);
                    }
                    titleEndPosition = bundle.getInt("int_arg2", 0);
                    // Runs the seek logic synchronously with the new values. Example: int_arg2
                    // 90000 and tail "5" give a threshold of 85000.
                    if (assistObserver != null) assistObserver.onNext(null);
                    break;
                }
                case -150:
                    onPurchaseUnsupported(bundle);
                    break;
                case -123:
                    ToastUtils2.INSTANCE.showToastSafely("不支持打开购买会员页面");
                    break;
                case -111:
                    reportPlayCount();
                    playerView.f();
                    break;
                case -104:
                    // Toggles orientation and posts the new fullscreen state, which is the
                    // opposite of the current landscape flag.
                    getActivity().setRequestedOrientation(landscape
                            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    PlaybackEventPoster.postPlayback(!landscape);
                    break;
                case -100:
                    // In non-episodic landscape this leaves fullscreen first; otherwise it
                    // finishes the activity.
                    if (landscape && !isEpisodic()) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        PlaybackEventPoster.postPlayback(false);
                        break;
                    }
                    getActivity().finish();
                    break;
                case -2034:
                    showTimerDialog();
                    break;
                case -2033:
                    switchPipMode(true);
                    break;
                case -2032:
                    // Only once playback has a position does the view's h() value go to
                    // onPlayTypeChanged, which stores it in seekPosition.
                    if (getCurrentPosition() != 0) {
                        onPlayTypeChanged(playerView.h());
                    }
                    break;
                case -2031: {
                    FiveGFeaturesEntity.VODsBean b = getCurrentVod();
                    // Reports the click with the current item's ID, name, "0" and the video type
                    // as a string.
                    EventReporter.reportContentClick("播放器_分辨率选择",
                            new BaseContentAttr(b.ID, b.name, "0", "" + getVideoType()), getTrackPrefix());
                    break;
                }
                case -2030:
                    ToastUtils2.INSTANCE.showToastSafely("不支持打开VR mini窗口");
                    break;
                case -2028:
                    showClaritySelector();
                    break;
                case -2027:
                    openFarScreenGuide();
                    break;
                case -2026:
                    ToastUtils2.INSTANCE.showToastSafely("不支持近场投屏操作");
                    break;
                case -2025:
                    ToastUtils2.INSTANCE.showToastSafely("不支持投屏");
                    break;
                case -2023:
                    ToastUtils2.INSTANCE.showToastSafely("不支持近场投屏");
                    break;
                case -2022:
                    ToastUtils2.INSTANCE.showToastSafely("不支持远场投屏");
                    break;
                case -2021:
                    ToastUtils2.INSTANCE.showToastSafely("不支持近场投屏遥控器");
                    break;
                case -2020:
                    ToastUtils2.INSTANCE.showToastSafely("不支持关闭远场投屏");
                    break;
                case -2019:
                    onExitFarScreenUnsupported();
                    break;
                case -2016:
                    ToastUtils2.INSTANCE.showToastSafely("不支持多看多送弹窗");
                    break;
                case -2015:
                    onUnsupportedVideoType();
                    break;
                case -2014:
                    // Never drops below zero, so the minute check cannot be pushed negative.
                    if (errorCount > 0) errorCount--;
                    break;
                case -2013:
                    ToastUtils2.getInstance().showToast("当前网络不佳，已为您自动降低清晰度");
                    break;
                case -2012:
                    PlaybackEventPoster.postExit();
                    // The exit event is posted before the fragment's onDestroy is called directly.
                    NormalPlayerFragment.this.onDestroy();
                    break;
                case -2011: {
                    // An empty text is used when the bundle is missing.
                    String clarityText = bundle != null ? bundle.getString("clarity_text") : "";
                    new ClarityDialog(clarityText).show(getChildFragmentManager());
                    break;
                }
                case -2010:
                    reloadDetail();
                    break;
                case -142:
                    PlaybackEventPoster.postReload(true);
                    break;
                case -141:
                    if (bundle != null) {
                        // A missing "play_episode" key reads as 0, and the value is posted as the
                        // episode to switch to.
                        int episode = bundle.getInt("play_episode");
                        PlaybackEventPoster.postRecord(new DetailResult(episode), false);
                    }
                    break;
                case -140:
                    PlaybackEventPoster.postSwitch(true);
                    break;
                case -139:
                    PlaybackEventPoster.postSwitch(true);
                    break;
                case BaseCover.EVENT_LOCK:
                    if (bundle != null) {
                        // Updates the lock flag that onBackPressed reads, and posts it.
                        locked = bundle.getBoolean("isLock");
                        PlaybackEventPoster.postToggle(locked);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Does anything only when a share title exists. Each call replaces the one-second observer, so
     * the end-time check restarts from the latest call.
     */
    public void checkActivityState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4610, new Class[0], void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(getShareTitle())) {
            // On later calls the old subscription is disposed and a new observer is created
            // before a new one-second interval is subscribed.
            if (endTimeObserver != null) {
                endTimeObserver.dispose();
                endTimeObserver = null;
            }
            if (endTimeObserver == null) {
                endTimeObserver = new DisposableObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(Object aLong) {
                        onTick((Long) aLong);
                    }

                    // Every second, parses the text after the first '-' as yyyyMMddHHmmss and
                    // compares it with the current time. Without a '-', indexOf gives -1 and the
                    // whole title is parsed.
                    public void onTick(Long aLong) {
                        if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 4623,
                                new Class[]{Long.class}, void.class).isSupported) {
                            return;
                        }
                        Logger3.debug("Ray: " + ",onNext:" + "------>" + "发送结束事件");
                        // The share title ends with the end time after a '-'.
                        if (DateUtils2.parseDateWithPattern(getShareTitle().substring(getShareTitle().indexOf("-") + 1), "yyyyMMddHHmmss").getTime()
                                <= System.currentTimeMillis()) {
                            Logger3.debug("Ray: " + ",onNext:" + "------>" + "发送结束事件2");
                            PlaybackEventPoster.postStickyHome();
                            // Disposing after the post stops later ticks, so the sticky home event
                            // is posted once per subscription.
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                };
            } else {
                endTimeObserver.dispose();
            }
            // Tagged with this fragment through RxHelper, the same way as the minute timer.
            RxHelper.subscribeWithTag(Observable.interval(1L, TimeUnit.SECONDS), endTimeObserver, this);
        }
    }

    private void onPurchaseUnsupported(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4603, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        ToastUtils2.INSTANCE.showToastSafely("不支持购买付费内容");
    }

    private void onExitFarScreenUnsupported() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4604, new Class[0], void.class).isSupported) {
            return;
        }
        ToastUtils2.INSTANCE.showToastSafely("不支持退出近场投屏");
    }

    private void openFarScreenGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4601, new Class[0], void.class).isSupported) {
            return;
        }
        // Guests see the unsupported dialog instead of the guide.
        if (SessionConfig.isGuestUser()) {
            LoginChecker.getInstance().showUnsupportedDialogFragment(this);
            return;
        }
        EventReporter.reportClickSimple("视频详情页_播放器_TVicon点击");
        FarScreenGuideActivity.start(getActivity(), true, false, getActiveRelatedContents(), trackPrefix);
    }

    private void castToTv(boolean alwaysPausing, String url) {
        if (PatchProxy.proxy(new Object[]{new Byte(alwaysPausing ? (byte) 1 : (byte) 0), url}, this, changeQuickRedirect, false, 4602,
                new Class[]{boolean.class, String.class}, void.class).isSupported) {
            return;
        }
        // Offline, the cast fails fast: the network state is posted as false and a toast plus a
        // network tip are shown before anything is stopped.
        if (!NetworkUtils.isConnected()) {
            PlaybackEventPoster.postNetwork(false);
            ToastUtils2.getInstance().showToastSafely("网络开小差了，请重试一次吧！");
            if (getActivity() instanceof BaseActivity) {
                SubscriberApi.showNetworkTip((BaseActivity) getActivity());
            }
            return;
        }
        ToastUtils2.getInstance().showToastSafely("投屏中请稍后...");
        // The local player is stopped before the cast is sent, and the current position goes with
        // the URL.
        stopPlayer();
        RemoteControlHelper.castVideo((BaseActivity) getActivity(), url, getCurrentPosition(), new MessageListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMessageSent(Message message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4629,
                        new Class[]{Message.class}, void.class).isSupported) {
                    return;
                }
                // This callback marks the network as down and shows a failure toast.
                PlaybackEventPoster.postNetwork(false);
                ToastUtils2.getInstance().showToastSafely("电视机掉线，请稍后再试");
            }

            @Override
            public void onMessageReceived(Message message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4628,
                        new Class[]{Message.class}, void.class).isSupported) {
                    return;
                }
                if (controller != null) {
                    // On success the controller's progress markers are reset, pendingRefresh
                    // records the caller's alwaysPausing, and the item ID is stored as the
                    // far-field video.
                    controller.maxProgress = 0;
                    controller.pendingRefresh = alwaysPausing;
                    ServiceLocator.getAppPrefs().setFarFieldVideoId(getCurrentVod().ID);
                }
                // castPaused records that sharing was on before it is switched off.
                if (isShareEnabled()) {
                    castPaused = true;
                    setShareEnabled(false);
                }
                PlaybackEventPoster.postProgressValue(1);
                PlaybackEventPoster.postNetwork(true);
                // The remote-control screen opens with a flag from VodUtils.isPlayableModel for
                // the partner ID.
                FarRemoteControlActivity.start(getActivity(), VodUtils.isPlayableModel(getPartnerId()));
                ToastUtils2.getInstance().showToastSafely("投屏成功");
                setPlayPermission(true);
                ((CoverView) receiverGroup.getReceiver("complex_controller_cover")).setCoverVisible(View.GONE);
            }
        });
    }

    /**
     * Clarity path: the view is marked not playable, the panel and progress flags are set, the
     * share end-time timer is started and any default clarity is applied. ClarityParser is then
     * called, and its callback hops to the UI thread to set the source.
     */
    private void playMultiClarity(String originUrl) {
        if (PatchProxy.proxy(new Object[]{originUrl}, this, changeQuickRedirect, false, 4605, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        Logger3.info("PlayerInfo getMultyClarity " + originUrl);
        playable = false;
        if (!TextUtils.isEmpty(getPlayerTag())) {
            // A player tag of "1" shows the panel; any other non-empty tag hides it.
            if (controller != null)
                controller.setPanelShown(getPlayerTag().equals("1"));
        }
        if (!isLive()) {
            // Progress value 2 is posted for on-demand content only.
            PlaybackEventPoster.postProgressValue(2);
        }
        checkActivityState();

        if (controller != null && !TextUtils.isEmpty(defaultClarity)) {
            controller.setClarity(defaultClarity);
        }
        ClarityParser.parse(originUrl, new ClarityParser.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(final List<Map.Entry<String, String>> entries, final String masterUrl) {
                if (PatchProxy.proxy(new Object[]{entries, masterUrl}, this, changeQuickRedirect, false, 4630,
                        new Class[]{List.class, String.class}, void.class).isSupported) {
                    return;
                }
                // A result that arrives after the fragment has lost its activity is dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4631, new Class[0],
                                void.class).isSupported) {
                            return;
                        }
                        VideoSource source;
                        // With variants, the default entry is picked by bandwidth priority and the
                        // clarity list is marked at that index. Without them, the master URL is
                        // played.
                        if (entries != null && entries.size() > 0) {
                            Map.Entry<String, String> entry = pickDefaultEntry(entries);
                            source = new VideoSource(processUrl(entry.getValue()));
                            // Detaching during the parse returns here before setDataSource, so
                            // playable stays false.
                            if (isDetached() || complexController == null) return;
                            complexController.setClarityList(entries.indexOf(entry), entries);
                            // The minute error timer runs only on the multi-variant path.
                            startProgressTimer();
                        } else {
                            source = new VideoSource(processUrl(masterUrl));
                        }
                        source.setTitle(getCurrentVod().name);
                        playerView.setDataSource(source);
                        if (TextUtils.isEmpty(notCopyrightText)) {
                            ((CoverView) receiverGroup.getReceiver("error_cover")).setCoverVisible(View.GONE);
                            playerView.c();
                        }
                        // Builds assistObserver for any pending seek, ready for the next -170
                        // event.
                        releaseResources();
                        // onPlayTypeChanged now acts on incoming values again, and orientation is
                        // republished for the covers.
                        playable = true;
                        receiverGroup.getGroupValue().putBoolean("isLandscape", landscape);
                        if (isLive()) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                });
            }
        });
    }
}
