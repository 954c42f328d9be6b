/*
 * Single-method interface, so it can be supplied as a lambda by whatever owns the playback.
 */
package gmcc.video.sdk;

/**
 * A player that a cover event can act on; performAction stops its playback.
 */
public interface ItemAction {

    void performAction();
}
