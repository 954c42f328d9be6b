/*
 * Immutable holder for one string set at construction.
 */
package gmcc.video.sdk;

/**
 * 字符串封装
 *
 */
public class TextHolder {
    public final String value;

    public TextHolder(String value) {
        this.value = value;
    }
}
