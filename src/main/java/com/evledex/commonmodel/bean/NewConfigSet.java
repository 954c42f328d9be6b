/*
 * Holds a set of named configuration entries, each a SimpleConfigEntity field that Gson fills from
 * the JSON key in its SerializedName, and offers static lookups over one process-wide copy.
 * saveInstance stores the set in CacheUtils and in a static field. getInstance returns that static
 * copy, reading it back from the cache through CREATOR when it is still null. findEntity maps a
 * key string to a field, and the string, count and image helpers build on it, giving null, zero or
 * a caller default when the copy, entry or value is absent. writeToParcel and the Parcel
 * constructor share one field order, which is how the cached copy is rebuilt.
 */
package com.evledex.commonmodel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable so the whole set can be stored in CacheUtils as one entry; the public no-argument
 * constructor and public fields let Gson fill it directly.
 */
public class NewConfigSet implements Parcelable {

    /**
     * Process-wide copy read by every static lookup. saveInstance sets it, or getInstance loads it
     * lazily, and it stays null until one of them finds a set.
     */
    private static NewConfigSet cachedInstance;

    /**
     * Passes a null default to getStringOrDefault, so a missing set, an unknown key, a missing
     * entry and an empty value all come back as null.
     */
    public static String getString(String key) {
        return getStringOrDefault(key, null);
    }

    /**
     * Same as getString(key).
     */
    public static String getValue(String key) {
        return getString(key);
    }

    /**
     * The entry of a key, or null; same lookup as findEntity.
     */
    public static SimpleConfigEntity getConfigEntity(String key) {
        return findEntity(key);
    }

    /**
     * Falls back to the caller's value both when findEntity gives null and when the stored value
     * is null or empty, so a stored empty string is never passed through. For example, a stored
     * "1" returns "1", while a stored "" with default "0" returns "0".
     */
    public static String getStringOrDefault(String key, String value) {
        SimpleConfigEntity entity = findEntity(key);
        if (entity == null) {
            return value;
        }

        if (TextUtils.isEmpty(entity.value)) {
            return value;
        }
        return entity.value;
    }

    @Deprecated
    public static String getEntityValue(SimpleConfigEntity value) {
        // Unlike getStringOrDefault, this returns the raw value of an entry the caller already
        // holds, including an empty string; only a null entry maps to null.
        if (value == null) {
            return null;
        }
        return value.value;
    }


    /**
     * Shorthand for the url of the first image entry, or null under the same conditions as
     * getItemAt.
     */
    public static String getFirstItem(String key) {
        return getItemAt(0, key);
    }

    /**
     * A missing set, an unknown key and a null image list all count as zero, so a caller can loop
     * from 0 to this count without its own null checks.
     */
    public static int getItemCount(String key) {
        SimpleConfigEntity entity = findEntity(key);
        if (entity == null) {
            return 0;
        }
        if (entity.images == null) {
            return 0;
        }
        return entity.images.size();
    }

    /**
     * Returns the url of the image entry at position. It gives null when the entity or list
     * is missing or empty, or when position is at or past the end. For example, position 2 on a
     * list of 2 yields null.
     */
    public static String getItemAt(int position, String key) {
        SimpleConfigEntity entity = findEntity(key);
        if (entity == null) {
            return null;
        }
        // A list that is present but empty is rejected here, before the position test.
        if (entity.images == null || entity.images.size() == 0) {
            return null;
        }

        // Only the upper bound is checked, so position must be zero or more.
        if (position < entity.images.size()) {
            return entity.images.get(position).url;
        }
        return null;
    }

