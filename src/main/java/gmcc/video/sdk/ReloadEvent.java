/*
 * Field-less event posted by both postReload overloads, sticky or plain.
 */
package gmcc.video.sdk;

public class ReloadEvent extends BaseEvent {
    public ReloadEvent() {
    }
}
