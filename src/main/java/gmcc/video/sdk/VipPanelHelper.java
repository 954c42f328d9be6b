/*
 * Closing is a single PlaybackEventPoster.postClose call; the panel keeps no state here.
 */
package gmcc.video.sdk;

/**
 * The VIP purchase panel shown over the player.
 */
public class VipPanelHelper {

    /**
     * Asks the player page to close the panel.
     */
    public static void closePanel() {
        PlaybackEventPoster.postClose();
    }
}
