/*
 * Mutable holder of three public strings for an EventBus post; their meaning is set by whoever
 * posts and subscribes.
 */
package gmcc.video.sdk;

/**
 * EventBus event carrying three strings in the order given.
 */
public class TripleEvent {
    public String first;
    public String second;
    public String third;

    public TripleEvent(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
