/*
 * Event holding one visibility flag given to its constructor.
 */
package gmcc.video.sdk;

public class VisibleEvent extends BaseEvent {

    public boolean visible;

    public VisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
