/*
 * Holds one configuration entry made of four string fields, and turns its permission string into a
 * list of integer ids. getFuns first asks the PatchProxy hook with its own id, and returns the
 * hook's result when the hook reports it as supported. Otherwise it parses activitypermission as
 * comma-separated entries and takes the text before the first '|' of each entry as the id.
 */
package gmcc.g5.retrofit.entity.entity;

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
     * Example: "12|1,7|0" yields [12, 7]. A null or empty permission string yields an empty list.
     * Any entry whose id part falls back to the default -1 is skipped. The flag after '|' is never
     * read.
     */
    public ArrayList<Integer> getFuns() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3488, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        } else {
            ArrayList<Integer> funIds = new ArrayList<>();
            // 格式：权限id（int）|是否可用（int），逗号分割
            if (TextUtils.isEmpty(activitypermission)) return funIds;

            String[] split = activitypermission.split(",");
            for (String s : split) {
                // Splitting a piece that holds no '|' still gives a one-element array, so s2[0]
                // always exists.
                String[] s2 = s.split("\\|");
                // The try keeps one bad entry from stopping the loop: the exception is printed and
                // the next entry is parsed.
                try {
                    int id = ParseUtils.parseIntOrDefault(s2[0], -1);
                    if (id != -1) {
                        funIds.add(id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return funIds;
        }
    }
}
