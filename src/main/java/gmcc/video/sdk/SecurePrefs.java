/*
 * Stores string values in the default SPUtils preferences under the MD5 of their key, with each
 * value passed through AesCipher using securePrefsEncodeKey. getSecureValue also moves a value
 * found under the plain key into that form on first read and deletes the plain entry.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 身份识别等小量安全敏感数据KV存储
 */
public class SecurePrefs {
    static String securePrefsEncodeKey = "REPLACE_WITH_KEY";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getSecureValue(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, (Object) null, changeQuickRedirect, true, 1620, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String value = SPUtils.getInstance().getString(key); // 获取方式从plain SPUtils先切换成加密

        // A non-empty plain value is re-stored hashed and encrypted, then removed with a
        // synchronous commit, so later reads take the hashed path below.
        if (!TextUtils.isEmpty(value)) {
            putSecureValue(key, value);
            SPUtils.getInstance().remove(key, true);
            return value;
        }

        key = Md5Helper.md5(key);
        return AesCipher.decryptWithKey(SPUtils.getInstance().getString(key), securePrefsEncodeKey);
    }

    public static void putSecureValue(String key, String value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, (Object) null, changeQuickRedirect, true, 1621, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            key = Md5Helper.md5(key);
            value = AesCipher.encryptWithKey(value, securePrefsEncodeKey);
            SPUtils.getInstance().put(key, value, true);
        }
    }
}
