/*
 * Returns the shared ScreenSizer singleton and adds no behaviour.
 */
package gmcc.video.sdk;

/**
 * 按尺寸类型计算并设置封面宽高，计算由 ScreenSizer 完成
 */
public class ViewSizeManager {

    public static ScreenSizer getInstance() {
        return ScreenSizer.getInstance();
    }
}
