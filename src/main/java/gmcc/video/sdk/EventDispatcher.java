/*
 * Connects a player's covers to each other and to the player. Covers are registered under string
 * keys and bound to this dispatcher. Player-side events go to every cover in insertion order, and
 * a cover's requests go to the other covers and then to the Host. The Host is told whenever the
 * set of covers changes, so it can lay out their views again. The dispatcher also keeps the shared
 * DataGroup and the latest PlayerViewState, which covers read back in refreshViewState. Every loop
 * runs over a copy of the cover list.
 */
package gmcc.video.sdk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import gmcc.g5.retrofit.entity.BarrageEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The covers of one player, kept by key in the order they were added. It shares one group value
 * and one view state among them, hands the player's events down to them and their requests up to
 * the player (the Host) it is attached to.
 */
public class EventDispatcher {
    /** Requests a cover sends up with sendReceiverEvent; VideoViewEventHandler acts on them. */
    public static final int REQUEST_PAUSE = -66001;
    public static final int REQUEST_RESUME = -66005;
    /** "int_data": the position to seek to, in ms. */
    public static final int REQUEST_SEEK = -66007;
    /** "int_data": the position to start again at, in ms. */
    public static final int REQUEST_RETRY = -660011;

    /**
     * A cover as the dispatcher sees it. bindGroup is called when it is added, and getView gives
     * the view the player shows; the other hooks are called as their names say.
     */
    public interface Receiver {
        /**
         * Called by addReceiver right after the receiver is stored, so the cover can keep the
         * dispatcher for reading the group value or sending events.
         */
        void bindGroup(EventDispatcher group);

        View getView();

        /** The player stacks the covers' views by level, higher above lower. */
        default int getCoverLevel() {
            return 0;
        }

        default void onPlayerEvent(int eventCode, Bundle bundle) {}

        default void onErrorEvent(int eventCode, Bundle bundle) {}

        default void onReceiverEvent(int eventCode, Bundle bundle) {}

        default void onTimerUpdate(int current, int duration, int bufferPercentage) {}

        default void refreshViewState() {}

        default void onBarrageReceived(BarrageEntity barrage) {}

        default void onPanelShown(boolean shown) {}

        default void onFullscreen(boolean fullscreen) {}

        default void onRefresh() {}

        default void release() {}

        default void onConfigurationChanged(Configuration configuration) {}

        default void onDown(MotionEvent event) {}

        default void onSingleTapUp(MotionEvent event) {}

        default void onDoubleTap(MotionEvent event) {}

        default void onLongPress(MotionEvent event) {}

        default void onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {}

        default void onEndGesture() {}
    }

    /** The player side: shows the covers' views, carries out their requests, tells its state. */
    public interface Host {
        /**
         * Gets every request that a cover sends through sendReceiverEvent, after all the other
         * covers have seen it.
         */
        void onCoverEvent(int eventCode, Bundle bundle);

        /**
         * Called after each add, after removeAllReceivers and when a host is set, so the host can
         * rebuild its cover views from getReceivers.
         */
        void onCoversChanged();

        int getState();

        int getCurrentPosition();

        int getDuration();

        boolean isBuffering();
    }

    /**
     * Final: one group value per dispatcher, shared by all covers for as long as the dispatcher
     * lives.
     */
    private final DataGroup groupValue;
    /**
     * LinkedHashMap keeps insertion order, and that is the order in which covers get events;
     * replacing a key keeps the old entry's position.
     */
    private final Map<String, Receiver> receivers = new LinkedHashMap<>();
    /**
     * Null until the first updateState.
     */
    private PlayerViewState viewState;
    /**
     * May be null; every call to the host is skipped while it is.
     */
    private Host host;

    /** The config given here is the group value every cover reads. */
    public EventDispatcher(DataGroup groupValue) {
        this.groupValue = groupValue;
    }

    public DataGroup getGroupValue() {
        return groupValue;
    }

    /** A receiver added under a key already in use takes the old one's place. */
    public void addReceiver(String key, Receiver receiver) {
        // The receiver this replaces is dropped without release being called on it.
        receivers.put(key, receiver);
        // Bound after it is stored, so bindGroup can already find it with getReceiver.
        receiver.bindGroup(this);
        if (host != null) {
            host.onCoversChanged();
        }
    }

    public void addCover(String key, Receiver receiver) {
        addReceiver(key, receiver);
    }

    public void register(String key, Receiver receiver) {
        addReceiver(key, receiver);
    }

    public Receiver getReceiver(String key) {
        return receivers.get(key);
    }

    public void removeAllReceivers() {
        // Covers are not released here; call release first if they hold resources.
        receivers.clear();
        if (host != null) {
            host.onCoversChanged();
        }
    }

    /** A copy, so a cover may add or remove covers while it handles an event. */
    public List<Receiver> getReceivers() {
        return new ArrayList<>(receivers.values());
    }

    public void setHost(Host host) {
        // Setting a host calls onCoversChanged at once, so covers added before the host are still
        // shown; null only detaches.
        this.host = host;
        if (host != null) {
            host.onCoversChanged();
        }
    }

    public Host getHost() {
        return host;
    }

    /** From a cover: to every other cover, then to the player. */
    public void sendReceiverEvent(Receiver from, int eventCode, Bundle bundle) {
        // Iterates a copy, so a handler can change the map without a
        // ConcurrentModificationException; a cover added during the loop misses this event.
        for (Receiver receiver : getReceivers()) {
            // Identity check, so the sender does not get its own request back; a null sender sends
            // to every cover.
            if (receiver != from) {
                receiver.onReceiverEvent(eventCode, bundle);
            }
        }
        // The host acts last, so every cover has seen the request before the player carries it
        // out.
        if (host != null) {
            host.onCoverEvent(eventCode, bundle);
        }
    }

    public PlayerViewState getViewState() {
        return viewState;
    }

    public void updateState(PlayerViewState state) {
        // Stored before notifying, so each cover's refreshViewState reads the new state through
        // getViewState.
        viewState = state;
        notifyChanged();
    }

    /** The view state changed: every cover shows it again. */
    public void notifyChanged() {
        for (Receiver receiver : getReceivers()) {
            receiver.refreshViewState();
        }
    }

    public void sendBarrage(BarrageEntity barrage) {
        for (Receiver receiver : getReceivers()) {
            receiver.onBarrageReceived(barrage);
        }
    }

    public void notifyPanelShown(boolean shown) {
        for (Receiver receiver : getReceivers()) {
            receiver.onPanelShown(shown);
        }
    }

    public void notifyFullscreen(boolean fullscreen) {
        for (Receiver receiver : getReceivers()) {
            receiver.onFullscreen(fullscreen);
        }
    }

    public void refresh() {
        for (Receiver receiver : getReceivers()) {
            receiver.onRefresh();
        }
    }

    /**
     * Only tells the covers to release; they stay registered and the host is kept.
     */
    public void release() {
        for (Receiver receiver : getReceivers()) {
            receiver.release();
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        for (Receiver receiver : getReceivers()) {
            receiver.onConfigurationChanged(configuration);
        }
    }
}
