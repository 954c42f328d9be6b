/*
 * Process-wide singleton that reads and writes app settings, mostly in the default SPUtils
 * preferences. A few values are kept in CacheUtils, one flag in a separate
 * "ComplexControllerCover" SharedPreferences file and the profile id in SecurePrefs, while account
 * and token data come from UserInfo and the ServiceLocator user store. Most accessors first call
 * PatchProxy.proxy and, when the result reports isSupported, return the patched result without
 * touching storage; the short accessors near the end skip that step. Play tag and position live
 * only in memory, the tag in a static field shared by all callers. Keys are plain strings, so two
 * methods using the same key share one stored value.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.SPUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AppPrefs {
    /**
     * Robust hot-patch hook: when PatchProxy.proxy reports isSupported for a call, the method
     * returns proxy.result or does nothing, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The key names below are public and non-final; reassigning one changes the preference entry
     * that every later reader and writer uses.
     */
    public static String privacyCodeKey = "PRIVACY_CODE";
    public static String privacyDialogShownKey = "PRIVACY_DIALOG_IS_SHOW";
    /**
     * Prepended, not appended, to the caller's key by getLauncherLink and setLauncherLink.
     */
    public static String launcherLinkSuffixKey = "-LauncherLinkEntity";
    //本地视频缓存列表
    public static String welcomeVideoCacheListKey = "SDK_WELCOME_VIDEO_CACHE_LIST";
    public static String welcomeVideoCacheOldKey = "SDK_WELCOME_VIDEO_CACHE_OLD";
    public static String shareH5StartAppUriKey = "SHARE_H5_START_APP_URI";
    public static String zhiboAnchorParameterKey = "ZHI_BO_ANCHOR_PARAMETER";
    public static String zhuboRoomIdKey = "ZHU_BO_ROOM_ID";
    public static String zhiboFirstTimeKey = "ZHIBO_IF_FIRST_TIME";
    public static String callShowFreeContentIdsKey = "CALL_SHOW_FREE_CONTENT_IDS";//彩铃秀免费内容id集合
    /**
     * Static, so every AppPrefs reference sees the same tag. It is kept only in memory and is null
     * until setCurrentPlayTag runs.
     */
    public static String currentPlayTag;
    private static String permissionsIsShowKey = "Permissions_Is_Show";
    /**
     * Created lazily by getInstance; building it also clears the VISIT_VODS_CACHE entry.
     */
    public static AppPrefs instance;
    private long duration;
    /**
     * Last value passed to setPosition. It is not persisted, so it starts at 0 in each process.
     */
    private long position;

    /**
     * Returns the patched instance when PatchProxy handles the call. Otherwise it creates the
     * single AppPrefs on first use and returns that same object afterwards.
     */
    public static AppPrefs getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1623, new Class[0], AppPrefs.class);
        if (proxy.isSupported) {
            return (AppPrefs) proxy.result;
        }
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    private AppPrefs() {
        // Drops the VISIT_VODS_CACHE entry whenever the singleton is built. The visit accessors
        // below use VISIT_VODS_CACHE_NEW, which this leaves untouched.
        SPUtils.getInstance().remove("VISIT_VODS_CACHE");
    }


    /**
     * SPUtils.getString without a default yields an empty string when user_vod_list_filter has
     * never been written; getUserFilter behaves the same for USER_FILTER.
     */
    public String getVodListFilter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1624, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString("user_vod_list_filter");
    }

    public void setVodListFilter(String vodListFilter) {
        if (!PatchProxy.proxy(new Object[]{vodListFilter}, this, changeQuickRedirect, false, 1625, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("user_vod_list_filter", vodListFilter);
        }
    }


    public String getUserFilter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1626, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString("USER_FILTER");
    }

    public void setUserFilter(String userFilter) {
        if (!PatchProxy.proxy(new Object[]{userFilter}, this, changeQuickRedirect, false, 1627, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("USER_FILTER", userFilter);
        }
    }

    /**
     * Falls back to 16666 when fragment_city_id_flag has never been stored.
     */
    public int getFragmentCityId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1628, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : SPUtils.getInstance().getInt("fragment_city_id_flag", 16666);
    }

    public void setFragmentCityId(int value) {
        if (!PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 1629, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("fragment_city_id_flag", value);
        }
    }

    /**
     * Returns defaultValue until setVisitVodsCache has written VISIT_VODS_CACHE_NEW.
     */
    public String getVisitVodsCache(String defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{defaultValue}, this, changeQuickRedirect, false, 1630, new Class[]{String.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString("VISIT_VODS_CACHE_NEW", defaultValue);
    }

    public void setVisitVodsCache(String visitVodsCache) {
        if (!PatchProxy.proxy(new Object[]{visitVodsCache}, this, changeQuickRedirect, false, 1631, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("VISIT_VODS_CACHE_NEW", visitVodsCache);
        }
    }

    /**
     * Reads NEAR_FIELD_VIDEO_ID, with an empty string as default. setFarFieldVideoId writes
     * FAR_FIELD_VIDEO_ID, so a value set there is not returned here.
     */
    public String getNearFieldVideoId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1648, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString("NEAR_FIELD_VIDEO_ID", "");
    }

    public void setFarFieldVideoId(String nearFieldVideoId) {
        if (!PatchProxy.proxy(new Object[]{nearFieldVideoId}, this, changeQuickRedirect, false, 1651, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("FAR_FIELD_VIDEO_ID", nearFieldVideoId);
        }
    }


    /**
     * Regular and small-video search history are kept under two separate keys. The
     * VideoSearchHistory and SmallVideoSearchHistory methods near the end delegate to these
     * accessors.
     */
    public String getSearchRecord() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1652, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString("SEARCH_RECORD");
    }

    public String getSmallVideoSearchRecord() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1653, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString("SMALL_VIDEO_SEARCH_RECORD");
    }


    public void setSearchRecord(String searchRecord) {
        if (!PatchProxy.proxy(new Object[]{searchRecord}, this, changeQuickRedirect, false, 1654, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("SEARCH_RECORD", searchRecord);
        }
    }

    public void setSmallVideoSearchRecord(String searchRecord) {
        if (!PatchProxy.proxy(new Object[]{searchRecord}, this, changeQuickRedirect, false, 1655, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("SMALL_VIDEO_SEARCH_RECORD", searchRecord);
        }
    }

    /**
     * True when either play_mode2 in the default preferences or play_skip in the
     * ComplexControllerCover file is true. For example, play_mode2 false and play_skip true yields
     * true; only both false gives false.
     */
    public boolean isPlayMode2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1656, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean mPlayMode2 = SPUtils.getInstance().getBoolean("play_mode2", false);
        boolean mPlaySkip = isPlaySkip();
        return mPlayMode2 || mPlaySkip;
    }

    /**
     * Writes the same flag to both stores, so isPlayMode2 afterwards returns exactly flag. The
     * proxy receives the boolean boxed as a Byte of 1 or 0.
     */
    public void setPlayMode2(boolean flag) {
        if (!PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1657, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("play_mode2", flag);
            savePlaySkip(flag);
        }
    }

    /**
     * Reads the ComplexControllerCover preferences file through AppContext.application, which must
     * already be set; defaults to false.
     */
    private boolean isPlaySkip() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1658, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        SharedPreferences sp = AppContext.application.getSharedPreferences("ComplexControllerCover", Context.MODE_PRIVATE);
        return sp.getBoolean("play_skip", false);
    }

    private void savePlaySkip(boolean playSkip) {
        if (!PatchProxy.proxy(new Object[]{new Byte(playSkip ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1659, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SharedPreferences.Editor editor = AppContext.application.getSharedPreferences("ComplexControllerCover", Context.MODE_PRIVATE).edit();
            editor.putBoolean("play_skip", playSkip);
            // commit writes synchronously, and its boolean result is ignored here.
            editor.commit();
        }
    }

    /**
     * Returns defaultValue when local_sp_flag is unset.
     */
    public String getLocalSpFlag(String defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{defaultValue}, this, changeQuickRedirect, false, 1660, new Class[]{String.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString("local_sp_flag", defaultValue);
    }

    /**
     * Looks up launcherLinkSuffixKey followed by key, returning defaultValue when that entry is
     * absent.
     */
    public String getLauncherLink(String key, String defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 1674, new Class[]{String.class, String.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString(launcherLinkSuffixKey + key, defaultValue);
    }

    public void setLauncherLink(String key, String value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 1675, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            // Removes only the entry under the bare prefix, not links stored for other keys, then
            // writes the prefixed key. For key "home", the value lands under
            // "-LauncherLinkEntityhome".
            SPUtils.getInstance().remove(launcherLinkSuffixKey);
            SPUtils.getInstance().put(launcherLinkSuffixKey + key, value);
        }
    }

    /**
     * Stores the caller's id string exactly as given under callShowFreeContentIdsKey; no splitting
     * or checking happens here.
     */
    public void setCallShowFreeContentIds(String idStr) {
        if (!PatchProxy.proxy(new Object[]{idStr}, this, changeQuickRedirect, false, 1684, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put(callShowFreeContentIdsKey, idStr);
        }
    }

    /**
     * The session ids, csrf token and device id below all default to an empty string when unset.
     * getSessionId near the end reads this same jSessionID entry.
     */
    public String getJSessionId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1699, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString("jSessionID", "");
    }

    public void setJSessionId(String sessionId) {
        if (!PatchProxy.proxy(new Object[]{sessionId}, this, changeQuickRedirect, false, 1700, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("jSessionID", sessionId);
        }
    }

    public String getCSessionId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1701, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString("cSessionId", "");
    }

    public void setCSessionId(String sessionId) {
        if (!PatchProxy.proxy(new Object[]{sessionId}, this, changeQuickRedirect, false, 1702, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("cSessionId", sessionId);
        }
    }

    public String getCsrfToken() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1703, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString("csrftoken", "");
    }

    public void setCsrfToken(String csrfToken) {
        if (!PatchProxy.proxy(new Object[]{csrfToken}, this, changeQuickRedirect, false, 1704, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("csrftoken", csrfToken);
        }
    }

    /**
     * The profile id goes through SecurePrefs rather than SPUtils, so it is kept under an
     * MD5-hashed key with the value passed through AesCipher.
     */
    public String getProfileId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1705, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : SecurePrefs.getSecureValue("profileID");
    }

    public void setProfileId(String profileId) {
        if (!PatchProxy.proxy(new Object[]{profileId}, this, changeQuickRedirect, false, 1706, new Class[]{String.class}, Void.TYPE).isSupported) {
            SecurePrefs.putSecureValue("profileID", profileId);
        }
    }

    public String getDeviceId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1707, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : SPUtils.getInstance().getString("deviceID", "");
    }

    public void setDeviceId(String deviceId) {
        if (!PatchProxy.proxy(new Object[]{deviceId}, this, changeQuickRedirect, false, 1708, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("deviceID", deviceId);
        }
    }

    /**
     * Returns one of three results. It is null when IS_FULLSCREEN_PLAY was never cached; otherwise
     * it is Boolean.valueOf of the stored text, which is TRUE only for "true" in any letter case
     * and FALSE for anything else.
     */
    public Boolean getFullscreenPlay() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1717, new Class[0], Boolean.class);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        String value = CacheUtils.getInstance().getString("IS_FULLSCREEN_PLAY", null);
        if (value == null) {
            return null;
        }
        try {
            return Boolean.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stored as the text "true" or "false" in CacheUtils, which getFullscreenPlay parses back.
     */
    public void setFullscreenPlay(boolean value) {
        if (!PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1718, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            CacheUtils.getInstance().put("IS_FULLSCREEN_PLAY", String.valueOf(value));
        }
    }

    /**
     * Keeps one flag per seqNo: seqNo "7" sets IS_SHOW_ARSCAN_PERMISSION_TIP_DIALOG_7 to true.
     * Nothing in this class resets it to false.
     */
    public void setArscanPermissionTipShown(String seqNo) {
        if (!PatchProxy.proxy(new Object[]{seqNo}, this, changeQuickRedirect, false, 1720, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("IS_SHOW_ARSCAN_PERMISSION_TIP_DIALOG_" + seqNo, true);
        }
    }

    /**
     * False until setScreenShotPermissionTipShown has been called with the same seqNo, since each
     * seqNo has its own key.
     */
    public boolean isScreenShotPermissionTipShown(String seqNo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{seqNo}, this, changeQuickRedirect, false, 1723, new Class[]{String.class}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : SPUtils.getInstance().getBoolean("IS_SHOW_SCREEN_SHOT_PERMISSION_TIP_DIALOG_" + seqNo, false);
    }

    public void setScreenShotPermissionTipShown(String seqNo) {
        if (!PatchProxy.proxy(new Object[]{seqNo}, this, changeQuickRedirect, false, 1724, new Class[]{String.class}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("IS_SHOW_SCREEN_SHOT_PERMISSION_TIP_DIALOG_" + seqNo, true);
        }
    }

    /**
     * A single key with no seqNo suffix; once set to true by setXmppScanPermissionTipShown, this
     * class never clears it.
     */
    public boolean isXmppScanPermissionTipShown() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1725, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : SPUtils.getInstance().getBoolean("IS_SHOW_XMPP_SCAN_PERMISSION_TIP_DIALOG", false);
    }

    public void setXmppScanPermissionTipShown() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1726, new Class[0], Void.TYPE).isSupported) {
            SPUtils.getInstance().put("IS_SHOW_XMPP_SCAN_PERMISSION_TIP_DIALOG", true);
        }
    }

    /**
     * The traffic playback choice and the flag for its prompt are separate keys, and both read as
     * false until set.
     */
    public void setTrafficPlayback(boolean isUseTrafficPlayback) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isUseTrafficPlayback ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1736, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("WHETHER_TO_USE_TRAFFIC_PLAYBACK", isUseTrafficPlayback);
        }
    }

    public void setTrafficPlaybackShow(boolean isTrafficPlaybackShow) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isTrafficPlaybackShow ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1737, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SPUtils.getInstance().put("WHETHER_TO_USE_TRAFFIC_PLAYBACK_SHOW", isTrafficPlaybackShow);
        }
    }

    public boolean isTrafficPlaybackShow() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1738, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return SPUtils.getInstance().getBoolean("WHETHER_TO_USE_TRAFFIC_PLAYBACK_SHOW", false);
    }

    public boolean isTrafficPlayback() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1739, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return SPUtils.getInstance().getBoolean("WHETHER_TO_USE_TRAFFIC_PLAYBACK", false);
    }


    /**
     * Plain static field access, without PatchProxy.
     */
    public String getCurrentPlayTag() {
        return currentPlayTag;
    }

    public void setCurrentPlayTag(String currentPlayTag2) {
        currentPlayTag = currentPlayTag2;
    }

    public boolean isPlayEndAfterCurrent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1743, new Class[0], Boolean.TYPE);
        // True only when the shared tag equals the fixed label exactly. A null tag gives false
        // because equals is called on the literal.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : "播完当前".equals(currentPlayTag);
    }

    public void setPosition(long position2) {
        position = position2;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * creator must build the same Parcelable type that saveUserInfo stored under UserInfoEntity;
     * the result is whatever CacheUtils returns for that entry.
     */
    public Parcelable getUserInfo(Parcelable.Creator creator) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{creator}, this, changeQuickRedirect, false, 1744, new Class[]{Parcelable.Creator.class}, Parcelable.class);
        return proxy.isSupported ? (Parcelable) proxy.result : (Parcelable) CacheUtils.getInstance().getParcelable("UserInfoEntity", creator);
    }

    /**
     * Static, unlike getUserInfo. Passing null removes the cached UserInfoEntity instead of
     * storing it.
     */
    public static void saveUserInfo(Parcelable o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, null, changeQuickRedirect, true, 1745, new Class[]{Parcelable.class}, Void.TYPE);
        if (!proxy.isSupported) {
            if (o == null) {
                CacheUtils.getInstance().remove("UserInfoEntity");
            } else {
                CacheUtils.getInstance().put("UserInfoEntity", o);
            }
        }
    }

    /**
     * Generic access to any key in the default SPUtils preferences, so it can read or overwrite
     * the entries the named accessors use.
     */
    public String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    /**
     * 当前用户账号，未登录时为 defaultValue
     */
    public String getString(String defaultValue) {
        // Unlike getString(key, defaultValue), this reads no preference. An empty account string
        // also yields defaultValue, since TextUtils.isEmpty covers both null and empty.
        String account = UserInfo.getUserAccount();
        return android.text.TextUtils.isEmpty(account) ? defaultValue : account;
    }

    public String getLocation(String defaultValue) {
        return SPUtils.getInstance().getString("USER_LOCATION", defaultValue);
    }

    /**
     * AREA_ID defaults to 0 when unset.
     */
    public int getAreaId() {
        return SPUtils.getInstance().getInt("AREA_ID", 0);
    }

    public void setAreaId(int areaId) {
        SPUtils.getInstance().put("AREA_ID", areaId);
    }

    /**
     * Decimal text of getAreaId, so an unset area gives "0".
     */
    public String getAreaCode() {
        return String.valueOf(getAreaId());
    }

    /**
     * Alias for isPlayMode2, including its OR with the play_skip flag.
     */
    public boolean isPlayMode2Selected() {
        return isPlayMode2();
    }

    public void setPlayMode2Selected(boolean selected) {
        setPlayMode2(selected);
    }

    public String getRestScreenOption() {
        return SPUtils.getInstance().getString("REST_SCREEN_OPTION", "");
    }

    /**
     * null 清除定时关屏选项
     */
    public void setRestScreenOption(String option) {
        if (option == null) {
            SPUtils.getInstance().remove("REST_SCREEN_OPTION");
        } else {
            SPUtils.getInstance().put("REST_SCREEN_OPTION", option);
        }
    }

    public void setRestScreenEndTime(long endTime) {
        SPUtils.getInstance().put("REST_SCREEN_END_TIME", endTime);
    }

    /**
     * Alias of getSearchRecord; both read SEARCH_RECORD.
     */
    public String getVideoSearchHistory() {
        return getSearchRecord();
    }

    public void setVideoSearchHistory(String history) {
        setSearchRecord(history);
    }

    public String getSmallVideoSearchHistory() {
        return getSmallVideoSearchRecord();
    }

    public void setSmallVideoSearchHistory(String history) {
        setSmallVideoSearchRecord(history);
    }

    /**
     * Local play history is one string under LOCAL_PLAY_HISTORY, and putPlayHistory replaces it
     * whole.
     */
    public String getPlayHistory(String defaultValue) {
        return SPUtils.getInstance().getString("LOCAL_PLAY_HISTORY", defaultValue);
    }

    public void putPlayHistory(String history) {
        SPUtils.getInstance().put("LOCAL_PLAY_HISTORY", history);
    }

    /**
     * Checks presence, not content. After setPendingRecord("") this is true; only
     * setPendingRecord(null) makes it false again.
     */
    public boolean hasPendingRecord() {
        return SPUtils.getInstance().contains("PENDING_PLAY_RECORD");
    }

    /**
     * null 清除待上报的播放记录
     */
    public void setPendingRecord(String record) {
        if (record == null) {
            SPUtils.getInstance().remove("PENDING_PLAY_RECORD");
        } else {
            SPUtils.getInstance().put("PENDING_PLAY_RECORD", record);
        }
    }

    public void saveElementTitles(String titles) {
        SPUtils.getInstance().put("ELEMENT_TITLES", titles);
    }

    public void setBoundDevice(String device) {
        SPUtils.getInstance().put("BOUND_DEVICE", device);
    }

    /**
     * Returns UserInfo.getUserAccount() as is, without the defaultValue fallback of
     * getString(defaultValue).
     */
    public String getAccountId() {
        return UserInfo.getUserAccount();
    }

    public String getUserId() {
        return UserInfo.getUserId();
    }

    public String getUserGroup() {
        return SPUtils.getInstance().getString("USER_GROUP", "");
    }

    public void setUserGroup(String userGroup) {
        SPUtils.getInstance().put("USER_GROUP", userGroup);
    }

    public String getTemplateName() {
        return SPUtils.getInstance().getString("TEMPLATE_NAME", "");
    }

    public void setTemplateName(String templateName) {
        SPUtils.getInstance().put("TEMPLATE_NAME", templateName);
    }

    /**
     * getUserToken and getSessionToken both return the user store's getUserToken, while getToken
     * reads a different accessor of the same store.
     */
    public String getUserToken() {
        return ServiceLocator.getUserStore().getUserToken();
    }

    public String getToken() {
        return ServiceLocator.getUserStore().getToken();
    }

    public String getSessionId() {
        return getJSessionId();
    }

    public String getSessionToken() {
        return ServiceLocator.getUserStore().getUserToken();
    }

    /**
     * 全部频道查询地址（当前 VSP 地址）
     */
    public String getAllMediaUrl() {
        // Appends the path to EnvironmentConfig.getRouteUrl() on every call, so a route change
        // takes effect at once. A route ending in a slash produces a double slash.
        return EnvironmentConfig.getRouteUrl() + "/VSP/V3/QueryAllMedia";
    }

    /**
     * 专题点播列表查询地址（当前 VSP 地址）
     */
    public String getSubjectVodUrl() {
        return EnvironmentConfig.getRouteUrl() + "/VSP/V3/QueryVODListBySubject";
    }
}