    // Only the keys listed here can be looked up by name; any other key yields null.
    public static SimpleConfigEntity findEntity(String key) {
        // The instance check runs before the switch, so with no set loaded any key, even null,
        // yields null. Once a set is loaded, a null key makes the String switch throw
        // NullPointerException.
        NewConfigSet instance = getInstance();
        if (instance == null) {
            return null;
        }

        // Case strings are the JSON names from the SerializedName annotations and are matched
        // exactly and case-sensitively, so "Videokeyword" matches but "VIDEOKEYWORD" does not.
        // Fields with no case here, such as priceM1 or profileOff, are reached only through their
        // public fields on getInstance().
        switch (key) {
            case "UPDATE_PULLDOWN_SWITCH":
                return instance.updatePulldownSwitch;
            case "ADVERT_TOAST_NAME":
                return instance.advertToastName;
            case "SMART_PROJECTION_HELP_HTML":
                return instance.projectionHelpHtml;
            case "SMART_PROJECTION_SCREEN_TYPE":
                return instance.projectionScreenType;
            case "PROJECTION_INSTALL_HTML":
                return instance.projectionInstallHtml;
            case "PROGRESS_STYLE":
                return instance.progressStyle;
            case "UPDATE_PULLDOWN":
                return instance.updatePulldown;
            case "SMART_ACTION_BAR_CONFIG":
                return instance.actionBarConfig;
            case "SMART_ACTION_BAR_TITLE":
                return instance.actionBarTitle;
            case "IS_SHOW_SEARCH_BUTTON":
                return instance.showSearchButton;
            case "PRIVACY_CODE":
                return instance.privacyCode;
            case "Videokeyword":
                return instance.videoKeyword;
            case "BULLETSCREEN_SWITCH":
                return instance.bulletScreenSwitch;
            case "SMART_VIDEO_HOT_SEARCH":
                return instance.videoHotSearch;
            case "SMART_ANDROID_VIDEO_LOADING_TEXT":
                return instance.androidVideoLoadingText;
            case "SMART_ANDROID_VIDEO_LOADING":
                return instance.androidVideoLoading;
            case "VIDEO_ADVERTISING_ENTRANCE":
                return instance.videoAdvertisingEntrance;
            case "VIDEO_CHAT_ROOM_BACKGROUND":
                return instance.videoChatRoomBackground;
            case "CPID_FOR_TV":
                return instance.cpIdForTv;
            case "H5_INVOKE_INTERFACE_FREQUENCY_2":
                return instance.h5InvokeFrequency;
            case "FLOATING_POSTER":
                return instance.floatingPoster;
            case "SMART_PLAYER_priority":
                return instance.playerPriority;
            case "HUAWEI_RECOMMEND_NONDISPLAYCPID_ZHYT":
                return instance.huaweiRecommendNonDisplayCpId;
            case "CPIDFOR_IPTV":
                return instance.cpIdForIptv;
            case "RANDOM_BARRAGE":
                return instance.randomBarrage;
            case "IS_OPEN_HUAWEI_SEQ":
                return instance.openHuaweiSeq;
            case "HOME_CONTINUES_PLAY_STATUS":
                return instance.homeContinuesPlayStatus;
            case "VIRTUAL_VISITS":
                return instance.virtualVisits;
            case "TRANS_TO_GRAY":
                return instance.transToGray;
            case "RESOLUTION":
                return instance.resolution;
            case "SMART_SPECIALTOPIC_SEARCH":
                return instance.specialTopicSearch;
            case "CITY_AR_SHOW_GUIDE_H5":
                return instance.cityArShowGuideH5;
            case "SMALL_VIDEO_HOT_SEARCH":
                return instance.smallVideoHotSearch;
            case "SMART_SAFE_CHECK":
                return instance.safeCheck;
            case "USERMY_5G_DATA":
                return instance.user5gData;
        }

        // Reached for any non-null key that has no matching case.
        return null;
    }

    /**
     * Drops whatever is stored under the older key "SYSTEM_CONFIG_INFO", writes the new set under
     * "NEW_SYSTEM_CONFIG_INFO" and replaces the in-memory copy. Later lookups in this process
     * therefore see the new set without reading the cache.
     */
    public static void saveInstance(NewConfigSet instance) {
        CacheUtils.getInstance().remove("SYSTEM_CONFIG_INFO");
        CacheUtils.getInstance().put("NEW_SYSTEM_CONFIG_INFO", instance);
        // Because the static field holds this same object, later changes to its public fields show
        // up in every lookup.
        cachedInstance = instance;
    }

