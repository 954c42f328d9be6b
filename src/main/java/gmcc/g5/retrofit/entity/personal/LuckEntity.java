/*
 * Carries six int flags and two strings and copies them through Android parcels. writeToParcel,
 * readFromParcel and the Parcel constructor handle the same eight fields in the same order, so any
 * change to one of them must be made in the other two.
 */
package gmcc.g5.retrofit.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import gmcc.g5.retrofit.entity.G5BaseEntity;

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
     * Creates instances through the Parcel constructor, not through readFromParcel.
     */
    public static final Creator<LuckEntity> CREATOR = new Creator<LuckEntity>() {
        @Override
        public LuckEntity createFromParcel(Parcel parcel) {
            return new LuckEntity(parcel);
        }

        @Override
        public LuckEntity[] newArray(int i) {
            return new LuckEntity[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the eight fields declared here are written. writeToParcel does not call the
        // superclass, so nothing inherited from G5BaseEntity goes into the parcel.
        parcel.writeInt(newuser);
        parcel.writeInt(newusershow);
        parcel.writeInt(nogdmobileshow);
        parcel.writeString(activitydrawname);
        parcel.writeInt(blacklist);
        parcel.writeInt(blacklistshow);
        parcel.writeInt(nogdmobile);
        parcel.writeString(activitydrawid);
    }

    /**
     * Overwrites all eight fields of an existing instance in place. The parcel must be positioned
     * where writeToParcel began writing, just as it is for the Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        this.newuser = parcel.readInt();
        this.newusershow = parcel.readInt();
        this.nogdmobileshow = parcel.readInt();
        this.activitydrawname = parcel.readString();
        this.blacklist = parcel.readInt();
        this.blacklistshow = parcel.readInt();
        this.nogdmobile = parcel.readInt();
        this.activitydrawid = parcel.readString();
    }

    public LuckEntity() {
    }

    public LuckEntity(Parcel parcel) {
        this.newuser = parcel.readInt();
        this.newusershow = parcel.readInt();
        this.nogdmobileshow = parcel.readInt();
        this.activitydrawname = parcel.readString();
        this.blacklist = parcel.readInt();
        this.blacklistshow = parcel.readInt();
        this.nogdmobile = parcel.readInt();
        this.activitydrawid = parcel.readString();
    }
}
