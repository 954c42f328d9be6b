/*
 * Plain event pairing a number with a flag, posted by EventPoster.postNumberFlagEvent; it does not
 * extend BaseEvent.
 */
package gmcc.video.sdk;

/**
 * EventBus Event
 * 数字型+flag
 *
 */
public class NumberFlagEvent {
    public int number;
    public boolean flag;

    public NumberFlagEvent(int number, boolean flag) {
        this.number = number;
        this.flag = flag;
    }
}
