/*
 * A BaseEvent subclass that carries one public boolean flag.
 */
package gmcc.video.sdk;

public class BooleanResult extends BaseEvent {
    public boolean flag;
    public BooleanResult(boolean flag) {
        this.flag = flag;
    }
}
