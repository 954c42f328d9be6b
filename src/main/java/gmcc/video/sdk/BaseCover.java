/*
 * Fans each incoming call from the group (player events, cover events, timer ticks, view-state
 * changes) out to several empty hooks, so a subclass can override whichever name it uses. Outgoing
 * traffic goes back through the group, either as events or as requestData, which polls sibling
 * covers. State shared between these paths is the group, the lazily built view, the view state and
 * the last-seen lock and danmu flags. bindGroup must run before anything group-dependent, because
 * until then outgoing events are dropped and values go to a local GroupValue.
 */
package gmcc.video.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evledex.commonmodel.bean.NewConfigSet;
import com.evledex.commonmodel.bean.SimpleConfigEntity;

import gmcc.g5.retrofit.entity.BarrageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the player covers: a view laid over the video that listens to the player and talks back
 * to it through the cover group (EventDispatcher) it belongs to.
 *
 * <p>Life of a cover: the group calls {@link #bindGroup} when the cover is added. The view is then
 * created through onCreateCoverView, createCoverView, createView or createErrorView (whichever the
 * cover overrides), and the set-up hooks run in this order: onReceiverBind, onCoverBind, bindViews,
 * initListeners, initialize. onCoverAttachedToWindow / onCoverAttached and their detached forms
 * follow the view's window attachment.
 *
 * <p>Up to the player: notifyReceiverEvent (also named sendEvent, notifyEvent, dispatchEvent) and
 * the requests requestPause, requestResume, requestSeek and requestRetry ("int_data" = position in
 * ms), which are events with the EventDispatcher.REQUEST_* codes that VideoViewEventHandler
 * carries out.
 */
public class BaseCover implements EventDispatcher.Receiver, CoverView, CoverEventListener {
    /**
     * Event sent by a cover whose lock button changed; "isLock" carries the new state.
     */
    public static final int EVENT_LOCK = -138;

    /**
     * These are the base values of three stacking bands, and a priority is added to one of them.
     * For example, layerFor(5) gives 32 + 5 = 37 and levelHigh(5) gives 69; a priority of 32 or
     * more reaches into the next band.
     */
    private static final int LEVEL_LOW = 0;
    private static final int LEVEL_MEDIUM = 32;
    private static final int LEVEL_HIGH = 64;

    /**
     * Orientation and size class of the screen the cover is shown on.
     */
    public static class ScreenState {
        /**
         * Fixed at construction; getScreenState builds a new instance on each call, so one is a
         * snapshot, not a live view.
         */
        private final boolean portrait;
        private final boolean tablet;

        ScreenState(boolean portrait, boolean tablet) {
            this.portrait = portrait;
            this.tablet = tablet;
        }

        public boolean isPortrait() {
            return portrait;
        }

        public boolean isTablet() {
            return tablet;
        }
    }

    /**
     * The context the view is created with and whose configuration getScreenState reads; it never
     * changes for the cover's life.
     */
    private final Context context;
    /**
     * Built lazily by getView and kept afterwards. release only detaches it from its parent, so a
     * later getView returns the same view.
     */
    private View view;
    /**
     * Null until bindGroup. While it is null, outgoing events are dropped, requestData answers
     * null, getState reports 0 and getGroupValue uses localValues.
     */
    private EventDispatcher group;
    /**
     * Set by bindViewState or onViewStateChanged; while it is null, getViewState reads the group's
     * state instead.
     */
    private PlayerViewState viewState;
    /**
     * Created on first use when there is no group value; values written here are not copied into
     * the group after binding.
     */
    private GroupValue localValues;
    /**
     * Last-seen lock and danmu flags, all false at first. onDataUpdated compares against them so
     * that each hook fires only on a change. EVENT_LOCK also updates locked, so a later view state
     * with the same value does not fire onLockChanged a second time.
     */
    private boolean locked;
    private boolean danmuEnabled;
    private boolean danmuShown;
    /**
     * False at first, so setPipMode(false) before any pip change does nothing.
     */
    private boolean pipMode;
    /**
     * The group's settings; an empty config until the cover is added to a group.
     */
    protected ComplexConfig playerConfig = new ComplexConfig();

    public BaseCover(Context context) {
        this.context = context;
    }

    // ---------------------------------------------------------------- group side

    @Override
    public void bindGroup(EventDispatcher group) {
        // The group is dereferenced at once, so a null group throws. Its value is taken as config
        // only when it is a ComplexConfig; otherwise the empty default stays.
        this.group = group;
        if (group.getGroupValue() instanceof ComplexConfig) {
            this.playerConfig = (ComplexConfig) group.getGroupValue();
        }
        // The view is created before the hooks run, so bindViews and findView in subclasses can
        // find their children.
        getView();
        onReceiverBind();
        onCoverBind();
        bindViews();
        initListeners();
        initialize();
    }

    // ---------------------------------------------------------------- view

    public Context getContext() {
        return context;
    }

    public View getView() {
        // The view is built only once. The create chain ends in createErrorView, which returns
        // null by default, so a cover that overrides none of the create methods gets an empty
        // FrameLayout.
        if (view == null) {
            view = onCreateCoverView(context);
            if (view == null) {
                view = new FrameLayout(context);
            }
            // Registered only when the view is first made, so each attach or detach runs its two
            // hooks exactly once, the older name first.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onCoverAttachedToWindow();
                    onCoverAttached();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    onCoverDetachedToWindow();
                    onCoverDetached();
                }
            });
        }
        return view;
    }

    /**
     * Each create method calls the next one down, so overriding one cuts off those after it unless
     * the override calls super.
     */
    public View onCreateCoverView(Context context) {
        return createCoverView(context);
    }

    public View createCoverView(Context context) {
        return createView(context);
    }

    public View createView(Context context) {
        return createErrorView(context);
    }

    public View createErrorView(Context context) {
        return null;
    }

    /**
     * The view that takes taps on the cover as a whole: its root view.
     */
    public View getActionView() {
        return getView();
    }

    public View findViewById(int id) {
        return getView().findViewById(id);
    }

    /**
     * The cast is unchecked: a wrong T fails with ClassCastException where the result is assigned,
     * not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) getView().findViewById(id);
    }

    /**
     * The cover's log tag: its class name.
     */
    public Object getTag() {
        // Covers of the same class share one tag, and an anonymous subclass gets an empty name.
        return getClass().getSimpleName();
    }

    // ---------------------------------------------------------------- set-up hooks

    public void onReceiverBind() {
    }

    public void onCoverBind() {
    }

    public void bindViews() {
    }

    public void initListeners() {
    }

    public void initialize() {
    }

    public void onCoverAttachedToWindow() {
    }

    public void onCoverAttached() {
    }

    public void onCoverDetachedToWindow() {
    }

    public void onCoverDetached() {
    }

    /**
     * Called when the cover is thrown away; the view leaves its parent.
     */
    public void release() {
        // Only a ViewGroup parent can drop the view, and a view with no parent is left as it is.
        // The group and the hooks stay bound.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---------------------------------------------------------------- level (z order)

    /**
     * Covers are stacked by level, higher above lower.
     */
    public int getCoverLevel() {
        // Each level method calls the next and the chain ends in fallbackLayer(0), so a cover that
        // overrides none of them sits at 0, in the lowest band.
        return getLayerType();
    }

    public int getLayerType() {
        return getViewType();
    }

    public int getViewType() {
        return fallbackLayer(0);
    }

    protected int fallbackLayer(int priority) {
        return LEVEL_LOW + priority;
    }

    protected int layerFor(int priority) {
        return LEVEL_MEDIUM + priority;
    }

    protected int levelHigh(int priority) {
        return LEVEL_HIGH + priority;
    }

    /**
     * coverLevel, resolveViewType and levelHigh give the same value; for example, priority 2 gives
     * 66 from all three.
     */
    protected int coverLevel(int priority) {
        return LEVEL_HIGH + priority;
    }

    protected int resolveViewType(int priority) {
        return LEVEL_HIGH + priority;
    }

    // ---------------------------------------------------------------- visibility

    public void setVisibility(int visibility) {
        // getView creates the view if needed, so visibility can be set before the cover is bound.
        View v = getView();
        boolean wasShowing = v.getVisibility() == View.VISIBLE;
        v.setVisibility(visibility);
        boolean showing = visibility == View.VISIBLE;
        // Hooks fire only when the view crosses the VISIBLE boundary, so going from INVISIBLE to
        // GONE calls none of them. onShow or onHide runs before onVisibilityChanged.
        if (wasShowing != showing) {
            if (showing) {
                onShow();
            } else {
                onHide();
            }
            onVisibilityChanged(showing);
        }
    }

    public void setCoverVisibility(int visibility) {
        setVisibility(visibility);
    }

    @Override
    public void setCoverVisible(int visibility) {
        setVisibility(visibility);
    }

    /**
     * The cover's play state is the visibility of its view.
     */
    public void setPlayState(int state) {
        setVisibility(state);
    }

    public boolean isShowing() {
        // Unlike setVisibility, this never creates the view, so a cover with no view yet counts as
        // hidden.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Picture-in-picture hides the cover; leaving it shows the cover again.
     */
    public void setPipMode(boolean pip) {
        // Leaving pip always sets VISIBLE, even if the cover was hidden before pip began.
        if (pip == pipMode) {
            return;
        }
        pipMode = pip;
        setVisibility(pip ? View.GONE : View.VISIBLE);
    }

    // ---------------------------------------------------------------- group values and state

    public GroupValue getGroupValue() {
        // The group's value wins whenever it is present, so once the cover is bound, reads and
        // writes go to the shared value that every cover in the group sees.
        if (group != null && group.getGroupValue() != null) {
            return group.getGroupValue();
        }
        if (localValues == null) {
            localValues = new GroupValue();
        }
        return localValues;
    }

    public PlayerViewState getViewState() {
        // The group's state is read on every call rather than stored, so a change there shows at
        // once.
        if (viewState == null && group != null) {
            return group.getViewState();
        }
        return viewState;
    }

    /**
     * The player's state code, e.g. 3 playing and 4 paused; 0 without a player.
     */
    public ValueHolder getState() {
        // A new ValueHolder is made per call, and 0 is used both when there is no group and when
        // the group has no host.
        EventDispatcher.Host player = group == null ? null : group.getHost();
        return new ValueHolder(player == null ? 0 : player.getState());
    }

    public ScreenState getScreenState() {
        Configuration config = context.getResources().getConfiguration();
        // Size classes are compared by order, so LARGE and XLARGE count as tablet while NORMAL,
        // SMALL and UNDEFINED do not. Any orientation other than landscape, including undefined,
        // counts as portrait.
        int size = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return new ScreenState(config.orientation != Configuration.ORIENTATION_LANDSCAPE,
                size >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * Leaves full screen: the covers are told the player is no longer landscape.
     */
    public void exitFullscreen() {
        // Writes through getGroupValue, so before binding the flag lands only in the local values.
        getGroupValue().putBoolean("isLandscape", false);
    }

    /**
     * Seek bar colours from the PROGRESS_STYLE setting: background, progress, secondary progress and
     * an optional thumb image URL, separated by commas. Null (the default colours) when not set.
     */
    public List<String> getPlayerTheme() {
        SimpleConfigEntity entity = NewConfigSet.findEntity("PROGRESS_STYLE");
        if (entity == null || TextUtils.isEmpty(entity.value)) {
            return null;
        }
        List<String> colors = new ArrayList<>();
        // For example, "#000, #f00 ,#0f0" gives three trimmed parts plus an empty fourth for the
        // thumb, "#000,#f00" gives null, and five or more parts are kept as they are. String.split
        // drops trailing empty parts, so "a,b,c," also counts as three.
        for (String part : entity.value.split(",")) {
            colors.add(part.trim());
        }
        if (colors.size() < 3) {
            return null;
        }
        if (colors.size() == 3) {
            colors.add("");
        }
        return colors;
    }

    public List<String> getStyle() {
        return getPlayerTheme();
    }

    /**
     * Pads the bars away from a display cutout, by the status bar height on the left.
     */
    public void adjustForNotch(View top, FrameLayout lock, View bottom, View side) {
        // If no activity is behind the context, the system is older than P or the window has no
        // cutout, all padding stays unchanged.
        Activity activity = ContextActivities.findActivity(context);
        if (activity == null || !ActivityChecker.needsCutoutPadding(activity)) {
            return;
        }
        int inset = BarUtils.getStatusBarHeight();
        for (View v : new View[]{top, lock, bottom, side}) {
            if (v != null) {
                // Only the left padding is replaced, and the other sides keep their current
                // values. Calling this twice sets the same inset again rather than adding to it.
                v.setPadding(inset, v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
            }
        }
    }

    // ---------------------------------------------------------------- view state from the group

    public void bindViewState(PlayerViewState state) {
        // Unlike onViewStateChanged, this runs no change checks: the lock and danmu hooks stay
        // silent, and only onDataBound runs, and only for a non-null state.
        this.viewState = state;
        if (state != null) {
            onDataBound(state);
        }
    }

    public void onViewStateChanged(PlayerViewState state) {
        // A null state is stored too, after which getViewState falls back to the group's state.
        this.viewState = state;
        // onPlayerStateChanged gets the state exactly as passed, possibly null, while
        // onDataUpdated then works from getViewState.
        onPlayerStateChanged(state);
        onDataUpdated();
    }

    public void refreshViewState() {
        onDataUpdated();
    }

    /**
     * Re-reads the view state; a change of its lock or danmu flags is passed to the matching hook.
     */
    public void onDataUpdated() {
        PlayerViewState state = getViewState();
        if (state == null) {
            return;
        }
        // onDataBound runs on every refresh, before the change hooks, which fire once per real
        // change. For example, on a fresh cover a state with locked true and both danmu flags
        // false fires only onLockChanged(true).
        onDataBound(state);
        if (state.isLocked() != locked) {
            locked = state.isLocked();
            onLockChanged(locked);
        }
        if (state.isDanmuEnabled() != danmuEnabled) {
            danmuEnabled = state.isDanmuEnabled();
            onDanmuEnabledChanged(danmuEnabled);
        }
        if (state.isDanmakuOn() != danmuShown) {
            danmuShown = state.isDanmakuOn();
            onDanmuShownChanged(danmuShown);
        }
    }

    public void refreshEpisodeList() {
        refreshViewState();
    }

    public void onDataBound(PlayerViewState state) {
    }

    public void onPlayerStateChanged(PlayerViewState state) {
    }

    public void onLockChanged(boolean locked) {
    }

    public void onDanmuEnabledChanged(boolean enabled) {
    }

    public void onDanmuShownChanged(boolean shown) {
    }

    public void onBarrageReceived(BarrageEntity barrage) {
    }

    public void pauseBarrage() {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onReset() {
    }

    public void onKeyDown(KeyDownEvent event) {
        // The key event is passed on as the KeyEventMessage that onKeyEvent takes, so a cover may
        // override either hook.
        onKeyEvent(event);
    }

    public void onKeyEvent(KeyEventMessage event) {
    }

    // ---------------------------------------------------------------- events from the player

    /**
     * Hands a playback event to handleMessage, handleEvent, onPlayerInfo and onPlayerNotify; a pause
     * (-99005) also to pauseBarrage, a seek (-99013) and its end (-99014) also to onSeekEvent.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Every hook sees every event, in this order, and only then do the pause and seek extras
        // run.
        handleMessage(eventCode, bundle);
        handleEvent(eventCode, bundle);
        onPlayerInfo(eventCode, bundle);
        onPlayerNotify(eventCode, bundle);
        if (eventCode == -99005) {
            pauseBarrage();
        } else if (eventCode == -99013 || eventCode == -99014) {
            onSeekEvent(eventCode, bundle);
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        onPlayerFailed(eventCode, bundle);
    }

    /**
     * Hands another cover's event to onEventExtra and onExtraEvent; a lock event also goes to
     * onLockChanged.
     */
    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        // A lock event without a bundle skips onLockChanged but still reaches the two hooks below.
        // The new state is stored first, so onDataUpdated will not report it again.
        if (eventCode == EVENT_LOCK && bundle != null) {
            locked = bundle.getBoolean("isLock");
            onLockChanged(locked);
        }
        onEventExtra(eventCode, bundle);
        onExtraEvent(eventCode, bundle);
    }

    @Override
    public void onTimerUpdate(int position, int duration, int bufferPercentage) {
        // The values are passed on untouched, in whatever units the group sends.
        onProgress(position, duration, bufferPercentage);
    }

    /**
     * A data request from another cover; null when this cover has nothing to answer.
     */
    public Bundle onPrivateEvent(int code, Bundle bundle) {
        // Override this to answer requestData from other covers; returning non-null stops the
        // search at this cover.
        return null;
    }

    /**
     * A named event, e.g. "network_state"; handed to onEventData.
     */
    public void onPlayerEvent(String event, Object payload) {
        onEventData(event, payload);
    }

    public void onEventData(String key, Object value) {
    }

    public void handleMessage(int eventCode, Bundle bundle) {
    }

    public void handleEvent(int eventCode, Bundle bundle) {
    }

    public void onPlayerInfo(int eventCode, Bundle bundle) {
    }

    public void onPlayerNotify(int eventCode, Bundle bundle) {
    }

    public void onPlayerFailed(int eventCode, Bundle bundle) {
    }

    public void onEventExtra(int eventCode, Bundle bundle) {
    }

    public void onExtraEvent(int eventCode, Bundle bundle) {
    }

    public void onSeekEvent(int eventCode, Bundle bundle) {
    }

    public void onProgress(int position, int duration, int bufferPercentage) {
    }

    // ---------------------------------------------------------------- events to the player

    public void notifyReceiverEvent(int eventCode, Bundle bundle) {
        // Before bindGroup the event is dropped without any notice, and every alias and request
        // below goes through this same check.
        if (group != null) {
            group.sendReceiverEvent(this, eventCode, bundle);
        }
    }

    public void sendEvent(int eventCode, Bundle bundle) {
        notifyReceiverEvent(eventCode, bundle);
    }

    public void notifyEvent(int eventCode, Bundle bundle) {
        notifyReceiverEvent(eventCode, bundle);
    }

    public void dispatchEvent(int eventCode, Bundle bundle) {
        notifyReceiverEvent(eventCode, bundle);
    }

    /**
     * Asks the group's other covers (onPrivateEvent) for data; the first answer wins.
     */
    public Bundle requestData(int code, Bundle bundle) {
        if (group == null) {
            return null;
        }
        // Receivers are asked in the group's order, and the caller itself and any receiver that is
        // not a BaseCover are skipped.
        for (EventDispatcher.Receiver receiver : group.getReceivers()) {
            if (receiver != this && receiver instanceof BaseCover) {
                Bundle answer = ((BaseCover) receiver).onPrivateEvent(code, bundle);
                if (answer != null) {
                    return answer;
                }
            }
        }
        // Null when no cover answers, the same result as having no group.
        return null;
    }

    public void requestPause(Bundle bundle) {
        notifyReceiverEvent(EventDispatcher.REQUEST_PAUSE, bundle);
    }

    public void requestResume(Bundle bundle) {
        notifyReceiverEvent(EventDispatcher.REQUEST_RESUME, bundle);
    }

    public void requestSeek(Bundle bundle) {
        notifyReceiverEvent(EventDispatcher.REQUEST_SEEK, bundle);
    }

    public void requestRetry(Bundle bundle) {
        notifyReceiverEvent(EventDispatcher.REQUEST_RETRY, bundle);
    }
}
