/*
 * Two axis-specific scroll calls, each taking a distance in pixels.
 */
package gmcc.video.sdk;

/**
 * Scrolls a carousel's layout by the given distance in pixels, along one axis.
 */
public interface ScrollController {

    void scrollHorizontally(int distance);

    void scrollVertically(int distance);
}
