/*
 * Field-less BaseEvent posted, not sticky, by postRefreshEvent.
 */
package gmcc.video.sdk;

public class RefreshEvent extends BaseEvent {
    public RefreshEvent() {
    }
}
