/*
 * Event holding one integer count, given to the constructor.
 */
package gmcc.video.sdk;

public class CountEvent2 extends BaseEvent {

    public int count;

    public CountEvent2(int count) {
        this.count = count;
    }
}
