/*
 * Writes a single flag into the dispatcher's shared group value and keeps no state besides the
 * dispatcher.
 */
package gmcc.video.sdk;

/**
 * Switches the progress ticks of a cover group on or off: the covers read the group value
 * "timer_update_enable" before they apply a tick.
 */
public class PlayerEvent {
    private final EventDispatcher dispatcher;

    public PlayerEvent(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setEnabled(boolean enabled) {
        // Each call overwrites the previous value.
        dispatcher.getGroupValue().putBoolean("timer_update_enable", enabled);
    }
}
