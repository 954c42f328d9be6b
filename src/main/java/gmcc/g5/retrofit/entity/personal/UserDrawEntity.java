/*
 * Parcelable record of a draw result, holding award ids, type, code, stock and count, drawer
 * details and table names. writeToParcel, readFromParcel and the Parcel constructor all handle the
 * same fourteen fields in one fixed order, with eleven strings and three ints interleaved. CREATOR
 * builds new instances through the Parcel constructor, while readFromParcel refills an existing
 * instance from a parcel laid out the same way.
 */
package gmcc.g5.retrofit.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.G5BaseEntity;

public class UserDrawEntity extends G5BaseEntity implements Parcelable {

    /**
     * Shared by every instance and passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String awardid;
    public String awardtype;
    public int code;
    public String drawnid;
    public String awardcode;
    public String drawnuser;
    public String phonenum;
    public String activitydrawid;
    public String tableName;
    public int surplusstock;
    public int awardcount;
    public String drawntype;
    public String tableNameAward;
    public String awardname;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must go in at the same position in readFromParcel and in the Parcel
        // constructor. The ints sit third, tenth and eleventh, so a shift anywhere would make each
        // later read pick up the wrong kind of value.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3615,
                new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        dest.writeString(this.awardid);
        dest.writeString(this.awardtype);
        dest.writeInt(this.code);
        dest.writeString(this.drawnid);
        dest.writeString(this.awardcode);
        dest.writeString(this.drawnuser);
        dest.writeString(this.phonenum);
        dest.writeString(this.activitydrawid);
        dest.writeString(this.tableName);
        dest.writeInt(this.surplusstock);
        dest.writeInt(this.awardcount);
        dest.writeString(this.drawntype);
        dest.writeString(this.tableNameAward);
        dest.writeString(this.awardname);
    }

    /**
     * Overwrites every field of this instance. CREATOR does not call it; it serves callers that
     * already hold an instance.
     */
    public void readFromParcel(Parcel source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3616, new Class[]{Parcel.class},
                void.class).isSupported) {
            return;
        }
        this.awardid = source.readString();
        this.awardtype = source.readString();
        this.code = source.readInt();
        this.drawnid = source.readString();
        this.awardcode = source.readString();
        this.drawnuser = source.readString();
        this.phonenum = source.readString();
        this.activitydrawid = source.readString();
        this.tableName = source.readString();
        this.surplusstock = source.readInt();
        this.awardcount = source.readInt();
        this.drawntype = source.readString();
        this.tableNameAward = source.readString();
        this.awardname = source.readString();
    }

    /**
     * Leaves every field null or zero.
     */
    public UserDrawEntity() {
    }

    /**
     * Performs the same reads as readFromParcel and is what CREATOR uses to build a fresh
     * instance.
     */
    public UserDrawEntity(Parcel in) {
        this.awardid = in.readString();
        this.awardtype = in.readString();
        this.code = in.readInt();
        this.drawnid = in.readString();
        this.awardcode = in.readString();
        this.drawnuser = in.readString();
        this.phonenum = in.readString();
        this.activitydrawid = in.readString();
        this.tableName = in.readString();
        this.surplusstock = in.readInt();
        this.awardcount = in.readInt();
        this.drawntype = in.readString();
        this.tableNameAward = in.readString();
        this.awardname = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserDrawEntity> CREATOR = new Creator<UserDrawEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public UserDrawEntity createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3617,
                    new Class[]{Parcel.class}, UserDrawEntity.class);
            if (result.isSupported) {
                return (UserDrawEntity) result.result;
            }
            return new UserDrawEntity(source);
        }

        @Override
        public UserDrawEntity[] newArray(int size) {
            return new UserDrawEntity[size];
        }
    };
}
