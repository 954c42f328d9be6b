/*
 * An event with no fields; subscribers act on its type alone.
 */
package gmcc.video.sdk;

/**
 * Marker posted non-sticky by postClose.
 */
public class CloseVipPanelEvent extends BaseEvent {
    public CloseVipPanelEvent() {
    }
}
