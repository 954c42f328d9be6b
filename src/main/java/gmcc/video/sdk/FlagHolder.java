/*
 * Plain mutable holder for a single public flag boolean.
 */
package gmcc.video.sdk;

/**
 * 标记封装
 *
 */
public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
