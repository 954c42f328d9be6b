package gmcc.video.sdk;

/**
 * Sticky EventBus event of the player; the presenter removes it when the page is set up.
 */
public class PlayerStickyEvent extends BaseEvent {
}
