/*
 * Plain event carrying a single text string, without BaseEvent's code field.
 */
package gmcc.video.sdk;

/**
 * EventBus Event
 * 不含flag字段的情况
 *
 */
public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
