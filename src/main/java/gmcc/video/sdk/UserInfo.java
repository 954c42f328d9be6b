/*
 * Holds the logged-in user's identity and membership state as static values. Account, user id,
 * token and user account are cached in static fields that the getters fill lazily from
 * SecurePrefs, and the setters write to both. The flag, the signed-user marker and the VIP level
 * live only in SPUtils prefs, while signedUser, flagSet and loggedIn live only in memory.
 * saveLoginInfo copies a login response into these stores, and the clear methods null the cache
 * and remove the pref entries. Membership checks read the stored VIP level and count a guest
 * session as no member; the many one-line methods are aliases onto these.
 */
package gmcc.video.sdk;

import com.blankj.utilcode.util.SPUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import android.text.TextUtils;

import com.evledex.commonmodel.bean.NewConfigSet;

import gmcc.g5.retrofit.entity.login.LoginResultEntity;

public class UserInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cached copies of secure-pref values. Null means the value has not been read yet, and each of
     * the four getters loads from SecurePrefs in that case.
     */
    private static String hwLoginAccount;
    private static String userId;
    private static String authToken;
    /**
     * Kept in memory only; isLoginFailedByNetError reads it inverted.
     */
    private static boolean flagSet;
    private static String userAccount;

    public static boolean isUnsupported() {
        return false;
    }

    public static void saveLoginInfo(LoginResultEntity resultEntity) {
        if (PatchProxy.proxy(new Object[]{resultEntity}, null, changeQuickRedirect, true, 3819,
                new Class[]{LoginResultEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no retObj nothing is written, so earlier login values stay in place.
        if (resultEntity.getRetObj() != null) {
            Logger3.log(4, "[RichLoginInfoUtil] saveHwLoginAccount: " +
                    resultEntity.getRetObj().getHwAccount());
            UserInfo.setHwLoginAccount(resultEntity.getRetObj().getHwAccount());
            // The password goes only to SecurePrefs; no field caches it.
            SecurePrefs.putSecureValue("HW_LOGIN_PASSWORD", resultEntity.getRetObj().getPassword());
            UserInfo.setUserId(resultEntity.getRetObj().getUserid());
            UserInfo.setAuthToken(resultEntity.getRetObj().getAuth_token());
            // The trailing true makes SPUtils commit synchronously instead of applying the write
            // in the background.
            SPUtils.getInstance().put("USER_IS_SIGNED_USER", resultEntity.getRetObj().getIssigneduser(), true);
            // A null flag is skipped, so the previous RICH_USER_FLAG stays and isRichUser keeps
            // its old answer.
            if (resultEntity.getRetObj().getFlag() != null) {
                SPUtils.getInstance().put("RICH_USER_FLAG", resultEntity.getRetObj().getFlag(), true);
            }
        }
    }

    /**
     * Kept in memory only and independent of the USER_IS_SIGNED_USER pref that saveLoginInfo
     * writes; nothing here copies one into the other.
     */
    private static boolean signedUser;

    public static boolean isSignedUser() {
        return signedUser;
    }

    public static void setSignedUser(boolean isSigned) {
        signedUser = isSigned;
    }

    public static String getRichUserFlag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3821,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns "0" when no flag was ever saved.
        return SPUtils.getInstance().getString("RICH_USER_FLAG", "0");
    }

    public static boolean isRichUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3822,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The user counts as rich only for the exact flag "1"; the default "0" and any other value
        // give false.
        return "1".equals(getRichUserFlag());
    }

    public static void setRichUserFlag(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 3823,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike saveLoginInfo, this write omits the commit flag, so SPUtils applies it
        // asynchronously.
        SPUtils.getInstance().put("RICH_USER_FLAG", str);
    }

    public static String getRichUserPhone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3824,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return SecurePrefs.getSecureValue("RICH_USER_PHONE");
    }

    public static void clearRichLoginInfo() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3827,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger3.log("[RichLoginInfoUtil] clearRichHwLoginInfo: ");
        // clearRichUserInfo runs first and also nulls the cached hwLoginAccount. clearHwLoginPrefs
        // then removes the HW_LOGIN_ACCOUNT and HW_LOGIN_PASSWORD pref keys.
        UserInfo.clearRichUserInfo();
        UserInfo.clearHwLoginPrefs();
    }

    public static void clearHwLoginPrefs() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3828,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SPUtils.getInstance().remove(Signature.toPrefKey("HW_LOGIN_ACCOUNT"));
        SPUtils.getInstance().remove(Signature.toPrefKey("HW_LOGIN_PASSWORD"));
    }

    public static void clearRichUserInfo() {
        if ((PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3829, new Class[0],
                Void.TYPE).isSupported)) {
            return;
        }
        // Nulling the cache makes the next getter read SecurePrefs again instead of returning the
        // old value. signedUser, flagSet and loggedIn are left as they are.
        UserInfo.hwLoginAccount = null;
        UserInfo.userAccount = null;
        UserInfo.userId = null;
        UserInfo.authToken = null;
        // Keys named like SecurePrefs entries pass through Signature.toPrefKey, while
        // USER_IS_SIGNED_USER and rich_user_vip are removed under the raw names used with SPUtils.
        SPUtils.getInstance().remove(Signature.toPrefKey("RICH_USER_ID"));
        SPUtils.getInstance().remove(Signature.toPrefKey("RICH_AUTH_TOKEN"));
        SPUtils.getInstance().remove("USER_IS_SIGNED_USER");
        SPUtils.getInstance().remove(Signature.toPrefKey("RICH_USER_PHONE"));
        SPUtils.getInstance().remove(Signature.toPrefKey("RICH_USER_ACCOUNT"));
        SPUtils.getInstance().remove("rich_user_vip");
    }

    public static synchronized void setHwLoginAccount(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 3831,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The memory copy is set before the secure write, so getHwLoginAccount returns the new
        // value at once.
        hwLoginAccount = str;
        Logger3.log(4, "[RichLoginInfoUtil] saveHwLoginAccount: " + str);
        SecurePrefs.putSecureValue("HW_LOGIN_ACCOUNT", str);
    }

    public static synchronized String getHwLoginAccount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3832,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Loads the value from SecurePrefs only while the cache is null; the value is logged on
        // every call.
        if (hwLoginAccount == null) {
            hwLoginAccount = SecurePrefs.getSecureValue("HW_LOGIN_ACCOUNT");
        }
        Logger3.log(4, "[RichLoginInfoUtil] getHwLoginAccont: " + hwLoginAccount);
        return hwLoginAccount;
    }

    public static void setUserId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 3834,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same memory-then-secure-pref pattern as setHwLoginAccount, but without logging.
        userId = str;
        SecurePrefs.putSecureValue("RICH_USER_ID", str);
    }

    public static synchronized String getUserId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3835,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (userId == null) {
            userId = SecurePrefs.getSecureValue("RICH_USER_ID");
        }
        return userId;
    }

    public static synchronized void setAuthToken(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 3836,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        authToken = str;
        SecurePrefs.putSecureValue("RICH_AUTH_TOKEN", str);
    }

    public static synchronized String getAuthToken() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3837,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (authToken == null) {
            authToken = SecurePrefs.getSecureValue("RICH_AUTH_TOKEN");
        }
        return authToken;
    }

    public static synchronized String getUserAccount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3838,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same lazy pattern; setUserAccount writes the cache and RICH_USER_ACCOUNT together.
        if (userAccount == null) {
            userAccount = SecurePrefs.getSecureValue("RICH_USER_ACCOUNT");
        }
        return userAccount;
    }

    public static synchronized void setUserAccount(String str) {
        if ((PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 3839,
                new Class[]{String.class}, Void.TYPE).isSupported)) {
            return;
        }
        userAccount = str;
        SecurePrefs.putSecureValue("RICH_USER_ACCOUNT", str);
    }

    public static int getRichUserVip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3843,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns -1 when no level was saved, which matches none of levels 1 to 3.
        return SPUtils.getInstance().getInt("rich_user_vip", -1);
    }

    public static boolean isVipUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3844,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True for a stored level of 1, 2 or 3 outside a guest session; for example, level 2
        // passes the first check, isLevelTwoMember.
        return isLevelTwoMember() || isLevelOneMember() || isLevelThreeMember();
    }

    public static boolean isLevelTwoMember() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3845,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Guest sessions never count as members, even with a stored level; a guest with level 2
        // gives false.
        if (SessionConfig.isGuestUser()) {
            return false;
        }
        return getRichUserVip() == 2;
    }

    public static boolean isLevelThreeMember() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3846,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (SessionConfig.isGuestUser()) {
            return false;
        }
        return getRichUserVip() == 3;
    }

    public static boolean isLevelOneMember() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3847,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (SessionConfig.isGuestUser()) {
            return false;
        }
        return getRichUserVip() == 1;
    }

    public static String getRichUserVipName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3848,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Level 1 maps to "尊享会员"; every other value, including -1, maps to "成长手册".
        return getVipName(getRichUserVip());
    }

    public static boolean isFlagSet() {
        return flagSet;
    }

    public static void setFlagSet(boolean bool) {
        flagSet = bool;
    }

    public static String getVipName(int level) {
        if (level == 1) {
            return "尊享会员";
        }
        return "成长手册";
    }

    /**
     * 双平台登录是否成功，只在内存中
     */
    private static volatile boolean loggedIn;

    public static void setLoggedIn(boolean isLoggedIn) {
        // volatile, so a value set on one thread is seen by readers on other threads without
        // locking.
        loggedIn = isLoggedIn;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * 上一轮登录在有网络时结束后 flagSet 为 true；否则视为因网络失败，需要重新登录
     */
    public static boolean isLoginFailedByNetError() {
        return !isFlagSet();
    }

    public static void saveLoginResult(LoginResultEntity resultEntity) {
        saveLoginInfo(resultEntity);
    }

    public static void clearUserInfo() {
        // clearUserInfo clears the rich info and the HW login pref keys, while clearLoginInfo
        // below clears only the rich info and leaves the HW login pref keys.
        clearRichLoginInfo();
    }

    public static void clearLoginInfo() {
        clearRichUserInfo();
    }

    public static void setToken(String token) {
        // The token goes to the user store, not to authToken or RICH_AUTH_TOKEN, so
        // getAccessTokenId does not return it.
        ServiceLocator.getUserStore().setToken(token);
    }

    public static void setUserType(String userType) {
        // Plain pref writes, with no getter in this class.
        SPUtils.getInstance().put("RICH_USER_TYPE", userType);
    }

    public static void setUserName(String userName) {
        SPUtils.getInstance().put("RICH_USER_NAME", userName);
    }

    public static void saveMobile(String mobile) {
        // Stored in SecurePrefs under the key that getRichUserPhone reads, with no memory cache.
        SecurePrefs.putSecureValue("RICH_USER_PHONE", mobile);
    }

    public static String getPhoneNum() {
        return getRichUserPhone();
    }

    public static String getPhoneNumber() {
        return getRichUserPhone();
    }

    public static String getAccessTokenId() {
        // The access token id is the auth token saved by setAuthToken or saveLoginInfo.
        return getAuthToken();
    }

    public static String getUserFlag() {
        return getRichUserFlag();
    }

    /**
     * 华为侧以登录账号作为订户 ID
     */
    public static String getSubscriberId() {
        return getHwLoginAccount();
    }

    public static String getSubscriptionName() {
        return getRichUserVipName();
    }

    public static String getImei() {
        return DeviceImei.getImei();
    }

    public static boolean isVip() {
        return isVipUser();
    }

    /**
     * 未配置华为推荐场景时不展示推荐
     */
    public static boolean isRecommendDisabled() {
        NewConfigSet config = NewConfigSet.getInstance();
        // Recommendations are disabled when no config instance exists or its scene-id entry is
        // empty.
        return config == null || TextUtils.isEmpty(NewConfigSet.getEntityValue(config.huaweiRecommendSceneIds));
    }
}
