/*
 * Event extending BaseEvent that reports why the session went offline, along with a broadcast
 * action string constant.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * EventBus Event
 *
 */
public class OfflineEvent extends BaseEvent {

    public static final String OFFLINE_ACTION = "gmcc.5g.im.action.offline";

    public OfflineReason reason;

    public OfflineEvent(OfflineReason reason) {
        this.reason = reason;
    }

    /**
     * Two reasons exist: forced offline and an expired user signature.
     */
    public enum OfflineReason {
        forceOffline,
        userSigExpired;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
