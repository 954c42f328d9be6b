/*
 * Turns a deep-link URI into a navigation request. It reads a fixed set of query parameters,
 * converts the numeric ones and the type code, packs them into a UnifyConverEntity and hands that
 * to ElementManager.jumpByEntityWithFlag with the flag set to true. The one-argument handleUri
 * delegates with a null channel id. Each method defers to a Robust hot patch when one supports the
 * call.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.home.phm.bean.UnifyConverEntity;
import gmcc.home.phm.manager.VodType;
import gmcc.g5.sdk.ElementManager;

public class DeepLinkHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The context passed to every jump for the handler's whole lifetime.
     */
    private Context context;

    public DeepLinkHandler(Context context) {
        this.context = context;
    }

    public void handleUri(String uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 6097, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        handleUri(uri, null);
    }

    public void handleUri(String uri, String channelId) {
        if (PatchProxy.proxy(new Object[]{uri, channelId}, this, changeQuickRedirect, false, 6098, new Class[]{String.class, String.class}, Void.TYPE).isSupported)
            return;
        // Null or empty input does nothing: no jump and no error.
        if (TextUtils.isEmpty(uri)) return;
        // Uri.getQueryParameter throws UnsupportedOperationException on opaque (non-hierarchical)
        // URIs; parameter names are case-sensitive, and a missing parameter yields null.
        Uri u = Uri.parse(uri);
        String type = u.getQueryParameter("type");
        String contentID = u.getQueryParameter("contentID");
        String sitcomNO = u.getQueryParameter("sitcomNO");
        String mediaID = u.getQueryParameter("mediaID");
        String name = u.getQueryParameter("name");
        String gameID = u.getQueryParameter("gameID");
        String htmlUrl = u.getQueryParameter("htmlUrl");
        String actionUrl = u.getQueryParameter("actionUrl");
        String channelID = u.getQueryParameter("channelID");
        String liveUrl = u.getQueryParameter("liveUrl");
        String liveID = u.getQueryParameter("liveID");
        String isOrderVideo = u.getQueryParameter("isOrderVideo");
        String showOrderNav = u.getQueryParameter("showOrderNav");
        // non-numeric values fall back to "0"
        int sitcomNO_int = ParseUtils.parseInt(DeviceInfo.isNumeric(sitcomNO) ? sitcomNO : "0");
        // e.g. isOrderVideo=1 gives 1 and isOrderVideo=yes gives 0.
        int isOrderVideo_int = ParseUtils.parseInt(DeviceInfo.isNumeric(isOrderVideo) ? isOrderVideo : "0");
        UnifyConverEntity entity = new UnifyConverEntity(contentID, parseVodType(type), "", false, name, "",
                sitcomNO_int, gameID, htmlUrl, actionUrl, channelID, mediaID, liveUrl, liveID, isOrderVideo_int, showOrderNav);
        // The query's channelID travels inside the entity, while the channelId argument is passed
        // separately to the jump.
        ElementManager.getInstance().jumpByEntityWithFlag(context, entity, true, channelId, null);
    }

    private static VodType parseVodType(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 6099, new Class[]{String.class}, VodType.class);
        if (result.isSupported) {
            return (VodType) result.result;
        }
        // This check must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(type))
            return VodType.TYPE_UNKNOWN;
        switch (type) {
            case "1001":
                return VodType.TYPE_2D;
            case "1002":
                return VodType.TYPE_TELEPLAY;
            case "1003":
                return VodType.TYPE_VR;
            case "1004":
                return VodType.TYPE_LIVE_BROADCAST;
            case "1005":
                return VodType.TYPE_VR_LIVE_BROADCAST;
            case "1006":
                return VodType.TYPE_MULTI;
            case "1007":
                return VodType.TYPE_CLOUD_GAME;
            case "1008":
                return VodType.TYPE_H5;
            case "1009":
                return VodType.TYPE_APP;
            case "1010":
                return VodType.TYPE_2D_LIVE;
            case "1011":
                return VodType.TYPE_VR_LIVE;
            case "1012":
                return VodType.TYPE_NOTHING;
            case "1013":
                return VodType.TYPE_ONE_LEVEL;
            case "1014":
                return VodType.TYPE_SECOND_LEVEL;
            case "1015":
                return VodType.TYPE_TX_LIVE;
            case "10018":
                return VodType.TYPE_TX_FREE;
            // Any code not listed, such as one with a leading zero or a space, maps to
            // TYPE_UNKNOWN.
            default:
                return VodType.TYPE_UNKNOWN;
        }
    }
}
