/*
 * Event holding one focus flag, passed to the constructor.
 */
package gmcc.video.sdk;

public class FocusEvent extends BaseEvent {

    public boolean focused;

    public FocusEvent(boolean focused) {
        this.focused = focused;
    }
}
