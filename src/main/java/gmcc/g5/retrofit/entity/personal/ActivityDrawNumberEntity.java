/*
 * Holds ten int counters for draws and makes them Parcelable. writeToParcel and the Parcel
 * constructor handle the same ten ints in the same order, from dcount to isnotvipdraw. The Parcel
 * constructor is the only constructor, so Java code here can create an instance only from a
 * Parcel.
 */
package gmcc.g5.retrofit.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import gmcc.g5.retrofit.entity.G5BaseEntity;

public class ActivityDrawNumberEntity extends G5BaseEntity implements Parcelable {
    public int dcount;
    public int wcount;
    public int mcount;
    public int dremanent;
    public int wremanent;
    public int mremanent;
    public int viptype;
    public int islimitdrawcount;
    public int islimitvipdraw;
    public int isnotvipdraw;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dcount);
        dest.writeInt(this.wcount);
        dest.writeInt(this.mcount);
        dest.writeInt(this.dremanent);
        dest.writeInt(this.wremanent);
        dest.writeInt(this.mremanent);
        dest.writeInt(this.viptype);
        dest.writeInt(this.islimitdrawcount);
        dest.writeInt(this.islimitvipdraw);
        dest.writeInt(this.isnotvipdraw);
    }

    /**
     * Reads must mirror writeToParcel exactly. If one read is dropped, for example wcount's, then
     * wcount receives mcount's value and every later field shifts by one.
     */
    public ActivityDrawNumberEntity(Parcel source) {
        dcount = source.readInt();
        wcount = source.readInt();
        mcount = source.readInt();
        dremanent = source.readInt();
        wremanent = source.readInt();
        mremanent = source.readInt();
        viptype = source.readInt();
        islimitdrawcount = source.readInt();
        islimitvipdraw = source.readInt();
        isnotvipdraw = source.readInt();
    }
    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<ActivityDrawNumberEntity> CREATOR = new Parcelable.Creator<ActivityDrawNumberEntity>() {
        public ActivityDrawNumberEntity createFromParcel(Parcel source) {
            return new ActivityDrawNumberEntity(source);
        }

        public ActivityDrawNumberEntity[] newArray(int size) {
            return new ActivityDrawNumberEntity[size];
        }
    };
}
