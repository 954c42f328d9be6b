/*
 * Event with a success flag and text, posted by CallEventPoster.postMessage.
 */
package gmcc.video.sdk;

public class MessageEvent3 {
    public String text;
    public boolean success;

    public MessageEvent3(boolean success,String text) {
        this.text = text;
        this.success = success;
    }
}
