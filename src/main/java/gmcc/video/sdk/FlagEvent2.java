package gmcc.video.sdk;

/**
 * Carries one flag on the bus, posted only non-sticky by CallEventPoster.
 */
public class FlagEvent2 {

    public boolean enabled;

    public FlagEvent2(boolean enabled) {
        this.enabled = enabled;
    }
}
