/*
 * Carries an activity record's settings and its list of rule entries, and moves them across
 * Android Parcels. writeToParcel fixes a field order that both the Parcel constructor, used by
 * CREATOR, and readFromParcel, which refills an existing instance, replay step for step; a change
 * to one of the three must be made to all, or later fields read the wrong values. Only the fields
 * declared in this class are written.
 */
package gmcc.g5.retrofit.entity.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.entity.G5BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ActivityDrawEntity extends G5BaseEntity implements Parcelable {
    /**
     * Shared by this class's patchable methods; while it is null writeToParcel and readFromParcel
     * run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String image;
    public int newuser;
    public String createtime;
    public String comments;
    public String modifytime;
    public String modifyuser;
    public String rule;
    public int blacklist;
    public String createuser;
    public int type;
    public int nogdmobile;
    public String activitydrawid;
    public int newusershow;
    public int nogdmobileshow;
    public String activitydrawname;
    /**
     * Written with writeList, so each element must be a type Parcel can write; RulelistSubBean
     * is Serializable for that reason.
     */
    public List<RulelistSubBean> rulelist;
    public int id;
    public int blacklistshow;
    public int status;

    /**
     * Elements are written by Java serialization inside the Parcel, so every field's value must be
     * serializable; prompt is typed Object, so whatever it holds must itself be Serializable or
     * null.
     */
    public static class RulelistSubBean implements java.io.Serializable {
        public String modifytime;
        public String activitydrawid;
        public String drawntype;
        public int count;
        public String modifyuser;
        public String createuser;
        public Object prompt;
        public String awardname;
        public String createtime;
        public String minawardid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A patch that handles this call writes the Parcel itself and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3507, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each write must match a read at the same position in both readers; inserting a field
        // here without doing the same there would make the readers take this slot's value for the
        // next field.
        dest.writeString(this.image);
        dest.writeInt(this.newuser);
        dest.writeString(this.createtime);
        dest.writeString(this.comments);
        dest.writeString(this.modifytime);
        dest.writeString(this.modifyuser);
        dest.writeString(this.rule);
        dest.writeInt(this.blacklist);
        dest.writeString(this.createuser);
        dest.writeInt(this.type);
        dest.writeInt(this.nogdmobile);
        dest.writeString(this.activitydrawid);
        dest.writeInt(this.newusershow);
        dest.writeInt(this.nogdmobileshow);
        dest.writeString(this.activitydrawname);
        // A null rulelist is written as length -1; both readers then leave an empty list, not
        // null.
        dest.writeList(this.rulelist);
        dest.writeInt(this.id);
        dest.writeInt(this.blacklistshow);
        dest.writeInt(this.status);

    }


    /**
     * Replays the write order into this existing object; CREATOR does not call it.
     */
    public void readFromParcel(Parcel source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3508, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.image = source.readString();
        this.newuser = source.readInt();
        this.createtime = source.readString();
        this.comments = source.readString();
        this.modifytime = source.readString();
        this.modifyuser = source.readString();
        this.rule = source.readString();
        this.blacklist = source.readInt();
        this.createuser = source.readString();
        this.type = source.readInt();
        this.nogdmobile = source.readInt();
        this.activitydrawid = source.readString();
        this.newusershow = source.readInt();
        this.nogdmobileshow = source.readInt();
        this.activitydrawname = source.readString();
        // A fresh list is needed because readList appends; reusing an earlier list would keep its
        // old entries ahead of the new ones.
        this.rulelist = new ArrayList<>();
        // The loader lets serialized RulelistSubBean elements be resolved to their class.
        source.readList(this.rulelist, RulelistSubBean.class.getClassLoader());
        this.id = source.readInt();
        this.blacklistshow = source.readInt();
        this.status = source.readInt();

    }

    /**
     * Leaves every field at its default: null strings and list, zero ints.
     */
    public ActivityDrawEntity() {
    }

    /**
     * Same sequence as readFromParcel, but building a new instance for CREATOR.
     */
    public ActivityDrawEntity(Parcel in) {
        this.image = in.readString();
        this.newuser = in.readInt();
        this.createtime = in.readString();
        this.comments = in.readString();
        this.modifytime = in.readString();
        this.modifyuser = in.readString();
        this.rule = in.readString();
        this.blacklist = in.readInt();
        this.createuser = in.readString();
        this.type = in.readInt();
        this.nogdmobile = in.readInt();
        this.activitydrawid = in.readString();
        this.newusershow = in.readInt();
        this.nogdmobileshow = in.readInt();
        this.activitydrawname = in.readString();
        this.rulelist = new ArrayList<>();
        in.readList(this.rulelist, RulelistSubBean.class.getClassLoader());
        this.id = in.readInt();
        this.blacklistshow = in.readInt();
        this.status = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel; it must
     * stay public static final.
     */
    public static final Parcelable.Creator<ActivityDrawEntity> CREATOR = new Parcelable.Creator<ActivityDrawEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ActivityDrawEntity createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3509, new Class[]{Parcel.class}, ActivityDrawEntity.class);
            if (result.isSupported) {
                return (ActivityDrawEntity) result.result;
            }
            return new ActivityDrawEntity(source);
        }

        @Override
        public ActivityDrawEntity[] newArray(int size) {
            return new ActivityDrawEntity[size];
        }
    };
}
