package gmcc.g5.sdk;

/**
 * A cover that wants the player's once-a-second progress update.
 */
public interface TimerUpdateListener {

    /**
     * @param current          position in ms
     * @param total            duration in ms
     * @param bufferPercentage buffered part of the media, 0 to 100
     */
    void onTimerUpdate(int current, int total, int bufferPercentage);
}
