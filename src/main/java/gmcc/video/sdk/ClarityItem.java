/*
 * A plain holder of one clarity. code and label are copied from key and name once, in the
 * constructor, so later writes to the public fields do not keep each pair in step.
 */
package gmcc.video.sdk;

/**
 * One clarity of a video: the stream key (its bandwidth, also kept as code), the name shown for it
 * (also kept as label) and the stream address.
 */
public class ClarityItem {
    public String key;
    public String code;
    public String name;
    public String label;
    public String url;

    public ClarityItem(String key, String name, String url) {
        this.key = key;
        this.code = key;
        this.name = name;
        this.label = name;
        this.url = url;
    }
}
