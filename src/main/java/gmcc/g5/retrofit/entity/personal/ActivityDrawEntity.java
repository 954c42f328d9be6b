/*
 * Describes one draw activity with its rule list and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes nineteen fields in a fixed order, and both the
 * Parcel constructor (used by CREATOR) and readFromParcel read them back in that same order. A
 * Parcel carries no field names, so adding, removing or reordering a field in one of these three
 * places but not the others shifts every later value. readFromParcel refills an existing instance
 * in place, while CREATOR builds a new one.
 */
package gmcc.g5.retrofit.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import gmcc.g5.retrofit.entity.G5BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ActivityDrawEntity extends G5BaseEntity implements Parcelable {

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
     * Its elements are RulelistSubBean, which is Serializable rather than Parcelable, so writeList
     * sends each element through Java serialization.
     */
    public List<RulelistSubBean> rulelist;
    public int id;
    public int blacklistshow;
    public int status;

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // writeList writes a size and then each element. A null list is written with size -1 and
        // comes back from readList as an empty list, not null.
        dest.writeList(this.rulelist);
        dest.writeInt(this.id);
        dest.writeInt(this.blacklistshow);
        dest.writeInt(this.status);
    }
    /**
     * Performs the same reads as the Parcel constructor and must stay in step with both that
     * constructor and writeToParcel.
     */
    public void readFromParcel(Parcel source) {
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
        // A fresh list is needed because readList appends into the list it is given; reusing the
        // old list would keep its earlier rules in front of the new ones.
        this.rulelist = new ArrayList<RulelistSubBean>();
        source.readList(this.rulelist, RulelistSubBean.class.getClassLoader());
        this.id = source.readInt();
        this.blacklistshow = source.readInt();
        this.status = source.readInt();
    }


    /**
     * Plain public fields with no methods; it travels inside rulelist.
     */
    public static class RulelistSubBean implements java.io.Serializable {

        public String drawntype;
        public String activitydrawid;
        public String awardname;
        public String createtime;
        public String createuser;
        public String minawardid;
        public String modifytime;
        public String modifyuser;
        public int count;

        public Object prompt;
    }

    /**
     * Android uses CREATOR to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ActivityDrawEntity> CREATOR = new Parcelable.Creator<ActivityDrawEntity>() {
        public ActivityDrawEntity createFromParcel(Parcel source) {
            return new ActivityDrawEntity(source);
        }

        public ActivityDrawEntity[] newArray(int size) {
            return new ActivityDrawEntity[size];
        }
    };

    /**
     * Leaves every field at its default (null or 0) for callers that fill the public fields
     * directly.
     */
    public ActivityDrawEntity() {	}
    public ActivityDrawEntity(Parcel source) {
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
        this.rulelist = new ArrayList<RulelistSubBean>();
        source.readList(this.rulelist, RulelistSubBean.class.getClassLoader());
        this.id = source.readInt();
        this.blacklistshow = source.readInt();
        this.status = source.readInt();
    }
}
