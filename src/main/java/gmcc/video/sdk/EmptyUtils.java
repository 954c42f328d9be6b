/*
 * Static null-and-empty checks for strings and lists. Each method except isNull first offers the
 * call to the Robust PatchProxy, so a loaded patch can supply the result in place of the built-in
 * check.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class EmptyUtils {
    /**
     * Redirect passed to every PatchProxy.proxy call below; the plain method body runs only when
     * the proxy result reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public EmptyUtils() {
    }

    public static String getNonEmptyString(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, null, changeQuickRedirect, true, 4862, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Both null and the empty string give back the empty literal, and any other value is
            // returned unchanged, so callers never receive null.
            return TextUtils.isEmpty(string) ? "" : string;
        }
    }

    public static boolean isListEmpty(List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 4863, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // A null list counts as empty, so callers need no separate null check before reading
            // the size.
            return list == null || list.size() == 0;
        }
    }

    public static boolean isStringEmpty(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, null, changeQuickRedirect, true, 4864, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return TextUtils.isEmpty(string);
        }
    }

    /**
     * Unlike its siblings, this check has no proxy hook, so a patch cannot redirect it.
     */
    public static boolean isNull(Object object) {
        return object == null;
    }
}
