/*
 * Holds ten integer counters and limit flags and moves them through an Android Parcel:
 * writeToParcel writes them in declaration order and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.entity.G5BaseEntity;

public class ActivityDrawNumberEntity extends G5BaseEntity implements Parcelable {
    /**
     * Never assigned here; while it is null the patch checks fall through to each method's own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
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
        // A patch that handles this call does the writing and the code below is skipped.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3510, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Positions are fixed: moving the viptype write before dremanent without the same change
        // in the constructor would load viptype's value into dremanent.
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
     * Only this constructor is declared, so Java supplies no no-argument one and every instance is
     * built from a Parcel.
     */
    public ActivityDrawNumberEntity(Parcel in) {
        this.dcount = in.readInt();
        this.wcount = in.readInt();
        this.mcount = in.readInt();
        this.dremanent = in.readInt();
        this.wremanent = in.readInt();
        this.mremanent = in.readInt();
        this.viptype = in.readInt();
        this.islimitdrawcount = in.readInt();
        this.islimitvipdraw = in.readInt();
        this.isnotvipdraw = in.readInt();
    }

    /**
     * Android locates this by the name CREATOR when unparceling; it must stay public static final.
     */
    public static final Parcelable.Creator<ActivityDrawNumberEntity> CREATOR = new Parcelable.Creator<ActivityDrawNumberEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public ActivityDrawNumberEntity createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3511, new Class[]{Parcel.class}, ActivityDrawNumberEntity.class);
            if (result.isSupported) {
                return (ActivityDrawNumberEntity) result.result;
            }
            return new ActivityDrawNumberEntity(source);
        }

        @Override
        public ActivityDrawNumberEntity[] newArray(int size) {
            return new ActivityDrawNumberEntity[size];
        }
    };
}
