/*
 * Carries the int flags and the activity name and id for a draw, and moves them across process
 * boundaries as a Parcelable. Three routes read a parcel: writeToParcel produces the parcel,
 * CREATOR with the Parcel constructor builds a new instance from it, and readFromParcel refills an
 * existing instance. Only the eight fields declared here travel through the parcel.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import gmcc.g5.retrofit.entity.entity.G5BaseEntity;

public class LuckEntity extends G5BaseEntity implements Parcelable {
    public int newuser;
    public int newusershow;
    public int nogdmobileshow;
    public String activitydrawname;
    public int blacklist;
    public int blacklistshow;
    public int nogdmobile;
    public String activitydrawid;

    /**
     * Ints and strings are interleaved, and both readers repeat this exact sequence. Any change in
     * type or position must be made in all three methods, or every later value misreads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.newuser);
        dest.writeInt(this.newusershow);
        dest.writeInt(this.nogdmobileshow);
        dest.writeString(this.activitydrawname);
        dest.writeInt(this.blacklist);
        dest.writeInt(this.blacklistshow);
        dest.writeInt(this.nogdmobile);
        dest.writeString(this.activitydrawid);
    }

    /**
     * Overwrites every field of this existing instance from a parcel laid out by writeToParcel. It
     * reads in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.newuser = source.readInt();
        this.newusershow = source.readInt();
        this.nogdmobileshow = source.readInt();
        this.activitydrawname = source.readString();
        this.blacklist = source.readInt();
        this.blacklistshow = source.readInt();
        this.nogdmobile = source.readInt();
        this.activitydrawid = source.readString();
    }

    public LuckEntity() {
    }

    /**
     * Used by CREATOR, and mirrors writeToParcel field by field.
     */
    public LuckEntity(Parcel in) {
        this.newuser = in.readInt();
        this.newusershow = in.readInt();
        this.nogdmobileshow = in.readInt();
        this.activitydrawname = in.readString();
        this.blacklist = in.readInt();
        this.blacklistshow = in.readInt();
        this.nogdmobile = in.readInt();
        this.activitydrawid = in.readString();
    }

    public static final Parcelable.Creator<LuckEntity> CREATOR = new Parcelable.Creator<LuckEntity>() {
        @Override
        public LuckEntity createFromParcel(Parcel source) {
            return new LuckEntity(source);
        }

        @Override
        public LuckEntity[] newArray(int size) {
            return new LuckEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
