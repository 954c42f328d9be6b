/*
 * A BaseEvent carrying a single integer code in a public field.
 */
package gmcc.video.sdk;

public class IntResult extends BaseEvent {
    public int code;
    public IntResult(int code) {
        this.code = code;
    }
}
