/*
 * Holds the last reported limits; report overwrites all three and marks the callback available for
 * good.
 */
package gmcc.video.sdk;

/**
 * Filled by the URL cache with the request limits of the page a URL belongs to. It is available
 * only after the cache has reported into it.
 */
public class ReportCallback {
    /**
     * These are zero, with a null url, until reported, and RateLimiter treats that as no limit.
     */
    public int columnCount;
    public int rowCount;
    public String url;
    private boolean available;

    public void report(int columnCount, int rowCount, String url) {
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.url = url;
        this.available = true;
    }

    public boolean isAvailable() {
        return available;
    }
}
