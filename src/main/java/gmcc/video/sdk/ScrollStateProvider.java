/*
 * Lets callers poll the rest state without depending on the concrete paging view.
 */
package gmcc.video.sdk;

/**
 * Tells whether a paging view is at rest, i.e. not dragged and not settling.
 */
public interface ScrollStateProvider {

    boolean isIdle();
}
