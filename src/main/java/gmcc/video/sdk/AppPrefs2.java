/*
 * Wraps the default SPUtils store for login state: tokens, VSP addresses, cookies and the last
 * heartbeat time, each under its own string key. Getters return a fixed default when nothing was
 * stored. Every value is read from SPUtils on each call, so there is no in-memory copy to keep in
 * sync. The device id is not stored here; it is read from AppPrefs.
 */
package gmcc.video.sdk;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 用户令牌、VSP 地址和会话 cookie 等登录态存储（SPUtils）
 */
public class AppPrefs2 {

    /**
     * 尚未调度到 VSP 地址时使用代码中给出的远端地址
     */
    private static final String DEFAULT_VSP_URL = "https://vod.service.example:33207";
    private static final String KEY_LAST_HEARTBEAT_TIME = "LAST_HEARTBEAT_TIME";

    private static volatile AppPrefs2 instance;

    /**
     * Double-checked lazy creation; the instance holds no fields, so all instances would behave
     * the same.
     */
    public static AppPrefs2 getInstance() {
        if (instance == null) {
            synchronized (AppPrefs2.class) {
                if (instance == null) {
                    instance = new AppPrefs2();
                }
            }
        }
        return instance;
    }

    public Set<String> getCookies() {
        // Null when cookies were never stored, but an empty set after AppCacheManager.clear, so
        // callers must handle both.
        return SPUtils.getInstance().getStringSet("VSP_COOKIES", null);
    }

    public void setCookies(HashSet<String> cookies) {
        SPUtils.getInstance().put("VSP_COOKIES", cookies);
    }

    public String getUserToken() {
        return SPUtils.getInstance().getString("USER_TOKEN", "");
    }

    public void setUserToken(String userToken) {
        SPUtils.getInstance().put("USER_TOKEN", userToken);
    }

    public void setAuthToken(String authToken) {
        SPUtils.getInstance().put("HW_AUTH_TOKEN", authToken);
    }

    public String getToken() {
        return SPUtils.getInstance().getString("TOKEN", "");
    }

    public void setToken(String token) {
        SPUtils.getInstance().put("TOKEN", token);
    }

    public String getDeviceId() {
        return AppPrefs.getInstance().getDeviceId();
    }

    public String getVspUrl() {
        // Both VSP getters fall back to the same default, so an unset HTTPS address equals an
        // unset plain one.
        return SPUtils.getInstance().getString("VSP_URL", DEFAULT_VSP_URL);
    }

    public void setVspUrl(String url) {
        SPUtils.getInstance().put("VSP_URL", url);
    }

    public String getVspHttpsUrl() {
        return SPUtils.getInstance().getString("VSP_HTTPS_URL", DEFAULT_VSP_URL);
    }

    public void setVspHttpsUrl(String url) {
        SPUtils.getInstance().put("VSP_HTTPS_URL", url);
    }

    /**
     * 上次心跳时间（毫秒）
     */
    public long getStoredLong() {
        // Returns 0 both when nothing was ever stored and after clearLastHeartbeatTime.
        return SPUtils.getInstance().getLong(KEY_LAST_HEARTBEAT_TIME, 0L);
    }

    public void setStoredLong(long value) {
        SPUtils.getInstance().put(KEY_LAST_HEARTBEAT_TIME, value);
    }

    /**
     * Static, unlike the other accessors, so it can be called without going through the singleton.
     */
    public static void clearLastHeartbeatTime() {
        SPUtils.getInstance().remove(KEY_LAST_HEARTBEAT_TIME);
    }
}
