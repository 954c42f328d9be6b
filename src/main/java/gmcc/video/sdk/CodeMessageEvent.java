/*
 * Event carrying an integer code, stored in code3, and message text.
 */
package gmcc.video.sdk;

public class CodeMessageEvent extends BaseEvent {
    public int code3;
    public String message;


    public CodeMessageEvent(int code, String message) {
        this.code3 = code;
        this.message = message;
    }
}
