/*
 * Event extending BaseEvent that carries one public integer count.
 */
package gmcc.video.sdk;

/**
 * EventBus Event
 *
 */
public class CountEvent extends BaseEvent {
    public int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
