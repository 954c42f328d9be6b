/*
 * Groups the session fields that VSP authentication writes and logout wipes, but keeps none of
 * them itself. Every call reads or writes AppPrefs, and clear also empties the cookie set in
 * AppPrefs2. The expected order is prepare before authenticating, then the setters as the response
 * arrives, then clear on logout.
 */
package gmcc.video.sdk;

/**
 * VSP 会话信息（JSESSIONID、CSESSIONID、CSRF token、设备、profile），存于 AppPrefs
 */
public class AppCacheManager {

    private static volatile AppCacheManager instance;

    /**
     * Double-checked lazy creation, where volatile makes the finished instance visible to other
     * threads.
     */
    public static AppCacheManager getInstance() {
        if (instance == null) {
            synchronized (AppCacheManager.class) {
                if (instance == null) {
                    instance = new AppCacheManager();
                }
            }
        }
        return instance;
    }

    private AppPrefs prefs() {
        return AppPrefs.getInstance();
    }

    /**
     * 认证前丢弃上一会话的 id 和 token，本次认证的响应重新写入
     */
    public void prepare() {
        prefs().setJSessionId("");
        prefs().setCSessionId("");
        prefs().setCsrfToken("");
    }

    /**
     * 退出登录时清除全部会话信息及 cookie
     */
    public void clear() {
        // Reuses prepare for the three session values, then wipes the device and profile ids that
        // prepare keeps.
        prepare();
        prefs().setDeviceId("");
        prefs().setProfileId("");
        // Cookies are replaced with an empty set rather than removed, so AppPrefs2.getCookies then
        // returns an empty set, not null.
        AppPrefs2.getInstance().setCookies(new java.util.HashSet<String>());
    }

    public String getSessionId() {
        return prefs().getJSessionId();
    }

    public void setJSessionId(String sessionId) {
        prefs().setJSessionId(sessionId);
    }

    public void setCSessionId(String sessionId) {
        prefs().setCSessionId(sessionId);
    }

    public void setCsrfToken(String csrfToken) {
        prefs().setCsrfToken(csrfToken);
    }

    public void setDeviceId(String deviceId) {
        prefs().setDeviceId(deviceId);
    }

    public void setProfileId(String profileId) {
        prefs().setProfileId(profileId);
    }
}
