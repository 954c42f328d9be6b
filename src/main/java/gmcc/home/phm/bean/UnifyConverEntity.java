/*
 * Cover data for one playable item, carried between Android components as a Parcelable. The full
 * constructor turns every null string into an empty string, while the Parcel constructor and
 * writeToParcel mirror each other field by field in one fixed order, with the nested VodType
 * written through its own Parcelable support. Getters expose the fields unchanged, except
 * isOrderVideo, which turns the int marker into a boolean. Several methods first ask PatchProxy,
 * and give way to its result when it reports support.
 */
package gmcc.home.phm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.home.phm.manager.VodType;

/**
 * 统一封面数据实体
 */
public class UnifyConverEntity implements Parcelable {
    /**
     * Hook handed to every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the method returns early or returns that result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String vodID; // 点播资源编号
    public VodType vodType; // 点播类型
    public String cover; // 资源的封面图片
    public boolean isVip; // 是否vip资源
    public String name; // 名称
    public String vodIntroduct;
    public int tvPos;
    public String gameID; // 游戏id
    public String htmlUrl; // H5地址
    public String actionUrl; // 跳转地址
    public String channelID; // 直播频道ID
    public String mediaID; // 直播视频ID
    public String liveUrl; // 直播地址
    public String liveID; // 直播ID

    /**
     * Only this exact value makes isOrderVideo() true; 0, 2 or any other int gives false.
     */
    public static final int ORDER_VIDEO_FLAG = 1;
    public int isOrderVideo; // 0：不是最新视频；1：是最新视频
    public String showOrderNav;

    /**
     * Every String argument that is null is stored as an empty string, so getters on an object
     * built here never return null strings; vodType is stored as given and may stay null.
     */
    public UnifyConverEntity(String vodID, VodType vodType, String cover, boolean isVip, String name, String vodIntroduct, int tvPos, String gameID, String htmlUrl, String actionUrl, String channelID, String mediaID, String liveUrl, String liveID, int isOrderVideo, String showOrderNav) {
        this.vodID = vodID == null ? "" : vodID;
        this.vodType = vodType;
        this.cover = cover == null ? "" : cover;
        this.isVip = isVip;
        this.name = name == null ? "" : name;
        this.vodIntroduct = vodIntroduct == null ? "" : vodIntroduct;
        this.tvPos = tvPos;
        this.gameID = gameID == null ? "" : gameID;
        this.htmlUrl = htmlUrl == null ? "" : htmlUrl;
        this.actionUrl = actionUrl == null ? "" : actionUrl;
        this.channelID = channelID == null ? "" : channelID;
        this.mediaID = mediaID == null ? "" : mediaID;
        this.liveUrl = liveUrl == null ? "" : liveUrl;
        this.liveID = liveID == null ? "" : liveID;
        this.isOrderVideo = isOrderVideo;
        this.showOrderNav = showOrderNav == null ? "" : showOrderNav;
    }

    /**
     * Leaves every field at its Java default: null strings and vodType, false, and 0, so
     * isOrderVideo() is false.
     */
    public UnifyConverEntity() {
    }

    public String getVodID() {
        return vodID;
    }

    public VodType getVodType() {
        return vodType;
    }

    public String getCover() {
        return cover;
    }

    public boolean isVip() {
        return isVip;
    }

    public String getName() {
        return name;
    }

    public String getVodIntroduct() {
        return vodIntroduct;
    }

    public int getTvPos() {
        return tvPos;
    }

    public String getGameID() {
        return gameID;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getMediaID() {
        return mediaID;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getLiveID() {
        return liveID;
    }

    public boolean isOrderVideo() {
        return isOrderVideo == ORDER_VIDEO_FLAG;
    }

    public String getShowOrderNav() {
        return showOrderNav;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong data. Strings
     * are kept as read, so a null that was written comes back null rather than empty.
     */
    public UnifyConverEntity(Parcel in) {
        vodID = in.readString();
        // The class loader of VodType is passed so the nested parcelable can be resolved when it
        // is read back.
        vodType = in.readParcelable(VodType.class.getClassLoader());
        cover = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        isVip = in.readByte() != 0;
        name = in.readString();
        vodIntroduct = in.readString();
        tvPos = in.readInt();
        gameID = in.readString();
        htmlUrl = in.readString();
        actionUrl = in.readString();
        channelID = in.readString();
        mediaID = in.readString();
        liveUrl = in.readString();
        liveID = in.readString();
        isOrderVideo = in.readInt();
        showOrderNav = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If the patch result reports support, the method returns before writing any field.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5477, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(vodID);
        dest.writeParcelable(vodType, flags);
        dest.writeString(cover);
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeString(name);
        dest.writeString(vodIntroduct);
        dest.writeInt(tvPos);
        dest.writeString(gameID);
        dest.writeString(htmlUrl);
        dest.writeString(actionUrl);
        dest.writeString(channelID);
        dest.writeString(mediaID);
        dest.writeString(liveUrl);
        dest.writeString(liveID);
        dest.writeInt(isOrderVideo);
        dest.writeString(showOrderNav);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel; createFromParcel falls back to the Parcel
     * constructor unless PatchProxy supplies an object, and newArray returns an array of nulls.
     */
    public static final Creator<UnifyConverEntity> CREATOR = new Creator<UnifyConverEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public UnifyConverEntity createFromParcel(Parcel in) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 5479, new Class[]{Parcel.class}, UnifyConverEntity.class);
            return proxy.isSupported ? (UnifyConverEntity) proxy.result : new UnifyConverEntity(in);
        }

        @Override
        public UnifyConverEntity[] newArray(int size) {
            return new UnifyConverEntity[size];
        }
    };

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5478, new Class[0], String.class);
        // Quotes string fields in single quotes and prints vodType through the enum's default
        // toString, which is the constant name.
        return proxy.isSupported ? (String) proxy.result : "UnifyConverEntity{vodID='" + vodID + "', vodType=" + vodType + ", cover='" + cover + "', isVip=" + isVip + ", name='" + name + "', vodIntroduct='" + vodIntroduct + "', tvPos=" + tvPos + ", gameID='" + gameID + "', htmlUrl='" + htmlUrl + "', actionUrl='" + actionUrl + "', channelID='" + channelID + "', mediaID='" + mediaID + "', liveUrl='" + liveUrl + "', liveID='" + liveID + "', isOrderVideo=" + isOrderVideo + ", showOrderNav='" + showOrderNav + "'}";
    }
}
