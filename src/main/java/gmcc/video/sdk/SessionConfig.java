/*
 * Static facade over the session, user and preference stores reached through ServiceLocator. After
 * login, saveLoginAuth copies the login response's values into those stores. Other methods read
 * back the session id, check for a guest user, and keep a single stored long. CP id lists come
 * from the NewConfigSet singleton, falling back to fixed default strings when the config is absent
 * or empty. Every method first offers the call to the Robust patch hook.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.commonmodel.bean.NewConfigSet;
import com.evledex.commonmodel.bean.SimpleConfigEntity;

import gmcc.g5.retrofit.entity.LoginAuthEntity;

public class SessionConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void saveLoginAuth(LoginAuthEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 3800, new Class[]{LoginAuthEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null entity is a no-op; nothing already stored is changed.
        if (entity == null) {
            return;
        }
        // authToken is saved whenever it is non-null, even when empty. The fields below are saved
        // only when non-empty, so a blank value keeps the one stored earlier.
        if (entity.authToken != null) {
            ServiceLocator.getUserStore().setAuthToken(entity.authToken);
        }
        if (!TextUtils.isEmpty(entity.jSessionID)) {
            ServiceLocator.getSessionStore().setJSessionId(entity.jSessionID);
        }
        if (!TextUtils.isEmpty(entity.userToken)) {
            ServiceLocator.getUserStore().setUserToken(entity.userToken);
        }
        if (!TextUtils.isEmpty(entity.cSessionId)) {
            ServiceLocator.getSessionStore().setCSessionId(entity.cSessionId);
        }
        if (!TextUtils.isEmpty(entity.csrftoken)) {

            ServiceLocator.getSessionStore().setCsrfToken(entity.csrftoken);
        }
        if (!TextUtils.isEmpty(entity.deviceID)) {
            ServiceLocator.getSessionStore().setDeviceId(entity.deviceID);
        }
        if (!TextUtils.isEmpty(entity.profileID)) {
            ServiceLocator.getSessionStore().setProfileId(entity.profileID);
        }
        if (!TextUtils.isEmpty(entity.userGroup)) {
            // userGroup and templateName go to app preferences rather than to the session or user
            // store.
            ServiceLocator.getAppPrefs().setUserGroup(entity.userGroup);
        }
        if (!TextUtils.isEmpty(entity.templateName)) {
            ServiceLocator.getAppPrefs().setTemplateName(entity.templateName);
        }
    }

    public static String getSessionId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3802, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ServiceLocator.getSessionStore().getSessionId();
    }

    public static String getCpidList(String localPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localPosition}, null, changeQuickRedirect, true, 3803, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String cpIdList = "";

        NewConfigSet config = NewConfigSet.getInstance();
        if (config == null) {
            // With no config at all, the fixed default for this position is returned.
            return getDefaultCpidFor(localPosition);
        }

        SimpleConfigEntity configEntity = null;
        // With a config present, localPosition must be non-null, since a switch on a null String
        // throws NullPointerException. An unknown position leaves configEntity null.
        switch (localPosition) {
            case "SMART_searchCPID_1":
                configEntity = config.searchCpId;
                break;
            case "seachIDforYK":
                configEntity = config.searchIdForYk;
                break;
            case "CPID_FOR_TV":
                configEntity = config.cpIdForTv;
                break;
        }
        cpIdList = NewConfigSet.getEntityValue(configEntity);

        // An empty configured value falls back to the same per-position default as a missing
        // config.
        if (TextUtils.isEmpty(cpIdList)) {
            cpIdList = getDefaultCpidFor(localPosition);
        }
        return cpIdList;
    }

    /**
     * 获取统一的cpid
     */
    public static String getDefaultCpid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3804, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String cpIdList = "";

        NewConfigSet config = NewConfigSet.getInstance();
        // Unlike getCpidList, a missing config or value yields "" here rather than a fixed default
        // list.
        if (config == null || config.cpIdForTv == null) {
            return "";
        }

        cpIdList = NewConfigSet.getEntityValue(config.cpIdForTv);

        if (TextUtils.isEmpty(cpIdList)) {
            return "";
        }
        return cpIdList;
    }

    private static String getDefaultCpidFor(String localPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localPosition}, null, changeQuickRedirect, true, 3806, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // "seachIDforYK" has its own single default; every other position, including unknown ones,
        // gets the shared list.
        if ("seachIDforYK".equals(localPosition)) {
            return "111115";
        } else {
            return "111111,333333,shouji111,11111113,11111114,11111115,11111116,11111117,11111118,11111119";
        }
    }

    public static void saveToken(String token) {
        if (PatchProxy.proxy(new Object[]{token}, null, changeQuickRedirect, true, 3808, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ServiceLocator.getUserStore().setToken(token);
    }

    public static boolean isGuestUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3809, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A user counts as a guest when the id is empty or null, or equals the literal "guestusr".
        return TextUtils.isEmpty(UserInfo.getUserId()) || "guestusr".equals(UserInfo.getUserId());
    }

    /**
     * 存储一个 long 类型的值.
     */
    public static void setStoredLong(long value) {
        // The long is boxed only to pass through the patch hook's Object array.
        if (PatchProxy.proxy(new Object[]{new Long(value)}, null, changeQuickRedirect, true, 3810, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ServiceLocator.getUserStore().setStoredLong(value);
    }

    /**
     * 获取存储的 long 类型的值.
     */
    public static long getStoredLong() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3811, new Class[0], Long.TYPE);
        if (result.isSupported) {
            // A patched result comes back boxed and is unboxed here.
            return (Long) result.result;
        }
        return ServiceLocator.getUserStore().getStoredLong();
    }

    public static void resetConfig() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ServiceLocator.getUserStore();
        // Resetting clears the last heartbeat time kept by AppPrefs2.
        AppPrefs2.clearLastHeartbeatTime();
    }
}