    /**
     * Synchronized, so callers load the cached copy one at a time and a second caller sees the
     * first caller's result. If the read throws, the stack trace is printed and the field keeps
     * its old value, so a null field is retried on the next call.
     */
    public static synchronized NewConfigSet getInstance() {
        try {
            if (cachedInstance == null) {
                // CREATOR rebuilds the set from the stored bytes in the order writeToParcel wrote
                // them. If the cache gives back null, the field stays null and the load runs again
                // next time.
                cachedInstance = (NewConfigSet) CacheUtils.getInstance().getParcelable("NEW_SYSTEM_CONFIG_INFO", CREATOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedInstance;
    }

    @Override
    public int describeContents() {
        // Returns 0, which flags no special objects such as file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written as a nested parcelable, in declaration order; a null field is
        // written as a null marker and reads back as null. This order is the stored layout, so a
        // field that is added, removed or moved must change here and in the Parcel constructor at
        // the same position. Bytes saved earlier by saveInstance are then read with the new
        // layout.
        dest.writeParcelable(this.advertToastName, flags);
        dest.writeParcelable(this.profileOff, flags);
        dest.writeParcelable(this.projectionScreenType, flags);
        dest.writeParcelable(this.updatePulldown, flags);
        dest.writeParcelable(this.updatePulldownSwitch, flags);
        dest.writeParcelable(this.projectionHelpHtml, flags);
        dest.writeParcelable(this.projectionInstallHtml, flags);
        dest.writeParcelable(this.unsubscribe, flags);
        dest.writeParcelable(this.walkShow, flags);
        dest.writeParcelable(this.userProfitData, flags);
        dest.writeParcelable(this.userProfitBannerData, flags);
        dest.writeParcelable(this.user5gData, flags);
        dest.writeParcelable(this.userPlayData, flags);
        dest.writeParcelable(this.videoPayValidTime, flags);
        dest.writeParcelable(this.priceM1, flags);
        dest.writeParcelable(this.priceS1, flags);
        dest.writeParcelable(this.imAppId, flags);
        dest.writeParcelable(this.imAppSecretKey, flags);
        dest.writeParcelable(this.shortVideoFtpIp, flags);
        dest.writeParcelable(this.shortVideoFtpPort, flags);
        dest.writeParcelable(this.shortVideoFtpUsername, flags);
        dest.writeParcelable(this.shortVideoFtpPassword, flags);
        dest.writeParcelable(this.maxVideoSize, flags);
        dest.writeParcelable(this.videoWaterMarkCpInfo, flags);
        dest.writeParcelable(this.videoWaterMarkOperateInfo, flags);
        dest.writeParcelable(this.vipShow, flags);
        dest.writeParcelable(this.huaweiRecommendSceneIds, flags);
        dest.writeParcelable(this.videoPlayTipSpreadVip, flags);
        dest.writeParcelable(this.videoPlayTipFoldVip, flags);
        dest.writeParcelable(this.videoPlayTipSpreadPay, flags);
        dest.writeParcelable(this.videoPlayTipFoldPay, flags);
        dest.writeParcelable(this.videoPlayTipSpreadMulti, flags);
        dest.writeParcelable(this.videoPlayTipFoldMulti, flags);
        dest.writeParcelable(this.trySeeInAdvance, flags);
        dest.writeParcelable(this.videoOpenVipTip, flags);
        dest.writeParcelable(this.progressStyle, flags);
        dest.writeParcelable(this.whiteDeviceId, flags);
        dest.writeParcelable(this.actionBarConfig, flags);
        dest.writeParcelable(this.actionBarTitle, flags);
        dest.writeParcelable(this.showSearchButton, flags);
        dest.writeParcelable(this.actorInfoShowAndroid, flags);
        dest.writeParcelable(this.androidVideoLoading, flags);
        dest.writeParcelable(this.privacyCode, flags);
        dest.writeParcelable(this.privacyPolicyTips, flags);
        dest.writeParcelable(this.bulletScreenSwitch, flags);
        dest.writeParcelable(this.videoHotSearch, flags);
        dest.writeParcelable(this.androidVideoLoadingText, flags);
        dest.writeParcelable(this.privacyPolicy, flags);
        dest.writeParcelable(this.videoAdvertisingEntrance, flags);
        dest.writeParcelable(this.videoChatRoomBackground, flags);
        dest.writeParcelable(this.searchCpId, flags);
        dest.writeParcelable(this.searchIdForYk, flags);
        dest.writeParcelable(this.cpIdForTv, flags);
        dest.writeParcelable(this.subscriptAndroid, flags);
        dest.writeParcelable(this.sdkVideoDownloadMaxSpeed, flags);
        dest.writeParcelable(this.h5InvokeFrequency, flags);
        dest.writeParcelable(this.floatingPoster, flags);
        dest.writeParcelable(this.cpIdForIptv, flags);
        dest.writeParcelable(this.openHuaweiSeq, flags);
        dest.writeParcelable(this.homeContinuesPlayStatus, flags);
        dest.writeParcelable(this.randomBarrage, flags);
        dest.writeParcelable(this.virtualVisits, flags);
        dest.writeParcelable(this.transToGray, flags);
        dest.writeParcelable(this.resolution, flags);
        dest.writeParcelable(this.specialTopicSearch, flags);
        dest.writeParcelable(this.cityArShowGuideH5, flags);
        dest.writeParcelable(this.smallVideoHotSearch, flags);
        dest.writeParcelable(this.videoKeyword, flags);
        dest.writeParcelable(this.playerPriority, flags);
        dest.writeParcelable(this.safeCheck, flags);
        dest.writeParcelable(this.huaweiRecommendNonDisplayCpId, flags);
    }

    /**
     * Leaves every entry null, which each lookup treats as missing.
     */
    public NewConfigSet() {
    }

    public NewConfigSet(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them, using
        // SimpleConfigEntity's class loader to rebuild each nested entry. If the orders differ,
        // entries land in the wrong fields or the read throws, and getInstance catches that.
        this.advertToastName = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.profileOff = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.projectionScreenType = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.updatePulldown = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.updatePulldownSwitch = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.projectionHelpHtml = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.projectionInstallHtml = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.unsubscribe = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.walkShow = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.userProfitData = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.userProfitBannerData = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.user5gData = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.userPlayData = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoPayValidTime = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.priceM1 = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.priceS1 = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.imAppId = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.imAppSecretKey = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.shortVideoFtpIp = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.shortVideoFtpPort = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.shortVideoFtpUsername = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.shortVideoFtpPassword = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.maxVideoSize = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoWaterMarkCpInfo = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoWaterMarkOperateInfo = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.vipShow = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.huaweiRecommendSceneIds = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoPlayTipSpreadVip = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoPlayTipFoldVip = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoPlayTipSpreadPay = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoPlayTipFoldPay = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoPlayTipSpreadMulti = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoPlayTipFoldMulti = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.trySeeInAdvance = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoOpenVipTip = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.progressStyle = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.whiteDeviceId = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.actionBarConfig = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.actionBarTitle = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.showSearchButton = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.actorInfoShowAndroid = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.androidVideoLoading = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.privacyCode = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.privacyPolicyTips = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.bulletScreenSwitch = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoHotSearch = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.androidVideoLoadingText = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.privacyPolicy = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoAdvertisingEntrance = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoChatRoomBackground = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.searchCpId = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.searchIdForYk = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.cpIdForTv = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.subscriptAndroid = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.sdkVideoDownloadMaxSpeed = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.h5InvokeFrequency = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.floatingPoster = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.cpIdForIptv = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.openHuaweiSeq = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.homeContinuesPlayStatus = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.randomBarrage = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.virtualVisits = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.transToGray = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.resolution = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.specialTopicSearch = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.cityArShowGuideH5 = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.smallVideoHotSearch = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.videoKeyword = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.playerPriority = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.safeCheck = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
        this.huaweiRecommendNonDisplayCpId = in.readParcelable(SimpleConfigEntity.class.getClassLoader());
    }

    /**
     * Used by getInstance to rebuild the cached copy, and by the platform whenever a NewConfigSet
     * is read from a Parcel.
     */
    public static final Creator<NewConfigSet> CREATOR = new Creator<NewConfigSet>() {
        public NewConfigSet createInstance(Parcel source) {
            return new NewConfigSet(source);
        }

        @Override
        public NewConfigSet createFromParcel(Parcel source) {
            // Delegates to createInstance, which only calls the Parcel constructor.
            return createInstance(source);
        }

        @Override
        public NewConfigSet[] newArray(int size) {
            // Gives an array of the requested size with every slot null, as the Parcelable
            // contract asks.
            return new NewConfigSet[size];
        }
    };

    /**
     * For each field below, the SerializedName string is the JSON key Gson reads into it, and for
     * keys listed in findEntity it is also the lookup key.
     */
    @SerializedName("ADVERT_TOAST_NAME")
    public SimpleConfigEntity advertToastName;//广告唤醒其他应用名

    /**
     * Has no case in findEntity, so it is read only through the public field.
     */
    @SerializedName("P_PROFILE_OFF")
    public SimpleConfigEntity profileOff;

    @SerializedName("SMART_PROJECTION_SCREEN_TYPE")
    public SimpleConfigEntity projectionScreenType;//智慧投屏配置

    @SerializedName("UPDATE_PULLDOWN")
    public SimpleConfigEntity updatePulldown;

    @SerializedName("UPDATE_PULLDOWN_SWITCH")
    public SimpleConfigEntity updatePulldownSwitch;

    @SerializedName("SMART_PROJECTION_HELP_HTML")
    public SimpleConfigEntity projectionHelpHtml;//智慧投屏配置


    @SerializedName("PROJECTION_INSTALL_HTML")
    public SimpleConfigEntity projectionInstallHtml;//智慧投屏配置

    /**
     * This entry and WALK_SHOW, USERMY_PROFIT_DATA and USERMY_PROFIT_BANNER_DATA have no
     * findEntity case.
     */
    @SerializedName("UNSUBSCRIBE")
    public SimpleConfigEntity unsubscribe;

    @SerializedName("WALK_SHOW")
    public SimpleConfigEntity walkShow;


    @SerializedName("USERMY_PROFIT_DATA")
    public SimpleConfigEntity userProfitData;

    @SerializedName("USERMY_PROFIT_BANNER_DATA")
    public SimpleConfigEntity userProfitBannerData;

    /**
     * The only USERMY_ key with a findEntity case.
     */
    @SerializedName("USERMY_5G_DATA")
    public SimpleConfigEntity user5gData;

    /**
     * From here through VIDEO_OPEN_VIP_TIP, no entry has a findEntity case; each is read through
     * its public field.
     */
    @SerializedName("USERMY_PLAY_DATA")
    public SimpleConfigEntity userPlayData;

    @SerializedName("VIDEO_PAY_VALID_TIME_1")
    public SimpleConfigEntity videoPayValidTime;

    //计费商品的价格:全剧和单集
    @SerializedName("PRICE_M1")
    public SimpleConfigEntity priceM1;
    @SerializedName("PRICE_S1")
    public SimpleConfigEntity priceS1;

    //IM 的配置
    @SerializedName("IM_APP_ID")
    public SimpleConfigEntity imAppId;
    @SerializedName("IM_APP_SECRET_KEY")
    public SimpleConfigEntity imAppSecretKey;

    //短视频上传的ftp配置
    @SerializedName("SHORT_VIDEO_UPLOAD_FTP_IP")
    public SimpleConfigEntity shortVideoFtpIp;
    @SerializedName("SHORT_VIDEO_UPLOAD_FTP_PORT")
    public SimpleConfigEntity shortVideoFtpPort;
    @SerializedName("SHORT_VIDEO_UPLOAD_FTP_USERNAME")
    public SimpleConfigEntity shortVideoFtpUsername;
    @SerializedName("SHORT_VIDEO_UPLOAD_FTP_PASSWORD")
    public SimpleConfigEntity shortVideoFtpPassword;
    @SerializedName("MAX_VIDEO_SIZE")
    public SimpleConfigEntity maxVideoSize;

    //视频水印配置
    @SerializedName("VIDEO_WATER_MARK_CP_INFO")
    public SimpleConfigEntity videoWaterMarkCpInfo;
    @SerializedName("VIDEO_WATER_MARK_OPERATE_INFO")
    public SimpleConfigEntity videoWaterMarkOperateInfo;

    //会员显示
    @SerializedName("VIP_SHOW")
    public SimpleConfigEntity vipShow;

    //华为推荐相关
    @SerializedName("HUAWEI_RECOMMEND_SCENE_IDS")
    public SimpleConfigEntity huaweiRecommendSceneIds;

    //视频播放tip
    @SerializedName("VIDEO_PLAY_TIP_SPREAD_VIP")
    public SimpleConfigEntity videoPlayTipSpreadVip;
    @SerializedName("VIDEO_PLAY_TIP_FOLD_VIP")
    public SimpleConfigEntity videoPlayTipFoldVip;
    @SerializedName("VIDEO_PLAY_TIP_SPREAD_PAY")
    public SimpleConfigEntity videoPlayTipSpreadPay;
    @SerializedName("VIDEO_PLAY_TIP_FOLD_PAY")
    public SimpleConfigEntity videoPlayTipFoldPay;
    @SerializedName("VIDEO_PLAY_TIP_SPREAD_MULTI")
    public SimpleConfigEntity videoPlayTipSpreadMulti;
    @SerializedName("VIDEO_PLAY_TIP_FOLD_MULTI")
    public SimpleConfigEntity videoPlayTipFoldMulti;
    @SerializedName("SMART_TRYSEE_IN_ADVANCE")
    public SimpleConfigEntity trySeeInAdvance;
    @SerializedName("VIDEO_OPEN_VIP_TIP")
    public SimpleConfigEntity videoOpenVipTip;

    @SerializedName("PROGRESS_STYLE")
    public SimpleConfigEntity progressStyle;

    /**
     * No findEntity case; read through the public field.
     */
    @SerializedName("WHITE_DEVICEID")
    public SimpleConfigEntity whiteDeviceId;

    //ActionBar配置
    @SerializedName("SMART_ACTION_BAR_CONFIG")
    public SimpleConfigEntity actionBarConfig;

    @SerializedName("SMART_ACTION_BAR_TITLE")
    public SimpleConfigEntity actionBarTitle;

    @SerializedName("IS_SHOW_SEARCH_BUTTON")
    public SimpleConfigEntity showSearchButton;

    /**
     * No findEntity case; read through the public field.
     */
    @SerializedName("ACTOR_INF_IS_SHOW_ANDROID")
    public SimpleConfigEntity actorInfoShowAndroid;

    //加载页
    @SerializedName("SMART_ANDROID_VIDEO_LOADING")
    public SimpleConfigEntity androidVideoLoading;

    @SerializedName("PRIVACY_CODE")
    public SimpleConfigEntity privacyCode;

    /**
     * The JSON key contains spaces and must match them exactly for Gson to fill this field; it has
     * no findEntity case.
     */
    @SerializedName("Privacy Policy Tips")
    public SimpleConfigEntity privacyPolicyTips;

    @SerializedName("BULLETSCREEN_SWITCH")
    public SimpleConfigEntity bulletScreenSwitch;

    @SerializedName("SMART_VIDEO_HOT_SEARCH")
    public SimpleConfigEntity videoHotSearch;

    @SerializedName("SMART_ANDROID_VIDEO_LOADING_TEXT")
    public SimpleConfigEntity androidVideoLoadingText;

    /**
     * No findEntity case; read through the public field.
     */
    @SerializedName("PRIVACY_POLICY")
    public SimpleConfigEntity privacyPolicy;

    @SerializedName("VIDEO_ADVERTISING_ENTRANCE")
    public SimpleConfigEntity videoAdvertisingEntrance;

    //视频聊天室背景图片
    @SerializedName("VIDEO_CHAT_ROOM_BACKGROUND")
    public SimpleConfigEntity videoChatRoomBackground;

    // 搜索CPID
    @SerializedName("SMART_searchCPID_1")
    public SimpleConfigEntity searchCpId;

    // 搜索ID
    @SerializedName("seachIDforYK")
    public SimpleConfigEntity searchIdForYk;

    // TV上需要的CPID
    @SerializedName("CPID_FOR_TV")
    public SimpleConfigEntity cpIdForTv;

    /**
     * This key and SDK_VIDEO_DOWNLOAD_MAX_SPEED have no findEntity case, and the JSON name is
     * matched in its mixed case.
     */
    @SerializedName("SUBSCRIPT_Android")
    public SimpleConfigEntity subscriptAndroid;

    @SerializedName("SDK_VIDEO_DOWNLOAD_MAX_SPEED")
    public SimpleConfigEntity sdkVideoDownloadMaxSpeed;

    @SerializedName("H5_INVOKE_INTERFACE_FREQUENCY_2")
    public SimpleConfigEntity h5InvokeFrequency;

    @SerializedName("FLOATING_POSTER")
    public SimpleConfigEntity floatingPoster;

    @SerializedName("CPIDFOR_IPTV")
    public SimpleConfigEntity cpIdForIptv;

    @SerializedName("IS_OPEN_HUAWEI_SEQ")
    public SimpleConfigEntity openHuaweiSeq;

    @SerializedName("HOME_CONTINUES_PLAY_STATUS")
    public SimpleConfigEntity homeContinuesPlayStatus;

    @SerializedName("RANDOM_BARRAGE")
    public SimpleConfigEntity randomBarrage;

    @SerializedName("VIRTUAL_VISITS")
    public SimpleConfigEntity virtualVisits;

    @SerializedName("TRANS_TO_GRAY")
    public SimpleConfigEntity transToGray;

    @SerializedName("RESOLUTION")
    public SimpleConfigEntity resolution;

    @SerializedName("SMART_SPECIALTOPIC_SEARCH")
    public SimpleConfigEntity specialTopicSearch;

    @SerializedName("CITY_AR_SHOW_GUIDE_H5")
    public SimpleConfigEntity cityArShowGuideH5;

    @SerializedName("SMALL_VIDEO_HOT_SEARCH")
    public SimpleConfigEntity smallVideoHotSearch;

    /**
     * Mixed-case key: Gson and findEntity both need exactly this spelling.
     */
    @SerializedName("Videokeyword")
    public SimpleConfigEntity videoKeyword;

    /**
     * Mixed-case key that matches its findEntity case exactly.
     */
    @SerializedName("SMART_PLAYER_priority")
    public SimpleConfigEntity playerPriority;

    @SerializedName("SMART_SAFE_CHECK")
    public SimpleConfigEntity safeCheck;

    /**
     * Last field in the parcel order; a new field appended after it must also be appended last in
     * writeToParcel and the Parcel constructor.
     */
    @SerializedName("HUAWEI_RECOMMEND_NONDISPLAYCPID_ZHYT")
    public SimpleConfigEntity huaweiRecommendNonDisplayCpId;

}
