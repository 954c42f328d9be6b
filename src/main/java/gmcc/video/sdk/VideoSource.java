/*
 * Holds a fixed address and a settable title that is null until set.
 */
package gmcc.video.sdk;

import java.io.Serializable;

/**
 * What the player plays: the address (a URL or a local path) and the title shown for it. It is
 * Serializable because the player hands it to the covers in a Bundle.
 */
public class VideoSource implements Serializable {
    private final String data;
    private String title;

    public VideoSource(String data) {
        this.data = data;
    }

    /**
     * There is no equals override, so sources are compared by getData, as VideoPlayer.play does.
     */
    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
