/*
 * Field-less BaseEvent subclass; subscribers match it by its type.
 */
package gmcc.video.sdk;

public class LogoutEvent extends BaseEvent {

    public LogoutEvent() {
    }
}
