/*
 * A thin front to PlaylistParser. parse passes the address and callback through unchanged, and
 * Callback adds nothing to PlaylistParser.ResultCallback.
 */
package gmcc.video.sdk;

/**
 * Reads the clarities of a play address: for an HLS master playlist, one entry per stream
 * (bandwidth, address), highest bandwidth first. The callback comes on a worker thread.
 */
public class ClarityParser {

    public interface Callback extends PlaylistParser.ResultCallback {
    }

    public static void parse(String url, Callback callback) {
        PlaylistParser.parse(url, callback);
    }
}
