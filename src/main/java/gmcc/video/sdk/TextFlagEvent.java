/*
 * Plain event pairing text with a flag, posted by EventPoster.postFlagEvent; it does not extend
 * BaseEvent.
 */
package gmcc.video.sdk;

/**
 * EventBus Event
 * 字符串+flag
 *
 */
public class TextFlagEvent {
    public String text;
    public boolean flag;

    public TextFlagEvent(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }
}
