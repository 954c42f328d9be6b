/*
 * Holds the click-source names used in reports, a license type per instance, and one process-wide
 * pending flag.
 */
package gmcc.video.sdk;

/**
 * 点击来源：元素跳转时作为来源模块上报；许可证请求中作为一条许可类型。
 */
public class ClickSource {

    public static final String BANNER = "banner";
    public static final String HOME_GROUP = "home_group";
    public static final String HOME_ITEM = "home_item";
    public static final String ITEM = "item";
    public static final String ITEM_CLICK = "item_click";
    public static final String CLICK_FROM_B = "click_from_b";

    /**
     * 有待处理的点击跳转时，播放页回到前台不重启播放器
     */
    private static volatile boolean pending;

    private final String licenseType;

    public ClickSource(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public static boolean isPending() {
        return pending;
    }

    public static void setPending(boolean isPending) {
        pending = isPending;
    }
}
