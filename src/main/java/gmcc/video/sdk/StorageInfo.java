/*
 * Describes one storage entry: a name, an active flag fixed at construction, a mutable enabled
 * flag that starts false, and a size held as text. getSizeText parses that text as a long and
 * formats it with ParseUtils.formatFileSize.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StorageInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    String name;
    boolean active;
    boolean enabled = false;
    String sizeText;// 存储容量大小

    public StorageInfo(String name, boolean active) {
        this.name = name;
        this.active = active;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public String getSizeText() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2044, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Only a size that was never set is null, because setSizeText turns null into "0"; in that
        // case a fixed "0.0GB" is returned.
        if (this.sizeText == null) {
            return "0.0GB";
        }
        // Long.parseLong throws NumberFormatException unless the stored text is a plain integer,
        // so "1.5" or a blank string fails here.
        return ParseUtils.formatFileSize(Long.parseLong(sizeText));
    }

    public void setSizeText(String sizeText) {
        if (sizeText == null) {
            this.sizeText = "0";
        } else {
            this.sizeText = sizeText;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
