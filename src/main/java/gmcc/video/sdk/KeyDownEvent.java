/*
 * A KeyEventMessage for key-down presses that adds nothing but its own type, which subscribers can
 * tell apart.
 */
package gmcc.video.sdk;

/**
 * EventBus event for a key pressed on the player page; the player hands it to its controller.
 */
public class KeyDownEvent extends KeyEventMessage {

    public KeyDownEvent(int keyCode) {
        super(keyCode);
    }
}
