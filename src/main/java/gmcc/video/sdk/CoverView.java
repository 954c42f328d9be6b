/*
 * A single hook that lets a player show or hide a cover's view.
 */
package gmcc.video.sdk;

/**
 * A player cover whose view can be shown or hidden; the value is View.VISIBLE, INVISIBLE or GONE.
 */
public interface CoverView {

    void setCoverVisible(int visibility);
}
