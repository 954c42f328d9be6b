/*
 * Static callbacks for login, visitor and logout events that update UserInfo and SessionConfig and
 * post state changes through ServiceEventPoster. On success the user is marked logged in, a true
 * flag is posted, the auth is stored along with either the login result or the app key as token,
 * and a TypedEvent is posted later from a background thread. Visitor failure and cancel post
 * false. A heartbeat records the time and user filters, and logout resets the user to the app-key
 * token with user type "0". Each non-empty method first defers to the Robust PatchProxy.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.g5.retrofit.entity.LoginAuthEntity;
import gmcc.g5.retrofit.entity.LoginOnlineHeartbeatEntity;
import gmcc.g5.retrofit.entity.login.LoginResultEntity;
import gmcc.g5.retrofit.entity.personal.PersonalInfoEntity;

public class LoginFlow {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void onLoginReset() {
    }

    public static void onLoginStart() {
    }

    public static void onLoginEnd() {
    }

    public static void onLogoutPrepare() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserInfo.clearLoginInfo();
        UserInfo.setUserName("");
        UserInfo.setUserType("0");
    }

    public static void onLoginSuccess(LoginAuthEntity loginAuthEntity, LoginResultEntity loginResultEntity) {
        if (PatchProxy.proxy(new Object[]{loginAuthEntity, loginResultEntity}, null, changeQuickRedirect, true, 2053, new Class[]{LoginAuthEntity.class, LoginResultEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        UserInfo.setLoggedIn(true);
        ServiceEventPoster.postFlag(true);
        Logger3.log(new Object[]{"dev ----> 双平台登录成功"});
        // isGuestUser is read before saveLoginAuth runs, so any change that saving makes to it
        // never reaches the event posted below.
        final boolean isGuestUser = SessionConfig.isGuestUser();
        SessionConfig.saveLoginAuth(loginAuthEntity);
        // With no login result, the app key from AuthConstants becomes the user token.
        if (loginResultEntity != null) {
            UserInfo.saveLoginResult(loginResultEntity);
        } else {
            UserInfo.setToken(AuthConstants.getAppKey());
        }

        // The thread waits 200 ms off the caller's thread, so onLoginSuccess returns at once. It
        // then posts a TypedEvent, built from the guest flag alone when a login result exists and
        // from 2 plus the guest flag otherwise. An interruption or any other exception is only
        // printed.
        new Thread() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2058, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    Thread.sleep(200L);
                    if (loginResultEntity != null) {
                        ServiceEventPoster.postStickyEvent(new TypedEvent(isGuestUser));
                    } else {
                        ServiceEventPoster.postStickyEvent(new TypedEvent(2, isGuestUser));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void onVisitorLoginFail() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2054, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserInfo.setLoggedIn(false);
        ServiceEventPoster.postFlag(false);
        Logger3.logError("dev hwVistorLoginFail 华为游客登录失败");
    }

    /**
     * Unlike onVisitorLoginFail, cancel also clears user info and logs nothing.
     */
    public static void onVisitorLoginCancel() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2055, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserInfo.setLoggedIn(false);
        ServiceEventPoster.postFlag(false);
        UserInfo.clearUserInfo();
    }

    public static void onHeartbeatSuccess(LoginOnlineHeartbeatEntity loginOnlineHeartbeatEntity) {
        if (PatchProxy.proxy(new Object[]{loginOnlineHeartbeatEntity}, null, changeQuickRedirect, true, 2056, new Class[]{LoginOnlineHeartbeatEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(new Object[]{"dev onlineHeartbeatSuccess:保存心跳相关参数"});
        // The current wall-clock time is stored first. Each filter is saved only when it is
        // non-empty, so an empty value keeps the previous filter. A null entity throws
        // NullPointerException at the first field read.
        SessionConfig.setStoredLong(System.currentTimeMillis());
        String userFilter = loginOnlineHeartbeatEntity.userFilter;
        String userVODListFilter = loginOnlineHeartbeatEntity.userVODListFilter;
        if (!TextUtils.isEmpty(userFilter)) {
            ServiceLocator.getAppPrefs().setUserFilter(userFilter);
        }
        if (!TextUtils.isEmpty(userVODListFilter)) {
            ServiceLocator.getAppPrefs().setVodListFilter(userVODListFilter);
        }
    }

    // 注销登录，清理本地数据
    public static void onLogout() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger3.log(new Object[]{"onLogout"});
        UserInfo.clearUserInfo();
        // 换为AppKey
        SessionConfig.saveToken(AuthConstants.getAppKey());
        ServiceLocator.getSessionStore().clear();
        PersonalInfoEntity.saveUserInfo(null);
        UserInfo.setToken(AuthConstants.getAppKey());
        UserInfo.setUserType("0");
    }
}
