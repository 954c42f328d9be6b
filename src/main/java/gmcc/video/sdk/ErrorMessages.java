/*
 * Maps error codes from login and server calls to user-facing messages. Each table is a static
 * HashMap built lazily on the first lookup of its kind. Each getter falls back when the code has
 * no entry: login lookups use a fixed generic message, and server lookups use the caller's
 * default. All four methods first ask the patch proxy, and when it reports the call supported they
 * return its result instead of running the body.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录与服务器错误码对应的提示文案
 */
public class ErrorMessages {
    /**
     * Null until the first getLoginErrorMessage call fills it. Lookups match the code string
     * exactly, so the code must be passed as text.
     */
    private static Map<String, String> loginErrorMessages;
    private static Map<String, String> serverErrorMessages;
    public static ChangeQuickRedirect changeQuickRedirect;

    private static void initLoginErrorMessages() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Capacity 10 holds the nine entries without a resize. Two different codes share the
        // device-limit message.
        loginErrorMessages = new HashMap(10);
        loginErrorMessages.put("126005501", "账号绑定的设备数已超过上限，如需解除绑定，请咨询10086");
        loginErrorMessages.put("157022007", "账号绑定的设备数已超过上限，如需解除绑定，请咨询10086");
        loginErrorMessages.put("1002", "登录异常，请联系10086客服（error_1002）");
        loginErrorMessages.put("1003", "登录异常，请联系10086客服（error_1003）");
        loginErrorMessages.put("1004", "登录异常，请联系10086客服（error_1004）");
        loginErrorMessages.put("1005", "登录异常，请联系10086客服（error_1005）");
        loginErrorMessages.put("1006", "登录异常，请联系10086客服（error_1006）");
        loginErrorMessages.put("1007", "登录异常，请联系10086客服（error_1007）");
        loginErrorMessages.put("1008", "登录异常，请联系10086客服（error_1008）");
    }

    private static void initServerErrorMessages() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        serverErrorMessages = new HashMap(10);
        serverErrorMessages.put("998", "服务器异常，请稍后重试（error_998）");
        serverErrorMessages.put("999", "服务器异常，请稍后重试（error_999）");
        serverErrorMessages.put("101", "登录异常，请联系10086客服（error_101）");
        serverErrorMessages.put("102", "登录异常，请联系10086客服（error_102）");
    }

    public static String getLoginErrorMessage(String code) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{code}, null, changeQuickRedirect, true, 2063, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (loginErrorMessages == null) {
            initLoginErrorMessages();
        }
        String message = loginErrorMessages.get(code);
        // TextUtils.isEmpty treats a missing key and an empty stored value the same way. An
        // unknown code such as "1009" therefore gets the generic login message with no error
        // suffix.
        return TextUtils.isEmpty(message) ? "登录异常，请联系10086客服" : message;
    }

    public static String getServerErrorMessage(String code, String defaultMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{code, defaultMessage}, null, changeQuickRedirect, true, 2064, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (serverErrorMessages == null) {
            initServerErrorMessages();
        }
        String message = serverErrorMessages.get(code);
        // The fallback here is the caller's defaultMessage, returned as given. For example, code
        // "998" yields its mapped text, while "500" yields defaultMessage.
        return TextUtils.isEmpty(message) ? defaultMessage : message;
    }
}
