package gmcc.g5.sdk;

/**
 * A player a cover can ask for its playback position.
 */
public interface ItemAction {

    /**
     * The current position, in ms.
     */
    int getCurrentPosition();
}
