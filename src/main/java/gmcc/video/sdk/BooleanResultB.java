/*
 * A BaseEvent with one boolean flag, told apart from BooleanResult only by its type.
 */
package gmcc.video.sdk;

public class BooleanResultB extends BaseEvent {
    public boolean flag;
    public BooleanResultB(boolean flag) {
        this.flag = flag;
    }
}
