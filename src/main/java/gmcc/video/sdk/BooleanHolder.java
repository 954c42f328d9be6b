/*
 * Mutable box around one boolean flag, changed directly through the public field.
 */
package gmcc.video.sdk;

public class BooleanHolder {
    public boolean flag;
    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }
}
