/*
 * Sticky flag event posted by both postNetworkState and postCollected.
 */
package gmcc.video.sdk;

public class NetworkEvent extends BaseEvent {
    public boolean networkAvailable;

    public NetworkEvent(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }
}
