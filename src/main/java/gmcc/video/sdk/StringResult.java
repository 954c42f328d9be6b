/*
 * A BaseEvent wrapping one text string in a public field.
 */
package gmcc.video.sdk;

public class StringResult extends BaseEvent {
    public String text;
    public StringResult(String text) {
        this.text = text;
    }
}
