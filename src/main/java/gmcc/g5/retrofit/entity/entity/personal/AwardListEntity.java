/*
 * Describes one award's stock, limits, chance, grade and image, and moves it through an Android
 * Parcel together with an optional Bitmap. writeToParcel defines the field order; the Parcel
 * constructor, used by CREATOR, and readFromParcel, which overwrites an existing instance, read
 * the same sequence and must be changed with it. Only the fields declared in this class are
 * written.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.entity.G5BaseEntity;

public class AwardListEntity extends G5BaseEntity implements Parcelable {
    /**
     * Never assigned here; PatchProxy reads it to decide whether a patch runs instead of
     * writeToParcel or readFromParcel.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String awardid;
    public int newuser;
    public String createtime;
    public String comments;
    public String awardcode;
    public String modifytime;
    public String awardimage;
    public String modifyuser;
    public int blacklist;
    public int type;
    public String createuser;
    public int nogdmobile;
    public int daylimit;
    public int totallimit;
    public int downcount;
    public int weeklimit;
    public int islastaward;
    /**
     * Unlike stock, this count is kept and parceled as a String.
     */
    public String surplusstock;
    /**
     * Parceled with writeFloat and readFloat, so its full float value survives the round trip.
     */
    public float awardchance;
    public int grade;
    public String awardname;
    public int stock;
    public int status;
    /**
     * The only object field that is not a String; it travels as a Parcelable through Bitmap's own
     * Parcel support.
     */
    public Bitmap bitmap;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A patch that handles this call writes the Parcel itself; Integer.TYPE here names the
        // same primitive int type as int.class.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3512, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each write pairs with the read at the same position in both readers, e.g. awardchance is
        // the 19th value written and must be the 19th read.
        dest.writeString(this.awardid);
        dest.writeInt(this.newuser);
        dest.writeString(this.createtime);
        dest.writeString(this.comments);
        dest.writeString(this.awardcode);
        dest.writeString(this.modifytime);
        dest.writeString(this.awardimage);
        dest.writeString(this.modifyuser);
        dest.writeInt(this.blacklist);
        dest.writeInt(this.type);
        dest.writeString(this.createuser);
        dest.writeInt(this.nogdmobile);
        dest.writeInt(this.daylimit);
        dest.writeInt(this.totallimit);
        dest.writeInt(this.downcount);
        dest.writeInt(this.weeklimit);
        dest.writeInt(this.islastaward);
        dest.writeString(this.surplusstock);
        dest.writeFloat(awardchance);
        dest.writeInt(grade);
        dest.writeString(this.awardname);
        dest.writeInt(this.stock);
        dest.writeInt(this.status);
        // writeParcelable records the object's class name before its data so readParcelable can
        // rebuild it; flags are passed on to the Bitmap.
        dest.writeParcelable(this.bitmap, flags);
    }

    /**
     * Overwrites every field of this instance in write order; CREATOR uses the constructor
     * instead, so this path must be kept in step separately.
     */
    public void readFromParcel(Parcel source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3513, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.awardid = source.readString();
        this.newuser = source.readInt();
        this.createtime = source.readString();
        this.comments = source.readString();
        this.awardcode = source.readString();
        this.modifytime = source.readString();
        this.awardimage = source.readString();
        this.modifyuser = source.readString();
        this.blacklist = source.readInt();
        this.type = source.readInt();
        this.createuser = source.readString();
        this.nogdmobile = source.readInt();
        this.daylimit = source.readInt();
        this.totallimit = source.readInt();
        this.downcount = source.readInt();
        this.weeklimit = source.readInt();
        this.islastaward = source.readInt();
        this.surplusstock = source.readString();
        this.awardchance = source.readFloat();
        this.grade = source.readInt();
        this.awardname = source.readString();
        this.stock = source.readInt();
        this.status = source.readInt();
        // A null written bitmap comes back null.
        this.bitmap = source.readParcelable(Bitmap.class.getClassLoader());
    }

    /**
     * Leaves all fields at their defaults: null strings and bitmap, zero numbers.
     */
    public AwardListEntity() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, ending with the trailing bitmap.
     */
    public AwardListEntity(Parcel in) {
        this.awardid = in.readString();
        this.newuser = in.readInt();
        this.createtime = in.readString();
        this.comments = in.readString();
        this.awardcode = in.readString();
        this.modifytime = in.readString();
        this.awardimage = in.readString();
        this.modifyuser = in.readString();
        this.blacklist = in.readInt();
        this.type = in.readInt();
        this.createuser = in.readString();
        this.nogdmobile = in.readInt();
        this.daylimit = in.readInt();
        this.totallimit = in.readInt();
        this.downcount = in.readInt();
        this.weeklimit = in.readInt();
        this.islastaward = in.readInt();
        this.surplusstock = in.readString();
        this.awardchance = in.readFloat();
        this.grade = in.readInt();
        this.awardname = in.readString();
        this.stock = in.readInt();
        this.status = in.readInt();
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR when unparceling AwardListEntity; it must stay
     * public static final.
     */
    public static final Parcelable.Creator<AwardListEntity> CREATOR = new Parcelable.Creator<AwardListEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AwardListEntity createFromParcel(Parcel source) {
            // A patched result is returned as is; otherwise the Parcel constructor reads the data.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3514, new Class[]{Parcel.class}, AwardListEntity.class);
            if (result.isSupported) {
                return (AwardListEntity) result.result;
            }
            return new AwardListEntity(source);
        }

        @Override
        public AwardListEntity[] newArray(int size) {
            return new AwardListEntity[size];
        }
    };
}
