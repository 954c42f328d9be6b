/*
 * A BaseEvent carrying a code, a flag and a message. The one-argument constructor leaves flag
 * false and message null.
 */
package gmcc.video.sdk;

public class DetailResult extends BaseEvent {
    public int code;
    public boolean flag = false;
    public String message;

    public DetailResult(int code) {
        this.code = code;
    }

    public DetailResult(int code, boolean flag, String message) {
        this.code = code;
        this.flag = flag;
        this.message = message;
    }
}
