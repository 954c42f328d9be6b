/*
 * Mutable pair of a device name and an enabled flag, set together by the constructor and
 * changeable later through setters; the patch field is declared but no method here reads it.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 设备状态
 */
public class DeviceStatus {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String name;
    private boolean enabled;

    public DeviceStatus(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
