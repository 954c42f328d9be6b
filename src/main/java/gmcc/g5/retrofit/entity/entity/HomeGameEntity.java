/*
 * Models the home page game list from the describe comment as a reply: a return code, a message, a
 * total and a list of RetObjBean records, each a flat set of twenty strings. Fields are public, so
 * callers read and write them directly. Both levels implement Parcelable. The outer writeToParcel
 * writes three values and then the list through writeTypedList; the list elements are written by
 * RetObjBean.writeToParcel and read back through RetObjBean.CREATOR. Each toString, writeToParcel
 * and createFromParcel first lets the Robust PatchProxy take the call, and runs its own body only
 * when no patch does.
 */
package gmcc.g5.retrofit.entity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * describe: 首页游戏列表
 */
public class HomeGameEntity implements Parcelable {
    /**
     * Null until patch code assigns it; while null, the proxied methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int retCode;
    public String retMsg;
    public int total;
    public List<RetObjBean> retObj;

    /**
     * Leaves every field at its default: 0 for the two ints and null for the message and the list.
     */
    public HomeGameEntity() {

    }

    /**
     * Reads in the order writeToParcel writes: retCode, retMsg, total, then the typed list.
     */
    public HomeGameEntity(Parcel in) {
        retCode = in.readInt();
        retMsg = in.readString();
        total = in.readInt();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        retObj = in.createTypedArrayList(RetObjBean.CREATOR);
    }

    public static final Creator<HomeGameEntity> CREATOR = new Creator<HomeGameEntity>() {
        @Override
        public HomeGameEntity createFromParcel(Parcel in) {
            // A patch may return its own HomeGameEntity, in which case the Parcel constructor is
            // not called.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3405, new Class[]{Parcel.class}, HomeGameEntity.class);
            if (proxyResult.isSupported) {
                return (HomeGameEntity) proxyResult.result;
            } else {
                return new HomeGameEntity(in);
            }
        }

        @Override
        public HomeGameEntity[] newArray(int size) {
            return new HomeGameEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch takes the write, none of the four values below reach the Parcel.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3403, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeInt(retCode);
        dest.writeString(retMsg);
        dest.writeInt(total);
        // Writes the list size, then each record through RetObjBean.writeToParcel.
        dest.writeTypedList(retObj);
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3404, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // retObj prints through the list's toString, which calls RetObjBean.toString for each
            // record.
            return "HomeGameEntity{" + "retCode=" + this.retCode + ", retMsg='" + this.retMsg + '\'' + ", total=" + this.total + ", retObj=" + this.retObj + '}';
        }
    }

    /**
     * Declares only the Parcel constructor, so code that builds a RetObjBean directly must supply
     * a Parcel. Every value is a String, and none is checked.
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
         * Twenty reads in the same sequence as the twenty writes in writeToParcel. A new field
         * must be added at the same position on both sides, or every later string lands in the
         * wrong field.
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

        public static final Creator<RetObjBean> CREATOR = new Creator<RetObjBean>() {
            @Override
            public RetObjBean createFromParcel(Parcel in) {
                // When a patch supplies the record, the twenty reads below are skipped.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 3408, new Class[]{Parcel.class}, RetObjBean.class);
                if (proxyResult.isSupported) {
                    return (HomeGameEntity.RetObjBean) proxyResult.result;
                } else {
                    return new RetObjBean(in);
                }
            }

            @Override
            public RetObjBean[] newArray(int size) {
                return new RetObjBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A supported patch replaces all twenty writes.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3406, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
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
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3407, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                // Every field is printed inside quotes, so a null field shows as 'null' with the
                // quotes.
                return "RetObjBean{" + "id='" + this.id + '\'' + ", classification='" + this.classification + '\'' + ", type='" + this.type + '\'' + ", gameid='" + this.gameid + '\'' + ", name='" + this.name + '\'' + ", remake='" + this.remake + '\'' + ", img80='" + this.img80 + '\'' + ", img702='" + this.img702 + '\'' + ", yybDownload='" + this.yybDownload + '\'' + ", iosDownload='" + this.iosDownload + '\'' + ", hwDownload='" + this.hwDownload + '\'' + ", loginMethod='" + this.loginMethod + '\'' + ", score='" + this.score + '\'' + ", longUrl='" + this.longUrl + '\'' + ", shortUrl='" + this.shortUrl + '\'' + ", introduction='" + this.introduction + '\'' + ", heat='" + this.heat + '\'' + ", weight='" + this.weight + '\'' + ", position='" + this.position + '\'' + ", platform='" + this.platform + '\'' + '}';
            }
        }
    }
}
