/*
 * Holds process-wide SDK settings in static fields, read and written through static synchronized
 * accessors that share the class lock.
 */
package gmcc.video.sdk;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

/**
 * SDK 全局配置
 */
public class SdkSettings {
    private static String sessionToken;
    private static String cachedToken;
    public static final MediaType MARKDOWN_TYPE = MediaType.parse("text/x-markdown; charset=utf-8");

    /**
     * These defaults apply until changed: enabled, 20 retries, a 15-second timeout, debug off and
     * seek unlocked.
     */
    private static boolean enabled = true;
    private static int maxRetries = 20;
    private static long timeoutSeconds = 15;
    private static boolean debugMode = false;
    private static boolean seekLocked = false;
    private static List<String> hostList = new ArrayList();

    static synchronized boolean isEnabled() {
        return enabled;
    }

    static synchronized String getSessionToken() {
        return sessionToken;
    }

    static synchronized String getCachedToken() {
        return cachedToken;
    }

    static synchronized void setCachedToken(String token) {
        cachedToken = token;
    }

    static synchronized List<String> getHostList() {
        // Returns a copy, so callers can modify the result without touching the stored list.
        return new ArrayList(hostList);
    }

    static synchronized void setHostList(List<String> list) {
        // Replaces the contents in place instead of keeping the caller's list, so later changes to
        // that list are not seen. A null list throws on addAll after the clear has already emptied
        // the stored list.
        hostList.clear();
        hostList.addAll(list);
    }

    static synchronized long getTimeoutSeconds() {
        return timeoutSeconds;
    }

    static synchronized boolean isDebugMode() {
        return debugMode;
    }

    static synchronized int getMaxRetries() {
        return maxRetries;
    }

    /**
     * While true, the player's gestures neither seek nor speed up playback.
     */
    public static synchronized boolean isSeekLocked() {
        return seekLocked;
    }
}
