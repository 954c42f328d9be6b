/*
 * Mutable boolean box with the same shape as BooleanHolder, but a separate type.
 */
package gmcc.video.sdk;

public class BooleanHolderB {
    public boolean flag;
    public BooleanHolderB(boolean flag) {
        this.flag = flag;
    }
}
