/*
 * Event pairing an integer code, kept in code2, with a message text.
 */
package gmcc.video.sdk;

public class ErrorEvent extends BaseEvent {
    public int code2;
    public String message;

    public ErrorEvent(int code, String errorDesp) {
        this.code2 = code;
        this.message = errorDesp;
    }
}
