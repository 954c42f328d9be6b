/*
 * Opens SDK screens from outside. A share payload (Base64 JSON, possibly URL-encoded) is decoded
 * into a G5ShareVideo and opened in the video player. History, collection and VIP subscription
 * start their activities directly, and the remaining entries only show a toast.
 */
package gmcc.g5.sdk.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import gmcc.g5.sdk.entity.G5ShareVideo;
import gmcc.video.sdk.ToastUtils2;
import gmcc.g5.ui.OrderAndCollectListActivity;
import gmcc.g5.ui.PlayHistoryActivity;
import gmcc.g5.ui.VideoPlayerActivity2;
import gmcc.g5.ui.VipsActivity2;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class G5SchemeHelper {
    /***
     * 解析分享参数（Base64编码的JSON），进入对应的视频播放页
     */
    public static void launchVideoPlayerForShare(Context context, String scheme) {
        // A null scheme is ignored silently; a malformed Base64 or JSON string is ignored as
        // well.
        if (scheme == null) return;
        String videoParamsStr;
        // A payload containing % is URL-decoded first with the platform default charset; any other
        // string is passed on as Base64 unchanged.
        if (scheme.contains("%"))
            videoParamsStr = URLDecoder.decode(scheme);
        else
            videoParamsStr = scheme;
        G5ShareVideo video;
        try {
            byte[] bytes = videoParamsStr.getBytes(StandardCharsets.UTF_8);
            // NO_WRAP decoding is used, and invalid Base64 throws IllegalArgumentException, which
            // the catch below handles.
            byte[] base64Result = android.util.Base64.decode(bytes, android.util.Base64.NO_WRAP);

            videoParamsStr = new String(base64Result);

            // Gson returns null for an empty JSON string, which the null check after the try
            // handles.
            video = new Gson().fromJson(videoParamsStr, G5ShareVideo.class);
        } catch (IllegalArgumentException | JsonParseException e) {
            return;
        }
        if (video == null) return;

        // When parentId is set, the player opens the parent item; otherwise it opens the video's
        // own id. Both calls pass the same fixed source label.
        if (video.parentId == null)
            VideoPlayerActivity2.launchVod(context, video.id, "粤宝贝外部H5", null);
        else
            VideoPlayerActivity2.launchVod(context, video.parentId, "粤宝贝外部H5", null);

    }

    /***
     * 播放历史界面
     */
    public static void launchPlayHistoryActivity(Context context) {
        PlayHistoryActivity.start(context);
    }

    /**
     * 订购与收藏列表界面
     */
    public static void launchCollectActivity(Context context) {
        OrderAndCollectListActivity.start(context);
    }

    /**
     * This is an instance method, unlike the other entries, so it needs a G5SchemeHelper object to
     * call.
     */
    public void launchSearchPage() {
        ToastUtils2.INSTANCE.showToastSafely("开发中，敬请期待");
    }

    public static void launchScheme(String scheme) {
        ToastUtils2.INSTANCE.showToastSafely("开发中，敬请期待");
    }

    public static void launchSubscribeVip(Context context) {
        VipsActivity2.start(context, null);
    }

    public static void launchUnsubscribeVip() {
        ToastUtils2.INSTANCE.showToastSafely("开发中，敬请期待");
    }

}
