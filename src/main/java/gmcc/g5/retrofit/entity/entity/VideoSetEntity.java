/*
 * Builds bullet-screen settings from the BULLETSCREEN_SWITCH config value and exposes them as
 * boolean checks. getBulletScreenConfig sets status from the config and forces both chat-room
 * flags to 0, so showHorizontalChatRoom and showVerticalChatRoom return false on any entity it
 * builds.
 */
package gmcc.g5.retrofit.entity.entity;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.commonmodel.bean.NewConfigSet;

import java.io.Serializable;

public class VideoSetEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int status;     // 0否 1是

    private int horizontal; //0关闭 1打开
    private int vertical;   //0关闭 1打开

    public static final int Danmu = 0;
    public static final int Pinglun = 1;

    public static VideoSetEntity getBulletScreenConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3487, new Class[0], VideoSetEntity.class);
        if (proxyResult.isSupported) {
            return (VideoSetEntity) proxyResult.result;
        }
        VideoSetEntity entity = new VideoSetEntity();

        String bulletScreenConfig = NewConfigSet.getString("BULLETSCREEN_SWITCH");
        // A null or empty value enables status; only exactly "0" disables it, so "1", "2" or "off"
        // all give 1.
        if (!TextUtils.isEmpty(bulletScreenConfig)) {
            entity.status = "0".equals(bulletScreenConfig) ? 0 : 1;
        } else {
            entity.status = 1;
        }
        entity.horizontal = 0;
        entity.vertical = 0;
        return entity;
    }

    public boolean showHorizontalChatRoom() {
        return horizontal == 1;
    }

    public boolean showVerticalChatRoom() {
        return vertical == 1;
    }

    public boolean isStatusEnable() {
        return status == 1;
    }
}
