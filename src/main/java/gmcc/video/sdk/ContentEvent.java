/*
 * Event extending BaseEvent that carries a single public content string.
 */
package gmcc.video.sdk;

/**
 * EventBus Event
 *
 */
public class ContentEvent extends BaseEvent {
    public String content;

    public ContentEvent(String content) {
        this.content = content;
    }
}
