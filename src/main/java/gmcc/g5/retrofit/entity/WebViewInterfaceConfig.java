/*
 * Holds four public string fields that callers set directly. Only activitypermission is read here:
 * getFuns splits it on commas, takes the part before the first pipe of each entry and collects
 * those that parse to an integer other than -1. Before its normal body runs, getFuns asks
 * PatchProxy, which can hand back a replacement result instead.
 */
package gmcc.g5.retrofit.entity;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.ParseUtils;

import java.util.ArrayList;

public class WebViewInterfaceConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String activitybusiness;
    public String activityinterlinkage;
    public String activitypermission;
    public String businesscode;

    /**
     * Parses the leading id of each comma-separated "id|..." entry in activitypermission.
     */
    public ArrayList<Integer> getFuns() {
        // When the proxy reports isSupported, its result is returned and none of the parsing below
        // runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3310, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<Integer> retList = new ArrayList<>();
        // A null or empty activitypermission gives an empty list, never null.
        if (TextUtils.isEmpty(activitypermission)) {
            return retList;
        }
        // For "12|a,7|b" the entries are "12|a" and "7|b", and their first pieces are "12" and
        // "7".
        String[] types = activitypermission.split(",");
        for (String item : types) {
            try {
                int e = ParseUtils.parseIntOrDefault(item.split("\\|")[0], -1);
                // A parsed -1 is dropped, so an entry whose id really is -1 can never appear in
                // the result.
                if (e != -1) {
                    retList.add(e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retList;
    }
}
