/*
 * Plain mutable holder for a single public enabled boolean.
 */
package gmcc.video.sdk;

/**
 * Enabled封装
 *
 */
public class EnabledHolder {
    public boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
