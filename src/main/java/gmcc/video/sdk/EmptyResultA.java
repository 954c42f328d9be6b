/*
 * A BaseEvent subclass that adds no state and is recognised only by its type.
 */
package gmcc.video.sdk;

public class EmptyResultA extends BaseEvent {
}
