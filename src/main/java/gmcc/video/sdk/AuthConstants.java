/*
 * Returns the app key and app secret, each decrypted on every call by AesCipher.decryptAp from a
 * fixed ciphertext. Before that, each getter asks the Robust PatchProxy, and a patch that reports
 * isSupported supplies the string instead. LoginFlow uses the app key as its fallback token.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AuthConstants {

    // 认证
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getAppKey() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2059, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return AesCipher.decryptAp("44A85A85ECFC2C351D1BBA6139627450");
    }

    public static String getAppSecret() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2060, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return AesCipher.decryptAp("9EC348591BC9456A852E1DBCA38DFBF8");
    }
}
