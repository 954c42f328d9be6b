/*
 * Event extending BaseEvent that carries one public boolean flag.
 */
package gmcc.video.sdk;

/**
 * EventBus Event
 *
 */
public class SwitchEvent extends BaseEvent {
    public boolean flag;

    public SwitchEvent(boolean flag) {
        this.flag = flag;
    }
}
