/*
 * A BaseEvent with one boolean flag, told apart from the other boolean results only by its type.
 */
package gmcc.video.sdk;

public class BooleanResultC extends BaseEvent {
    public boolean flag;
    public BooleanResultC(boolean flag) {
        this.flag = flag;
    }
}
