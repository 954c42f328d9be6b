/*
 * Holds chat display settings: a master switch plus horizontal and vertical flags, each meaning on
 * when it equals 1. getBulletScreenConfig builds an instance from the BULLETSCREEN_SWITCH value in
 * NewConfigSet, and the three boolean methods just compare the stored ints with 1.
 */
package gmcc.g5.retrofit.entity;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.commonmodel.bean.NewConfigSet;

import java.io.Serializable;

public class VideoSetEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int Danmu = 0;//弹幕
    public static final int Pinglun = 1;//评论

    /**
     * 聊天内容阅读设置(弹幕  评论 开关)
     * status   0 关闭   1 开启
     * horizontal
     * vertical
     */

    private int status;
    private int horizontal;
    private int vertical;


    public static VideoSetEntity getBulletScreenConfig() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 3309, new Class[]{}, VideoSetEntity.class);
        if (patchResult.isSupported) {
            return (VideoSetEntity) patchResult.result;
        }
        VideoSetEntity videoSetEntity = new VideoSetEntity();
        String screenStatus = NewConfigSet.getString("BULLETSCREEN_SWITCH");
        //开关默认开
        videoSetEntity.status = TextUtils.isEmpty(screenStatus) ? 1 : (!"0".equals(screenStatus)) ? 1 : 0;

        // Both orientation flags are always 0 here, so both show methods return false for objects
        // built by this method.
        videoSetEntity.horizontal = 0;//弹幕横屏 默认关闭
        videoSetEntity.vertical = 0;//弹幕竖屏 默认关闭
        return videoSetEntity;
    }

    public boolean isStatusEnable() {
        return status == 1;
    }

    public boolean showHorizontalChatRoom() {
        return horizontal == 1;
    }

    public boolean showVerticalChatRoom() {
        return vertical == 1;
    }

}
