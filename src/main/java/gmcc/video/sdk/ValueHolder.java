/*
 * Wraps one int fixed at construction and exposes it read-only.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

public class ValueHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int value;

    public ValueHolder(int seedValue) {
        this.value = seedValue;
    }

    public int getValue() {
        return this.value;
    }
}
