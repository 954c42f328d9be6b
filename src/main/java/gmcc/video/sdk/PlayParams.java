/*
 * Holds one immutable url plus two optional settings that are set after construction.
 */
package gmcc.video.sdk;

/**
 * What a list item's player plays: the address, the position to start at (ms) and the key the
 * video is known under for caching.
 */
public class PlayParams {
    private final String url;
    /**
     * Zero, the start, until setStartPos is called; for example, 30000 resumes at 30 s.
     */
    private int startPos;
    /**
     * Null until setCacheVideoKey is called.
     */
    private String cacheVideoKey;

    public PlayParams(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public String getCacheVideoKey() {
        return cacheVideoKey;
    }

    public void setCacheVideoKey(String cacheVideoKey) {
        this.cacheVideoKey = cacheVideoKey;
    }
}
