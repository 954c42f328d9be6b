/*
 * Keeps its own reference to the EventDispatcher given to bindGroup, which the status, progress
 * and private-event methods read; before bindGroup they see no player and no receivers.
 * getGroupValue wraps the base group's values in a DataGroup and reuses the wrapper while it still
 * wraps the same GroupValue. getProgressInfo builds on getPlayerStatus, and sendPrivateEvent
 * reaches one receiver instead of the whole group.
 */
package gmcc.g5.sdk;

import android.content.Context;
import android.os.Bundle;

import gmcc.video.sdk.BaseCover;
import gmcc.video.sdk.EventDispatcher;
import gmcc.video.sdk.GroupValue;

/**
 * Base of this package's player covers: a BaseCover that also reads the player's state and
 * progress, and talks to one other cover of its group by key.
 */
public class PlayerCover extends BaseCover {

    /**
     * The known playback progress in ms: start is the position and end the duration. Both are
     * Integer.MAX_VALUE while it is unknown (no media loaded yet, or buffering).
     */
    public static class ProgressInfo {
        public final int start;
        public final int end;

        ProgressInfo(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    private EventDispatcher group;
    private DataGroup dataGroup;

    public PlayerCover(Context context) {
        super(context);
    }

    @Override
    public void bindGroup(EventDispatcher group) {
        this.group = group;
        super.bindGroup(group);
    }

    @Override
    public DataGroup getGroupValue() {
        GroupValue values = super.getGroupValue();
        // The wrapper is rebuilt only when super returns a different GroupValue, so listeners
        // registered through this DataGroup keep their adapters and can still be unregistered.
        if (dataGroup == null || !dataGroup.wraps(values)) {
            dataGroup = new DataGroup(values);
        }
        return dataGroup;
    }

    /**
     * Null while the cover's group is not attached to a player.
     */
    public PlayerStatus getPlayerStatus() {
        EventDispatcher.Host player = group == null ? null : group.getHost();
        // A new PlayerStatus on each call; it reads the host live rather than holding a snapshot.
        return player == null ? null : new PlayerStatus(player);
    }

    public ProgressInfo getProgressInfo() {
        PlayerStatus status = getPlayerStatus();
        // Example: a duration of 0 before prepare gives (MAX_VALUE, MAX_VALUE); playing at 5000 of
        // 60000 gives (5000, 60000).
        if (status == null || status.isBuffering() || status.getDuration() <= 0) {
            return new ProgressInfo(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }
        return new ProgressInfo(status.getCurrentPosition(), status.getDuration());
    }

    protected int levelMedium(int priority) {
        return layerFor(priority);
    }

    /**
     * To the other covers and then to the player.
     */
    public void sendReceiverEvent(int eventCode, Bundle bundle) {
        notifyReceiverEvent(eventCode, bundle);
    }

    /**
     * To the one cover added under key (onPrivateEvent); its answer, or null.
     */
    public Bundle sendPrivateEvent(String key, int eventCode, Bundle bundle) {
        EventDispatcher.Receiver receiver = group == null ? null : group.getReceiver(key);
        // Null when the cover is not bound, no receiver has that key, or the receiver is not a
        // BaseCover.
        return receiver instanceof BaseCover ? ((BaseCover) receiver).onPrivateEvent(eventCode, bundle) : null;
    }
}
