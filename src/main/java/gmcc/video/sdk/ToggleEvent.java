/*
 * Event extending BaseEvent that carries one public boolean flag.
 */
package gmcc.video.sdk;

/**
 * EventBus事件
 *
 */
public class ToggleEvent extends BaseEvent {
    public boolean flag;

    public ToggleEvent(boolean flag) {
        this.flag = flag;
    }
}
