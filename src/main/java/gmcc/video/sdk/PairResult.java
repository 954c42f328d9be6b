/*
 * A BaseEvent carrying two strings, first and second, set by the constructor.
 */
package gmcc.video.sdk;

public class PairResult extends BaseEvent {
    public String first;
    public String second;
    public PairResult(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
