/*
 * Immutable event that carries one key code, set in the constructor and read back with getKeyCode.
 */
package gmcc.video.sdk;

/**
 * A key press passed on to the player covers; the code is an android.view.KeyEvent key code.
 */
public class KeyEventMessage extends BaseEvent {
    private final int keyCode;

    public KeyEventMessage(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
