/*
 * Holds a game list response with public fields for return code, message, total and a list of
 * RetObjBean records, each a flat set of twenty String fields. Both classes are Parcelable: the
 * outer class writes its three scalars and then the list through writeTypedList, and the list
 * elements are rebuilt through RetObjBean.CREATOR. Every createFromParcel, writeToParcel and
 * toString first asks PatchProxy whether a redirect handles the call, and runs its own body only
 * when it does not.
 */
package gmcc.g5.retrofit.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 游戏项的数据实体
 */
public class HomeGameEntity implements Parcelable {
    /**
     * Redirect slot that PatchProxy reads for this class's writeToParcel and toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fields are public and have no accessors, so callers read and assign them directly;
     * writeToParcel captures whatever values they hold at that moment.
     */
    public int retCode;
    public String retMsg;
    public int total;
    public List<RetObjBean> retObj;

    public HomeGameEntity() {
    }

    /**
     * Reads in the same order that writeToParcel writes: retCode, retMsg, total, retObj.
     */
    public HomeGameEntity(Parcel in) {
        retCode = in.readInt();
        retMsg = in.readString();
        total = in.readInt();
        // A list written as null comes back null, and an empty list comes back as an empty
        // ArrayList.
        retObj = in.createTypedArrayList(RetObjBean.CREATOR);
    }

    /**
     * Android locates this CREATOR field by name when unparcelling a HomeGameEntity.
     */
    public static final Creator<HomeGameEntity> CREATOR = new Creator<HomeGameEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public HomeGameEntity createFromParcel(Parcel in) {
            // A supported redirect supplies the instance; otherwise the Parcel constructor reads
            // it.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3179, new Class[]{Parcel.class}, HomeGameEntity.class);
            if (proxyResult.isSupported) {
                return (HomeGameEntity) proxyResult.result;
            } else {
                return new HomeGameEntity(in);
            }
        }

        @Override
        public HomeGameEntity[] newArray(int size) {
            // Returns a null-filled array of the given size.
            return new HomeGameEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // A value of 0 declares that no file descriptors are in the written data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the redirect handles the write, nothing below runs.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3177, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeInt(retCode);
        dest.writeString(retMsg);
        dest.writeInt(total);
        // Each element is written without a class name, so the reader must use RetObjBean.CREATOR,
        // as the constructor does.
        dest.writeTypedList(retObj);
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3178, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // An empty instance prints HomeGameEntity{retCode=0, retMsg='null', total=0,
            // retObj=null}.
            return "HomeGameEntity{" + "retCode=" + retCode + ", retMsg='" + retMsg + '\'' + ", total=" + total + ", retObj=" + retObj + '}';
        }
    }

    /**
     * Declares only the Parcel constructor, so no no-argument constructor exists and code cannot
     * write new RetObjBean() without a Parcel.
     */
    public static class RetObjBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;
        public String classification;
        public String type;
        public String gameid;
        public String name;
        public String remake;
        public String img80;
        public String img702;
        public String yybDownload;
        public String iosDownload;
        public String hwDownload;
        public String loginMethod;
        public String score;
        public String longUrl;
        public String shortUrl;
        public String introduction;
        public String heat;
        public String weight;
        public String position;
        public String platform;

        /**
         * Reads twenty strings by position. Because every entry is a String, a mismatch with
         * writeToParcel would not fail; it would silently put, for example, the name value into
         * gameid.
         */
        public RetObjBean(Parcel in) {
            id = in.readString();
            classification = in.readString();
            type = in.readString();
            gameid = in.readString();
            name = in.readString();
            remake = in.readString();
            img80 = in.readString();
            img702 = in.readString();
            yybDownload = in.readString();
            iosDownload = in.readString();
            hwDownload = in.readString();
            loginMethod = in.readString();
            score = in.readString();
            longUrl = in.readString();
            shortUrl = in.readString();
            introduction = in.readString();
            heat = in.readString();
            weight = in.readString();
            position = in.readString();
            platform = in.readString();
        }

        /**
         * Used by HomeGameEntity's createTypedArrayList to build each list element.
         */
        public static final Creator<RetObjBean> CREATOR = new Creator<RetObjBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public RetObjBean createFromParcel(Parcel in) {
                // A supported redirect supplies the record; otherwise the twenty strings are read.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3182, new Class[]{Parcel.class}, RetObjBean.class);
                if (proxyResult.isSupported) {
                    return (RetObjBean) proxyResult.result;
                } else {
                    return new RetObjBean(in);
                }
            }

            @Override
            public RetObjBean[] newArray(int size) {
                // Returns a null-filled array of the given size.
                return new RetObjBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Returns without writing when the redirect handles the write.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3180, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The order from id through platform must match the Parcel constructor exactly; a new
            // field must be added at the same position in both places.
            dest.writeString(id);
            dest.writeString(classification);
            dest.writeString(type);
            dest.writeString(gameid);
            dest.writeString(name);
            dest.writeString(remake);
            dest.writeString(img80);
            dest.writeString(img702);
            dest.writeString(yybDownload);
            dest.writeString(iosDownload);
            dest.writeString(hwDownload);
            dest.writeString(loginMethod);
            dest.writeString(score);
            dest.writeString(longUrl);
            dest.writeString(shortUrl);
            dest.writeString(introduction);
            dest.writeString(heat);
            dest.writeString(weight);
            dest.writeString(position);
            dest.writeString(platform);
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3181, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                // Every field prints inside quotes, so unset fields show as 'null'.
                return "RetObjBean{" + "id='" + id + '\'' + ", classification='" + classification + '\'' + ", type='" + type + '\'' + ", gameid='" + gameid + '\'' + ", name='" + name + '\'' + ", remake='" + remake + '\'' + ", img80='" + img80 + '\'' + ", img702='" + img702 + '\'' + ", yybDownload='" + yybDownload + '\'' + ", iosDownload='" + iosDownload + '\'' + ", hwDownload='" + hwDownload + '\'' + ", loginMethod='" + loginMethod + '\'' + ", score='" + score + '\'' + ", longUrl='" + longUrl + '\'' + ", shortUrl='" + shortUrl + '\'' + ", introduction='" + introduction + '\'' + ", heat='" + heat + '\'' + ", weight='" + weight + '\'' + ", position='" + position + '\'' + ", platform='" + platform + '\'' + '}';
            }
        }
    }
}
